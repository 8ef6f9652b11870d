/*
 * Drives the whole app under Robolectric against a local mock server. The dispatcher answers each
 * path with fixed JSON, and io work runs in line. Helpers read recorded requests, start the home
 * screen with a chosen experiment arm, and run queued main-thread work. The tests cover mention
 * search, the one-time welcome dialog, grid taps, config loading and the comeback reminder.
 */
package flipboard.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.inputmethod.CompletionInfo;
import android.widget.GridView;

import flipboard.activities.*;
import flipboard.gui.FLMentionEditText;
import flipboard.model.ConfigSetting;
import flipboard.notifications.*;
import flipboard.service.FlipboardManager;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class FlipboardApplicationTest {
    /**
     * Shared across tests and started once on port 8188, which the served config also names as the
     * usage host, so usage POSTs come back here.
     */
    private static final MockWebServer server = new MockWebServer();

    @BeforeClass
    public static void serve() throws Exception {
        // The io work runs in line, so answers are in before a test goes on.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler io) {
                return Schedulers.immediate();
            }
        });
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Any other path, such as a mention search, gets the username list.
                return new MockResponse().setBody(path.equals("/config.json") ? "{UsageV2Host:'http://localhost:8188/usage',WebViewRefererString:'app %@'}"
                        : path.equals("/magazines") ? "[{title:Tech,remoteid:m,service:s,imageURL:i},{title:Draft,isDummyMagazine:true}]"
                        : path.equals("/feed") ? "[{title:News,remoteid:f}]" : "[john,joanna]");
            }
        });
        server.start(8188);
    }

    /**
     * Skips requests until one whose path and body contain the text. takeRequest gives null after
     * 5 seconds, which fails the test.
     */
    private static String take(String text) throws Exception {
        String request;
        do {
            RecordedRequest recorded = server.takeRequest(5, TimeUnit.SECONDS);
            request = recorded.getPath() + " " + recorded.getBody().readUtf8();
        } while (!request.contains(text));
        return request;
    }

    private static ActivityController<HomeFeedActivity> home(boolean experiment) {
        // commit writes at once, so isEnabled reads this arm instead of drawing one.
        FlipboardManager.instance.sharedPreferences.edit().putBoolean("pref_key_onboarding_enabled", experiment).commit();
        return Robolectric.buildActivity(HomeFeedActivity.class).setup();
    }

    private static void idle() {
        // Runs queued main-looper work, which is where observeOn delivers search results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mentionSearchOffersUsernamesAndInsertsThePick() throws Exception {
        FLMentionEditText field = home(false).get().findViewById(R.id.mention);
        field.getText().append("@bo");
        field.getText().append(" hi");
        // The "bo" results arrive after " hi" has changed the text, so they are dropped and no
        // adapter is set.
        idle();
        assertNull(field.getAdapter());
        field.getText().append(" @jo");
        assertEquals("/mentions?q=bo /mentions?q=jo ", take("/mentions") + take("/mentions"));
        idle();
        // Position 1 picks "joanna", which replaces "@jo" and leaves the caret after the trailing
        // space.
        field.onCommitCompletion(new CompletionInfo(1, 1, null));
        assertEquals("@bo hi @joanna ", field.getText().toString());
        assertEquals(field.length(), field.getSelectionEnd());
    }

    @Test
    public void welcomeShowsOnceWhileTheExperimentIsOn() throws Exception {
        home(false);
        // The screen started with the experiment off shows nothing. Only this one shows a dialog,
        // and the third shows none, so the count stays at 1.
        home(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(FlipboardManager.instance.sharedPreferences.getBoolean("hint_SOCIAL_OUTBOX", false));
        assertTrue(take("activated").endsWith("\"firstlaunch\",\"data\":{\"nav_from\":\"feed_first\"}}"));
        home(true);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void magazineGridOpensEachKindOfPick() {
        HomeFeedActivity home = home(false).get();
        String opened = "";
        // Tapped from the end: 3 is the create tile, 2 the News feed item, 1 the dummy Draft and 0
        // the Tech magazine.
        for (int position = 3; position >= 0; position--) {
            ((GridView) home.findViewById(R.id.grid)).performItemClick(null, position, 0);
            Intent intent = shadowOf(home).getNextStartedActivity();
            // substring(21) drops the package prefix, leaving only the simple class name.
            opened += intent.getComponent().getClassName().substring(21) + intent.getExtras() + " ";
        }
        assertEquals("CreateMagazineActivitynull SectionActivityBundle[{origin=home_feed, imageURL=null, remoteid=f, title=News, service=null}] "
                + "SectionActivityBundle[{title=Draft}] SectionActivityBundle[{origin=home_feed, imageURL=i, remoteid=m, title=Tech, service=s}] ", opened);
    }

    @Test
    public void configLoadsAtStartKeepingDefaults() {
        ConfigSetting config = FlipboardManager.instance.config;
        // Fields missing from the served config keep ConfigSetting's defaults, while the served
        // referer template reads back with %@ as %s.
        assertEquals("10 [www.500px.com] app %s.", config.FeedFetchInitialItemCount + " " + config.PhotoSaveDomainBlacklist + " "
                + config.getWebViewRefererString() + "." + new ConfigSetting().getWebViewRefererString());
    }

    @Test
    public void backgroundArmsAReminderThatShowsOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        ActivityController<HomeFeedActivity> home = home(true);
        // As the start does when it draws the experiment on.
        ComebackNotificationManager.unregisterAppStateObserver();
        ComebackNotificationManager.registerAppStateObserver();
        // Stopping the only activity backgrounds the app, which is expected to schedule an alarm
        // and a schedule_notification event.
        home.pause().stop();
        assertTrue(alarms.peekNextScheduledAlarm().triggerAtTime > System.currentTimeMillis() + 3590000);
        assertTrue(take("schedule_notification").endsWith("{\"type\":\"reminder\"}}"));
        home.restart();
        assertNull(alarms.peekNextScheduledAlarm());
        home.stop();
        // Firing the alarm's pending intent must post notification 98457, whose tap opens
        // HomeFeedActivity with the usage extra set.
        alarms.getNextScheduledAlarm().operation.send();
        idle();
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(98457);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("Come back HomeFeedActivity true", notification.extras.get(Notification.EXTRA_TITLE) + " "
                + context.getPackageManager().resolveActivity(tap, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name.substring(21) + " " + tap.getBooleanExtra("extra_submit_reminder_notification_usage", false));
        take("trigger_notification");
        // Once the reminder has fired, another trip to the background schedules nothing, so the
        // reminder shows only once.
        home.restart().stop();
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
