/*
 * Schedules a one-time comeback reminder for users in the bundled home feed onboarding experiment
 * who have not yet seen it. After registration, a static app-state observer sets a wake-up alarm
 * for one hour after the app goes to the background. It cancels that alarm when the app comes back
 * to the foreground. When the alarm fires, the receiver removes the observer, records the shown
 * flag in shared preferences and displays the notification. Each scheduling and each display is
 * logged as a usage event. Nothing happens until registerAppStateObserver has been called.
 */
package flipboard.notifications;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import flipboard.abtest.testcase.BundledHomeFeedOnboarding;
import flipboard.app.R;
import flipboard.service.FlipboardManager;
import flipboard.usage.UsageEvent;
import flipboard.util.AppStateHelper;
import flipboard.util.Observer;

public class ComebackNotificationManager {
    /**
     * Set only by registerAppStateObserver. If registration was skipped it stays null, and
     * unregistering then does nothing.
     */
    private static Observer<AppStateHelper, AppStateHelper.Message, Activity> appStateObserver;

    /**
     * The preference defaults to false, so a fresh install counts as not yet shown. Only the
     * receiver below sets it to true.
     */
    static boolean isExperimentDisplayed() {
        return FlipboardManager.instance.sharedPreferences.getBoolean("pref_key_comeback_notification_experiment_displayed", false);
    }

    public static void registerAppStateObserver() {
        // When the experiment is off or the reminder was already shown, no observer is created.
        // Backgrounding then never schedules an alarm.
        if (BundledHomeFeedOnboarding.isEnabled() && !isExperimentDisplayed()) {
            appStateObserver = new Observer<AppStateHelper, AppStateHelper.Message, Activity>() {
                @Override
                public final void notify(AppStateHelper target, AppStateHelper.Message message, Activity activity) {
                    // The enabled and shown checks run again on every background event, because
                    // either can change after registration.
                    if (message == AppStateHelper.Message.BACKGROUNDED) {
                        if (BundledHomeFeedOnboarding.isEnabled() && !ComebackNotificationManager.isExperimentDisplayed()) {
                            // Remind the user one hour after the app goes to the background.
                            ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, AlarmManager.INTERVAL_HOUR + System.currentTimeMillis(), ComebackNotificationManager.createReminderIntent(activity));
                            // AlarmManager.set with an equal PendingIntent replaces the earlier
                            // alarm. Repeated backgrounding therefore moves the reminder to one
                            // hour after the latest background event instead of stacking alarms.
                            ComebackNotificationManager.submitReminderUsage(UsageEvent.EventAction.schedule_notification);
                        }
                    } else if (message == AppStateHelper.Message.FOREGROUNDED) {
                        ((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).cancel(ComebackNotificationManager.createReminderIntent(activity));
                    }
                }
            };
            AppStateHelper.getInstance().addObserver(appStateObserver);
        }
    }

    public static void unregisterAppStateObserver() {
        if (appStateObserver != null) {
            AppStateHelper.getInstance().removeObserver(appStateObserver);
        }
    }

    /**
     * Uses request code 0, an explicit Intent for the receiver and flags 0 on every call. The
     * PendingIntents are therefore equal, so the cancel on foregrounding matches the alarm that
     * was set.
     */
    static PendingIntent createReminderIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, ComebackNotificationReceiver.class), 0);
    }

    /**
     * Both the scheduling and the display are logged in the firstlaunch category with type
     * "reminder", and only the action tells them apart.
     */
    static void submitReminderUsage(UsageEvent.EventAction action) {
        UsageEvent event = new UsageEvent(action, UsageEvent.EventCategory.firstlaunch);
        event.set(UsageEvent.CommonEventData.type, "reminder");
        event.submit();
    }

    public static class ComebackNotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The observer is removed first, so later background events schedule no new alarm.
            ComebackNotificationManager.unregisterAppStateObserver();
            boolean experimentDisplayed = ComebackNotificationManager.isExperimentDisplayed();
            if (BundledHomeFeedOnboarding.isEnabled() && !experimentDisplayed) {
                // The flag is written before the notification is shown. Later checks see it at
                // once, so the reminder appears at most once.
                FlipboardManager.instance.sharedPreferences.edit().putBoolean("pref_key_comeback_notification_experiment_displayed", true).apply();
                Bundle payload = new Bundle(1);
                // The payload sets extra_submit_reminder_notification_usage to true and is handed
                // to the notification.
                payload.putBoolean("extra_submit_reminder_notification_usage", true);
                String title = context.getString(R.string.comeback_title);
                String message = context.getString(R.string.comeback_message);
                BigPictureStyleNotification notification = new BigPictureStyleNotification(98457, message, "flipboard://showHomeFeed", "http://cdn.notifications.example/notifications/android-notification-grid.jpg", 0, payload);
                notification.title = title;
                notification.show(context);
                ComebackNotificationManager.submitReminderUsage(UsageEvent.EventAction.trigger_notification);
            }
        }
    }
}
