package com.daldeto.ad.util;

import android.util.Log;

/**
 * ZFAdSdk 日志
 */
public class ALog {
    private static final String TAG = "ZFAdSdk";

    public static void i(String tag, String msg) {
        Log.i(TAG, tag + " " + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(TAG, tag + " " + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, tag + " " + msg);
    }

    public static void v(String tag, String msg) {
        Log.v(TAG, tag + " " + msg);
    }

    /** 内部调试日志 */
    public static void innerD(String tag, String msg) {
        Log.d(TAG + "-inner", tag + " " + msg);
    }

    public static void innerE(String tag, String msg) {
        Log.e(TAG + "-inner", tag + " " + msg);
    }
}
