// Stand-in for Pangle (CSJ, com.bytedance.sdk.openadsdk), which can't be had here: hands out the loaders (TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
        // the stand-in needs no permission
    }

    public String getSDKVersion() {
        // the stand-in has no version of its own: callers fall back to theirs
        return null;
    }
}
