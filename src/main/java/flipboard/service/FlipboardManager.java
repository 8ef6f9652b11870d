package flipboard.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import flipboard.app.R;
import flipboard.model.ConfigSetting;

import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * Holds app-wide state: the shared preferences, the server base URL, and the config, which a
 * background request replaces when its reply arrives.
 */
public class FlipboardManager implements Action1<ConfigSetting> {
    public static FlipboardManager instance;
    public final SharedPreferences sharedPreferences;
    public String flapBaseUrl;
    /**
     * volatile because call() writes it from the io thread. The default stays until then, and for
     * good if the request fails.
     */
    public volatile ConfigSetting config = new ConfigSetting();

    public FlipboardManager(Context context) {
        // Set before config() is called below, because FlapClient.get reads instance.flapBaseUrl
        // right away.
        instance = this;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.flapBaseUrl = context.getString(R.string.flap_base_url);
        FlapClient.config().subscribeOn(Schedulers.io()).subscribe(this, Actions.empty());
    }

    @Override
    public void call(ConfigSetting config) {
        this.config = config;
    }
}
