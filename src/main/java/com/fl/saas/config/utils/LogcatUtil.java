package com.fl.saas.config.utils;

import android.util.Log;

/**
 * SDK日志
 */
public class LogcatUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e("YdSDK", String.valueOf(msg));
    }
}
