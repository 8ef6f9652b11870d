/*
 * Gives two TextWatcher callbacks empty bodies, so subclasses implement only afterTextChanged.
 */
package flipboard.gui;

import android.text.TextWatcher;

public abstract class FLTextWatcherAdapter implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
