/*
 * Declares the adapter-side callbacks a loader offers, on top of FailedLoader: reporting a filled
 * ad source, requesting SDK bids for a placement, taking adapters from and adding them to a typed
 * cache, and requesting an ad for one source.
 */
package com.fl.saas.base.manager.api;

import androidx.annotation.Nullable;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.base.cache.AdCacheManager;
import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.AdSource;

import java.util.List;

public interface AdapterGenerator extends FailedLoader {

    /**
     * 上报广告源信息
     *
     * @param source 广告源配置信息
     */
    void reportFullAd(AdSource source);

    void reqSdkBidAd(AdPlace adPlace);

    /**
     * The returned adapter may be null when nothing usable is cached.
     */
    @Nullable
    AdapterAPI popCacheAdapter(AdCacheManager.CacheType cache_type, String cache_id, long cache_valid_time);

    void pushCacheAdapter(AdCacheManager.CacheType cache_type, String cache_id, long cache_valid_time, List<AdapterAPI> cache_ad_list);

    void requestAd(AdSource model);

}
