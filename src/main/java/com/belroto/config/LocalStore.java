package com.belroto.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.belroto.core.SdkInitializer;

/** The SDK's counters and times, kept in the app's preferences. */
public final class LocalStore {

    private static SharedPreferences prefs() {
        return SdkInitializer.context.getSharedPreferences("jj_sdk", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }
}
