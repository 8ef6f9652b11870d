package flipboard.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns activity start and stop callbacks into app-level FOREGROUNDED and BACKGROUNDED messages
 * for the registered observers by counting started activities. The constructor publishes the
 * newest instance through getInstance, which returns null until one is made.
 */
public class AppStateHelper implements Application.ActivityLifecycleCallbacks {
    private static AppStateHelper instance;
    private final List<Observer<AppStateHelper, Message, Activity>> observers = new ArrayList<>();
    /**
     * Moving between activities starts the new one before the old one stops, so the count goes 1,
     * 2, 1 and nothing is sent.
     */
    private int startedActivities;

    public AppStateHelper() {
        instance = this;
    }

    public static AppStateHelper getInstance() {
        return instance;
    }

    public void addObserver(Observer<AppStateHelper, Message, Activity> observer) {
        this.observers.add(observer);
    }

    public void removeObserver(Observer<AppStateHelper, Message, Activity> observer) {
        this.observers.remove(observer);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.startedActivities++ == 0) {
            send(Message.FOREGROUNDED, activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--this.startedActivities == 0) {
            send(Message.BACKGROUNDED, activity);
        }
    }

    private void send(Message message, Activity activity) {
        // The list is iterated directly, so an observer must not add or remove observers from
        // inside notify.
        for (Observer<AppStateHelper, Message, Activity> observer : this.observers) {
            observer.notify(this, message, activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public enum Message {
        FOREGROUNDED,
        BACKGROUNDED
    }
}
