package com.belroto.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tracks the app's activity in front, registered once per application. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityTracker instance = new ActivityTracker();
    private Application application;
    private Activity current;

    public static ActivityTracker getInstance() {
        return instance;
    }

    public synchronized void init(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    @Override public void onActivityCreated(Activity activity, Bundle bundle) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { current = activity; }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
    @Override public void onActivityDestroyed(Activity activity) { if (current == activity) current = null; }
}
