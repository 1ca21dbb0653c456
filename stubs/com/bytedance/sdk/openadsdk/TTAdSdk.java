// Stand-in for Pangle (CSJ, com.bytedance.sdk.openadsdk), which can't be had here: the SDK's entry; init keeps the config, start succeeds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    static TTAdConfig config;
    static volatile boolean ready;
    static final TTAdManager adManager = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
