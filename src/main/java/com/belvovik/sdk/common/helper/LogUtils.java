package com.belvovik.sdk.common.helper;

import android.util.Log;

import ad.info.ErrorInfo2;

/** The SDK's log: every line goes to logcat under the "BelvoVik" tag, prefixed by its caller's tag. */
public class LogUtils {
    private static final String TAG = "BelvoVik";

    public static void debug(String tag, String message) {
        Log.d(TAG, "[" + tag + "] " + message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debugLine(String tag, String message) {
        Log.d(TAG, "[" + tag + "] " + message + "\n");
    }

    public static void notice(String message) {
        Log.i(TAG, message);
    }

    public static void notice(String tag, String message) {
        Log.i(TAG, "[" + tag + "] " + message);
    }

    public static void error(String tag, String message) {
        Log.e(TAG, "[" + tag + "] " + message);
    }

    public static void error(String tag, ErrorInfo2 errorInfo) {
        error(tag, "code:" + errorInfo.getCode() + ", message:" + errorInfo.getMessage());
    }

    public static void error(ErrorInfo2 errorInfo) {
        error("", errorInfo);
    }

    public static void error(ErrorInfo2 errorInfo, boolean notice) {
        error("", errorInfo);
        if (notice) {
            notice(errorInfo.getMessage());
        }
    }
}
