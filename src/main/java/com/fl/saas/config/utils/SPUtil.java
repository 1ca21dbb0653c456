package com.fl.saas.config.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK本地存储
 */
public class SPUtil {

    public static final String UPLOAD_DATE = "upload_date";
    private static final SPUtil sInstance = new SPUtil();

    public static SPUtil getInstance() {
        return sInstance;
    }

    private SharedPreferences sp() {
        return DeviceUtil.getContext().getSharedPreferences("yd_saas_sp", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, Object value) {
        putString(key, String.valueOf(value));
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
