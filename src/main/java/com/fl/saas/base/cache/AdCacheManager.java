package com.fl.saas.base.cache;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 广告缓存：公共缓存（按广告类型）和广告位缓存（按类型与广告位），取出时按价格从高到低且未过期
 */
public class AdCacheManager {

    public enum CacheType {
        SHARE_CACHE, PLACE_CACHE
    }

    private static final AdCacheManager sInstance = new AdCacheManager();
    private final Map<String, List<CacheEntry>> caches = new HashMap<>();
    private List<String> globalCachePosition = new ArrayList<>();

    public static AdCacheManager getInstance() {
        return sInstance;
    }

    public AdapterAPI getCacheAd(int adType, long validTime) {
        return pop(String.valueOf(adType), validTime);
    }

    public AdapterAPI getPlaceCacheAd(int adType, String placeId, long validTime) {
        return pop(adType + "_" + placeId, validTime);
    }

    public void addCacheAd(int adType, String placeId, long validTime, List<AdapterAPI> ads) {
        add(String.valueOf(adType), ads);
    }

    public void addPlaceCacheAd(int adType, String placeId, long validTime, List<AdapterAPI> ads) {
        add(adType + "_" + placeId, ads);
    }

    /**
     * 该类型是否使用公共缓存（服务端下发的公共缓存广告类型）
     */
    public boolean isGlobalCache(int adType) {
        return globalCachePosition.contains(String.valueOf(adType));
    }

    public synchronized boolean isHasPublicCache(int adType) {
        List<CacheEntry> list = caches.get(String.valueOf(adType));
        return list != null && !list.isEmpty();
    }

    /**
     * 补充公共缓存
     */
    public void loadCacheAd(int adType) {
        PreloadHelper.getInstance().requestPreloadAd();
    }

    public void setGlobalCachePosition(String[] positions) {
        globalCachePosition = Arrays.asList(positions);
    }

    private synchronized void add(String key, List<AdapterAPI> ads) {
        List<CacheEntry> list = caches.get(key);
        if (list == null) {
            list = new ArrayList<>();
            caches.put(key, list);
        }
        for (AdapterAPI ad : ads) {
            ad.getAdSource().isCacheAd = true;
            list.add(new CacheEntry(ad, DeviceUtil.getBootTime()));
        }
        LogcatUtil.d("YdSDK-Cache", "cache " + key + " size:" + list.size());
    }

    private synchronized AdapterAPI pop(String key, long validTime) {
        List<CacheEntry> list = caches.get(key);
        if (list == null) {
            return null;
        }
        CacheEntry best = null;
        for (Iterator<CacheEntry> it = list.iterator(); it.hasNext(); ) {
            CacheEntry entry = it.next();
            if (DeviceUtil.getBootTime() - entry.time > validTime) {
                it.remove();
                entry.adapter.destroy();
            } else if (best == null || entry.adapter.getAdSource().getAdvPrice() > best.adapter.getAdSource().getAdvPrice()) {
                best = entry;
            }
        }
        if (best == null) {
            return null;
        }
        list.remove(best);
        return best.adapter;
    }

    private static class CacheEntry {
        final AdapterAPI adapter;
        final long time;

        CacheEntry(AdapterAPI adapter, long time) {
            this.adapter = adapter;
            this.time = time;
        }
    }
}
