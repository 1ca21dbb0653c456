package com.daldeto.ad;

import android.app.Activity;

/**
 * 广告关心的 Activity 生命周期；onActivityDestroyed 返回 true 时不再回调
 */
public interface ActivityCallbacks {
    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    boolean onActivityDestroyed(Activity activity);
}
