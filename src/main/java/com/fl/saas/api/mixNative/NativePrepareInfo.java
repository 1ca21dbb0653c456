package com.fl.saas.api.mixNative;

import android.app.Activity;

/**
 * 展示信息流广告所需的信息
 */
public class NativePrepareInfo {

    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
