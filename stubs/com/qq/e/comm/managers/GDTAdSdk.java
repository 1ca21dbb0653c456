// Stand-in for Tencent GDT's GDTAdSdk (com.qq.e.comm.managers), which can't be had here: init always succeeds
// and records the app id in GdtStandIn.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void initWithoutStart(Context context, String appId) {
        GdtStandIn.appId = appId;
    }
}
