package flipboard.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import flipboard.abtest.testcase.BundledHomeFeedOnboarding;
import flipboard.service.FlipboardManager;
import flipboard.usage.UsageEvent$EventAction;

public class ComebackNotificationManager$ComebackNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The observer is removed first, so no further alarms are armed once a reminder fires,
        // even when the checks below skip the notification.
        ComebackNotificationManager.unregisterAppStateObserver();
        boolean experimentDisplayed = ComebackNotificationManager.isExperimentDisplayed();
        if (BundledHomeFeedOnboarding.isEnabled() && !experimentDisplayed) {
            // The flag is stored before the notification is shown, which keeps the reminder to at
            // most one showing. apply() writes asynchronously.
            FlipboardManager.instance.sharedPreferences.edit().putBoolean("pref_key_comeback_notification_experiment_displayed", true).apply();
            Bundle payload = new Bundle(1);
            payload.putBoolean("extra_submit_reminder_notification_usage", true);
            String title = context.getString(2131296788);
            String message = context.getString(2131296787);
            BigPictureStyleNotification notification = new BigPictureStyleNotification(98457, message, "flipboard://showHomeFeed", "http://cdn.notifications.example/notifications/android-notification-grid.jpg", 0, payload);
            notification.title = title;
            notification.show(context);
            ComebackNotificationManager.submitReminderUsage(UsageEvent$EventAction.trigger_notification);
        }
    }
}
