/*
 * An alert dialog whose title, message and positive button come from public fields set before it
 * is shown.
 */
package flipboard.gui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

public class FLAlertDialogFragment extends DialogFragment {
    public String title;
    public String message;
    public String positiveButton;
    public View.OnClickListener positiveButtonListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(this.title).setMessage(this.message).setPositiveButton(this.positiveButton, null).create();
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so the button exists only after this call. Setting the
        // button's own click listener replaces the builder's, so a click does not dismiss the
        // dialog by itself.
        super.onStart();
        ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(this.positiveButtonListener);
    }
}
