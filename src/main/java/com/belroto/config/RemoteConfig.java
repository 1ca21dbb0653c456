package com.belroto.config;

import org.json.JSONObject;

/** The settings the JJ server sends with an ad: tip texts, auto-close of illegal pages, header encryption and its token. */
public final class RemoteConfig {

    private static JSONObject config = new JSONObject();

    public static void update(JSONObject json) {
        if (json != null) {
            config = json;
        }
    }

    public static String getString(String key, String def) {
        return config.optString(key, def);
    }

    public static boolean isAutoCloseEnabled() {
        return config.optBoolean("autoClose");
    }

    public static String getAutoCloseVersion() {
        return config.optString("autoCloseVersion");
    }

    public static boolean isHeaderEncrypt() {
        return config.optBoolean("headerEncrypt");
    }

    public static String getToken() {
        return config.optString("token");
    }
}
