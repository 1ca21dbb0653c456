package com.daldeto.ad;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的本地存储
 */
public class AdPrefsHelper {
    private static final AdPrefsHelper sInstance = new AdPrefsHelper();

    public static AdPrefsHelper getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        return ZFAdSdk.getInstance().getContext().getSharedPreferences("zf_ad_sdk", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
