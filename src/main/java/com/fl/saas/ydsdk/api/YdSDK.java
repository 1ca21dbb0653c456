package com.fl.saas.ydsdk.api;

import android.content.Context;

import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.base.manager.MixNativeManager;

public class YdSDK {

    /**
     * 请求信息流广告
     */
    public static void loadMixNative(Context context, AdParams params, NativeLoadListener listener) {
        new MixNativeManager(context, params, listener).load();
    }
}
