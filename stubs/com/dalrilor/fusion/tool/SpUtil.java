// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: its shared preferences (long values).
package com.dalrilor.fusion.tool;

import android.content.Context;

public final class SpUtil {
    private static final String NAME = "beizi";

    private SpUtil() {
    }

    public static void put(Context context, String key, Object value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, (Long) value).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, (Long) defaultValue);
    }
}
