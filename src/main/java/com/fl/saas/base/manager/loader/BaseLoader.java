/*
 * Runs one ad request for a placement and hands the chosen adapter back to a ManagerLoader.
 * request stores the key and fetches the placement config. On success, it optionally starts an SDK
 * bid and then asks the AdViewManager to request SDK ads. The manager is built in the constructor
 * with this loader as its callback and holds the selected adapter. Getters such as getEcpm,
 * getAdInfo and getReqId read that adapter's source and fall back to empty values. Every adapter,
 * whether fresh, a bid result or popped from cache, is bound to the loader's context and the
 * manager before use, and failures are forwarded to mLoader.
 */
package com.fl.saas.base.manager.loader;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.base.bidding.BiddingRequest;
import com.fl.saas.base.cache.AdCacheManager;
import com.fl.saas.base.cache.PreloadHelper;
import com.fl.saas.base.interfaces.AdMaterialJson;
import com.fl.saas.base.interfaces.PreloadDoneCallback;
import com.fl.saas.base.manager.api.AdapterGenerator;
import com.fl.saas.base.manager.api.LoadAPI;
import com.fl.saas.base.manager.api.ManagerInfoAPI;
import com.fl.saas.base.manager.api.ManagerLoader;
import com.fl.saas.base.rest.ConfigHelper;
import com.fl.saas.base.rest.ReportHelper;
import com.fl.saas.base.type.AdType;
import com.fl.saas.base.widget.AdInfo;
import com.fl.saas.common.listener.ApiSaaSListener;
import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.AdSource;
import java.util.Optional;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.config.utils.YdAppBackgroundUtil;

import java.util.List;

public abstract class BaseLoader<T extends AdapterAPI> implements LoadAPI, ManagerInfoAPI, AdapterGenerator {

    /**
     * Supplies the context, adapter binding and failure callbacks for every request.
     */
    @NonNull
    protected ManagerLoader<T> mLoader;

    @NonNull
    private final AdViewManager manager;

    /**
     * Stays null until the config request succeeds.
     */
    private AdPlace mAdPlace;
    /**
     * Set by request before loadConfig; BiddingRequest reads it when a bid starts.
     */
    private String key;
    private int mAdType;

    // 日志上报相关
    private long trafficStartTime;
    /**
     * Makes reportFullAd report the traffic time at most once per loader instance.
     */
    private boolean isTrafficTimeReported = false;

    public BaseLoader(@NonNull ManagerLoader<T> loader, int adType) {
        this.mLoader = loader;
        this.mAdType = adType;

        manager = new AdViewManager(this, this.mAdType);
    }

    /**
     * Empty when the manager has no valid adapter or looking it up threw.
     */
    private Optional<AdSource> getValidAdSource() {
        return getValidAdapter().map(AdapterAPI::getAdSource);
    }

