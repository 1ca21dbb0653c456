/*
 * Holds cache timing values in static fields, plus a lazily created shared instance whose loaded
 * flag starts as false.
 */
package com.dormelor.sdk.library;

public final class CacheTimeState {
    /**
     * Epoch seconds, taken once when the class is first initialized.
     */
    public static long lastUpdateSeconds = System.currentTimeMillis() / 1000;

    /**
     * 600 seconds, which is ten minutes.
     */
    public static long cacheTtlSeconds = 600;
    public boolean loaded = false;
    public static CacheTimeState instance;

    public static synchronized CacheTimeState getInstance() {
        if (instance == null) {
            instance = new CacheTimeState();
        }
        return instance;
    }

}
