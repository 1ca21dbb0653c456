package com.belroto.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs the SDK's UI work on the main thread. */
public final class UiDispatcher {

    private static final UiDispatcher instance = new UiDispatcher();

    public static UiDispatcher getInstance() {
        return instance;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
