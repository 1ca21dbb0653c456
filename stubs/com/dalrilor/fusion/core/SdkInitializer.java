// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: starts the SDK for a worker's app id.
package com.dalrilor.fusion.core;

import android.content.Context;

import com.dalrilor.fusion.BeiZis;

public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void init(Context context, String appId) {
        BeiZis.init(context, appId);
    }
}
