package com.dormelor.sdk.library;

import android.content.Context;
import android.content.SharedPreferences;

/** package_data 偏好的锁; 缓存视频的记录 (首次见到缓存文件的时间), 按 materialCache 秒数过期 */
public final class CacheManager {
    private static final Object LOCK = new Object();
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    /** package_data 偏好的锁 */
    public static Object getLock() {
        return LOCK;
    }

    public boolean isExpired(Context context, String url, long cacheTime) {
        SharedPreferences prefs = context.getSharedPreferences("video_cache", 0);
        long now = System.currentTimeMillis();
        if (!prefs.contains(url)) {
            prefs.edit().putLong(url, now).apply();
        }
        return cacheTime > 0 && now - prefs.getLong(url, now) > cacheTime * 1000L;
    }

    public void clear(Context context, String url) {
        context.getSharedPreferences("video_cache", 0).edit().remove(url).apply();
    }
}
