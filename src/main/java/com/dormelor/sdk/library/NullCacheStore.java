package com.dormelor.sdk.library;

/**
 * 无缓存实现
 */
public final class NullCacheStore implements CacheStore {

    @Override
    public CacheEntry getCache(String url) {
        return null;
    }

    @Override
    public void putCache(String url, CacheEntry entry) {
    }
}
