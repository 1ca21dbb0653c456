// Stand-in for Kuaishou's KsAdSDK (com.kwad.sdk.api), which can't be had here: init always succeeds and
// records the app id in KsStandIn; the load manager loads the stand-in's ads.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager loadManager = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        KsStandIn.appId = config.appId;
        if (config.initCallback != null) {
            config.initCallback.onSuccess();
        }
        return true;
    }

    public static void start() {
    }

    public static String getSDKVersion() {
        return "3.3.63";
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
