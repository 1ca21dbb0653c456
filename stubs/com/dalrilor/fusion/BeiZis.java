// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: its entry; ads load only after init.
package com.dalrilor.fusion;

import android.content.Context;

public final class BeiZis {
    static volatile String appId;

    private BeiZis() {
    }

    public static void init(Context context, String appId) {
        BeiZis.appId = appId;
    }
}
