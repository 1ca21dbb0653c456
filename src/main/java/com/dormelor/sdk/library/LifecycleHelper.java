package com.dormelor.sdk.library;

import android.app.Activity;
import android.view.View;

/** 广告页回到前台时再次全屏 (隐藏状态栏与导航栏) */
public abstract class LifecycleHelper {
    public static void apply(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