    /**
     * Returns the adapter from the bindAdapter, setContext and setAdAdapter chain. Returns null
     * when there is no context or binding throws, so callers must check for null.
     */
    private AdapterAPI handleAdapterConfig(AdapterAPI adapter) {
        return mLoader.getContextOpt().map(context -> {
                    try {
                        return mLoader.bindAdapter(adapter)
                                .setContext(context)
                                .setAdAdapter(manager);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return null;
                }
        ).orElse(null);
    }

    @Override
    public void destroy() {
        manager.destroy();
    }

    public void biddingResultUpload(boolean isSuccess, int win_price, int loss_price) {
        manager.biddingResultUpload(isSuccess, win_price, loss_price);
    }

    @Override
    public AdInfo getAdInfo() {
        // Returns an empty AdInfo when no adapter has been chosen.
        return getValidAdSource().map(it -> AdInfo.create(it.mAdv_id, it.mTagid)).orElseGet(AdInfo::createEmpty);
    }

    public AdPlace getAdPlace() {
        return mAdPlace;
    }

    @Override
    public int getEcpm() {
        // Returns 0 when no adapter has been chosen.
        return getValidAdSource().map(AdSource::getAdvPrice).orElse(0);
    }

    /**
     * Returns "" when there is no adapter or the adapter does not implement AdMaterialJson.
     */
    public String getMaterialJson() {
        T adapterAPI = getValidAdapterOrNull();

        if (adapterAPI instanceof AdMaterialJson) {

            return ((AdMaterialJson) adapterAPI).getMaterialJson();
        }

        return "";
    }

    public String getReqId() {
        return getValidAdSource().map(it -> it.req_id).orElse("");
    }

    /**
     * manager is final and non-null, so the outer Optional is always present. The result is empty
     * only when the manager returns null or throws.
     */
    public Optional<T> getValidAdapter() {

        return Optional.ofNullable(manager).map(it -> {

            try {
                return (T) it.getValidAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        });
    }

    /**
     * Returns null whenever getValidAdapter is empty.
     */
    @NonNull
    public T getValidAdapterOrNull() {
        return getValidAdapter().orElse(null);
    }

    /**
     * Decides what a successful SDK bid result turns into.
     */
    public abstract void handleSDKBidAd(@NonNull AdSource adSource, Object res);

    @Override
    public boolean isFailedCallBack() {
        return mLoader.isFailedCallBack();
    }

    public void loadAdapter(AdapterAPI adapter) {

        // Binding and load run on the UI thread. A null binding skips the load, and exceptions are
        // only printed.
        DeviceUtil.postUI(() -> {

            try {
                AdapterAPI adapterAPI = handleAdapterConfig(adapter);
                if (adapterAPI != null) {
                    adapterAPI.load();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });
    }

    /**
     * The same start time is passed to requestConfig and kept for reportFullAd.
     */
    public void loadConfig(String key) {
        trafficStartTime = System.nanoTime();
        ConfigHelper.getInstance().requestConfig(key, new ApiSaaSListener() {
            @Override
            public void onFailed(String message) {

                // A config failure reaches mLoader as a load failure that carries the server
                // message.
                onLoadFailed(new YdError(20400, message));
                LogcatUtil.d("YdSDK", "requestConfig, error: " + message);
            }

            @Override
            public void onSuccess(AdPlace adPlace) {

                // The manager is flagged before the bid is requested. requestSdkAd runs whether or
                // not bidding is on.
                mAdPlace = adPlace;
                // 存在竞价情况请求竞价信息
                if (mAdPlace.isBidding()) {
                    // 调用竞价接口
                    manager.hasSdkBid();
                    reqSdkBidAd(mAdPlace);
                }
                manager.requestSdkAd(mAdPlace);

                try {
                    // With a context, the preload context is set. If the key passes checkPlaceId
                    // and the context is an Activity, its class name is also recorded.
                    mLoader.getContextOpt().ifPresent(it -> {

                        // 设置预加载上下文
                        PreloadHelper.getInstance().setPreLoadContext(it);

                        // 记录当前Activity名称
                        if (YdAppBackgroundUtil.getInstance().checkPlaceId(key) &&
                                it instanceof Activity) {
                            YdAppBackgroundUtil.getInstance().setShowName(((Activity) it).getComponentName().getClassName());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, trafficStartTime);
    }

    @Override
    public void onAdFailed(YdError error) {
        mLoader.onAdFailed(error);
    }

    @Override
    public void onLoadFailed(YdError error) {

        mLoader.onLoadFailed(error);
    }

    /**
     * A share-cache lookup uses only the ad type, and a place-cache lookup also uses the placement
     * id. A hit is rebound to this loader, marked as a popped cache ad and cleared. Any exception
     * or missing context gives null.
     */
    @Override
    @Nullable
    public AdapterAPI popCacheAdapter(AdCacheManager.CacheType cache_type, String ad_place_id, long cache_valid_time) {

        try {

            return mLoader.getContextOpt().map(it -> {

                AdapterAPI api = null;
                switch (cache_type) {
                    case SHARE_CACHE:
                        api = AdCacheManager.getInstance().getCacheAd(mAdType, cache_valid_time);
                        break;
                    case PLACE_CACHE:
                        api = AdCacheManager.getInstance().getPlaceCacheAd(mAdType, ad_place_id, cache_valid_time);
                        break;
                    default:
                        break;
                }

                if (api != null) {

                    api = handleAdapterConfig(api);

                    // 标记为缓存广告
                    AdSource source = api.getAdSource();
                    if (source != null) {
                        source.isPopCacheAd = true;
                        // 使用缓存数据时，将price赋值给底价
                        if (source.price > 0)
                            source.bidfloor = source.price;
                    }

                    api.clearCache();
                }

                return api;
            }).orElse(null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void preload(AdPlace adPlace, PreloadDoneCallback callback) {

        // Null arguments end the call without notifying the callback.
        if (adPlace == null || callback == null)
            return;

        // 预加载也需先请求竞价信息
        if (adPlace.isBidding()) {
            // 调用竞价接口
            manager.hasSdkBid();
            reqSdkBidAd(adPlace);
        }

        manager.preloadSdkAd(adPlace, callback);
    }

    /**
     * Both cache kinds receive the placement id and the list. Exceptions are printed, not
     * rethrown.
     */
    @Override
    public void pushCacheAdapter(AdCacheManager.CacheType cache_type, String ad_place_id, long cache_valid_time, List<AdapterAPI> cache_ad_list) {

        try {

            switch (cache_type) {
                case PLACE_CACHE:
                    AdCacheManager.getInstance().addPlaceCacheAd(mAdType, ad_place_id, cache_valid_time, cache_ad_list);
                    break;
                case SHARE_CACHE:
                    AdCacheManager.getInstance().addCacheAd(mAdType, ad_place_id, cache_valid_time, cache_ad_list);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportFullAd(AdSource adv) {
        if (!isTrafficTimeReported) {
            // 计算流量流转时间
            long end = System.nanoTime();
            // Elapsed nanoseconds are converted to milliseconds. For example, 250,000,000 ns
            // reports 250.
            long commuteTime = (end - trafficStartTime) / 1000000;
            ReportHelper.getInstance().reportFullAd(adv, commuteTime);
            isTrafficTimeReported = true;
        }
    }

    @Override
    public void reqSdkBidAd(AdPlace adPlace) {
        // Without a context, no bid starts and no timeout is scheduled. The ad type comes from
        // this loader's runtime class.
        mLoader.getContextOpt()
                .ifPresent(it -> new BiddingRequest(key, it, new BiddingRequest.BiddingLoadEvent() {
                    @Override
                    public void onFailed(YdError error) {
                        manager.onSDKBidFailed(error);
                    }

                    @Override
                    public void onStart() {
                        // 发送竞价超时消息
                        manager.sendMessageDelayed(AdViewManager.REQ_S2S_BID_TIME_OUT, adPlace.api_timeout);
                    }

                    @Override
                    public void onSucc(@NonNull AdSource adSource, Object res) {
                        handleSDKBidAd(adSource, res);
                    }
                }).reqSdkBidAd(AdType.getType(getClass()), adPlace));
    }

    /**
     * The key must reach the field and the manager before loadConfig, because bid requests read
     * it.
     */
    @Override
    public void request(String key) {
        this.key = key;
        this.manager.setKey(key);
        loadConfig(key);
    }

    public void selectBottomAd() {
        manager.selectBottomAdapter();
    }

}
