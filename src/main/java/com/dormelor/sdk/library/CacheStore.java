package com.dormelor.sdk.library;

/** 缓存视频来源信息的存取 */
public interface CacheStore {
    CacheEntry getCache(String url);

    void putCache(String url, CacheEntry entry);
}
