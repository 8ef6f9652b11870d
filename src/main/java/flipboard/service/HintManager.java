package flipboard.service;

import android.os.Handler;
import android.os.Looper;

import flipboard.gui.UserHint;

/**
 * Stores user-hint flags as preferences keyed "hint_" plus the hint name, such as
 * "hint_SOCIAL_OUTBOX", and posts work to the main thread.
 */
public class HintManager {
    public static final HintManager instance = new HintManager();

    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public boolean contains(UserHint hint) {
        // True once the hint has been set, whatever its value.
        return FlipboardManager.instance.sharedPreferences.contains("hint_" + hint);
    }

    public void setHint(UserHint hint, boolean value) {
        FlipboardManager.instance.sharedPreferences.edit().putBoolean("hint_" + hint, value).apply();
    }
}
