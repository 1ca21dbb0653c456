package com.daldeto.ad.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.daldeto.ad.ZFAdSdk;

/**
 * 网络类型：0 未知/无网络，1 wifi，2 移动网络
 */
public class NetworkTypeUtils {

    public static int getNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) ZFAdSdk.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        } catch (Throwable t) {
            return 0;
        }
    }
}
