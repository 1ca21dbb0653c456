// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: its SDK entry; init records the app id and key that
// loads are made under (see TopOnStandIn).
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    static volatile String appId;
    static volatile String appKey;
    static boolean networkLogDebug;
    static int personalizedAdStatus;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    /** Checks the integration of the networks; the stand-in has none to check. */
    public static void integrationChecking(Context context) {
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }
}
