package com.dormelor.sdk.library;

public final class CacheManager {
    private static final Object LOCK = new Object();

    /** package_data 偏好的锁 */
    public static Object getLock() {
        return LOCK;
    }
}
