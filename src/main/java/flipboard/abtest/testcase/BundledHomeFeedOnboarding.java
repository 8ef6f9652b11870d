/*
 * Keeps a per-install random experiment flag and the welcome-dialog flags in
 * FlipboardManager.instance's shared preferences, so that manager must exist before any call.
 */
package flipboard.abtest.testcase;

import android.content.SharedPreferences;

import flipboard.service.FlipboardManager;

import java.util.Random;

public class BundledHomeFeedOnboarding {
    private static SharedPreferences preferences() {
        return FlipboardManager.instance.sharedPreferences;
    }

    public static boolean isEnabled() {
        // Only the first call draws a value, and apply updates memory at once, so the read below
        // returns the stored draw from then on.
        if (!preferences().contains("pref_key_onboarding_enabled")) {
            preferences().edit().putBoolean("pref_key_onboarding_enabled", new Random().nextBoolean()).apply();
        }
        return preferences().getBoolean("pref_key_onboarding_enabled", false);
    }

    public static boolean isDialogShown() {
        return preferences().getBoolean("pref_key_onboarding_dialog_shown", false);
    }

    public static void onDialogDismissed() {
        preferences().edit().putBoolean("pref_key_onboarding_dialog_shown", true).apply();
    }

    public static void onDialogCanceled() {
        preferences().edit().putBoolean("pref_key_onboarding_dialog_canceled", true).apply();
    }
}
