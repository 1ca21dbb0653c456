// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: the SDK's entry; ads load once it is initialized.
package cn.haorui.sdk.core;

import android.content.Context;

public class AdSdk {
    public static volatile HRConfig config;

    public static void init(Context context, HRConfig config) {
        AdSdk.config = config;
    }
}
