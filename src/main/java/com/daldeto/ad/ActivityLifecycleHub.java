package com.daldeto.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 把应用的 Activity 生命周期分发给已注册的广告
 */
public class ActivityLifecycleHub implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleHub sInstance = new ActivityLifecycleHub();
    private final List<ActivityCallbacks> mCallbacks = new CopyOnWriteArrayList<>();

    public static ActivityLifecycleHub getInstance() {
        return sInstance;
    }

    public void register(ActivityCallbacks callbacks) {
        if (callbacks != null && !mCallbacks.contains(callbacks)) {
            mCallbacks.add(callbacks);
        }
    }

    public void unregister(ActivityCallbacks callbacks) {
        mCallbacks.remove(callbacks);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityCallbacks c : mCallbacks) {
            c.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityCallbacks c : mCallbacks) {
            c.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityCallbacks c : mCallbacks) {
            if (c.onActivityDestroyed(activity)) {
                mCallbacks.remove(c);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
