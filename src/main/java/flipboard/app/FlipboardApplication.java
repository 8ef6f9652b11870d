/*
 * Creates FlipboardManager first, because the services read its instance. Then it creates
 * AppStateHelper, whose constructor sets getInstance(), before the comeback observer is
 * registered.
 */
package flipboard.app;

import android.app.Application;

import flipboard.notifications.ComebackNotificationManager;
import flipboard.service.FlipboardManager;
import flipboard.util.AppStateHelper;

public class FlipboardApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new FlipboardManager(this);
        registerActivityLifecycleCallbacks(new AppStateHelper());
        ComebackNotificationManager.registerAppStateObserver();
    }
}
