// Stand-in for the Octopus ad SDK (com.octopus.ad), which can't be had here: the SDK's entry and settings; ads load once it is initialized.
package com.octopus.ad;

import android.content.Context;

public class Octopus {
    /** A field of the SDK's class, read to see that the SDK is there. */
    public static int c;
    public static volatile String appId;
    public static OctopusAdSdkController controller;
    public static boolean downloadDirect;
    public static int timeout;
    public static boolean limitPersonalAds;

    public static void init(Context context, String appId, OctopusAdSdkController controller) {
        Octopus.appId = appId;
        Octopus.controller = controller;
    }

    public static void setIsDownloadDirect(boolean downloadDirect) {
        Octopus.downloadDirect = downloadDirect;
    }

    public static void setTimeout(int timeout) {
        Octopus.timeout = timeout;
    }

    public static void setLimitPersonalAds(boolean limitPersonalAds) {
        Octopus.limitPersonalAds = limitPersonalAds;
    }
}
