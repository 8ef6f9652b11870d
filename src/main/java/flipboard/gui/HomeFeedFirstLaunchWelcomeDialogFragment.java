/*
 * Shows the first-launch welcome dialog for the home feed and records how it ends. Cancelling
 * reports to the bundled onboarding test and schedules a hint, and Android's cancel also
 * dismisses, so the dismiss hook's test report and usage event follow. CancelClickListener lets a
 * view cancel the dialog.
 */
package flipboard.gui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import flipboard.abtest.testcase.BundledHomeFeedOnboarding;
import flipboard.gui.dialog.FLAlertDialogFragment;
import flipboard.service.HintManager;
import flipboard.usage.UsageEvent;

public class HomeFeedFirstLaunchWelcomeDialogFragment extends FLAlertDialogFragment {

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        BundledHomeFeedOnboarding.onDialogDismissed();
        // The usage event tags nav_from as feed_first, so it is counted as coming from this
        // dialog.
        UsageEvent activated = new UsageEvent(UsageEvent.EventAction.activated, UsageEvent.EventCategory.firstlaunch);
        activated.set(UsageEvent.CommonEventData.nav_from, "feed_first");
        activated.submit();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        BundledHomeFeedOnboarding.onDialogCanceled();
        HintManager.instance.post(new Runnable() {
            @Override
            public void run() {
                // The hint is set only if SOCIAL_OUTBOX is not already present, so an existing
                // value is never overwritten.
                if (!HintManager.instance.contains(UserHint.SOCIAL_OUTBOX)) {
                    HintManager.instance.setHint(UserHint.SOCIAL_OUTBOX, true);
                }
            }
        });
    }

    public static class CancelClickListener implements View.OnClickListener {
        final HomeFeedFirstLaunchWelcomeDialogFragment dialogFragment;

        public CancelClickListener(HomeFeedFirstLaunchWelcomeDialogFragment fragment) {
            this.dialogFragment = fragment;
        }

        @Override
        public void onClick(View view) {
            Dialog dialog = this.dialogFragment.getDialog();
            // getDialog can return null when the fragment has no dialog, so a click then does
            // nothing.
            if (dialog != null) {
                dialog.cancel();
            }

        }
    }
}
