package flipboard.gui;

import android.app.Dialog;
import android.view.View;

public class HomeFeedFirstLaunchWelcomeDialogFragment$2 implements View.OnClickListener {
    final HomeFeedFirstLaunchWelcomeDialogFragment dialogFragment;

   public HomeFeedFirstLaunchWelcomeDialogFragment$2(HomeFeedFirstLaunchWelcomeDialogFragment fragment) {
      this.dialogFragment = fragment;
   }

    @Override
    public void onClick(View view) {
        // This may be null, so it is checked; cancel() leads to onCancel, then onDismiss.
        Dialog dialog = this.dialogFragment.getDialog();
        if (dialog != null) {
            dialog.cancel();
        }

    }
}
