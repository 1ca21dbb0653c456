/*
 * Common base for the ad types. It holds the placement id, listener, host activity and an
 * AdLoader, and routes loading, showing, lifecycle events and price notices to that loader or to
 * ApiManager. loadZFAd checks SDK initialization first, then loads at once, waits for an init
 * callback, or fails through the listener. Pause, resume and destroy events reach the loader only
 * when they come from the activity passed to the constructor. release unregisters those callbacks
 * and releases the loader; the DefaultAdLoader then calls onDestroyed, which marks this ad
 * released and drops the activity reference.
 */
package com.daldeto.ad.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.daldeto.ad.ZFAdSdk;
import com.daldeto.ad.ad.bean.AdSize;
import com.daldeto.ad.ad.impl.ZFBannerAd;
import com.daldeto.ad.ad.impl.ZFRewardVideoAd;
import com.daldeto.ad.ad.impl.ZFSplashAd;
import com.daldeto.ad.ad.loader.AdLoader;
import com.daldeto.ad.api.ApiManager;
import com.daldeto.ad.api.bean.PriceNoticeBean;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.ActivityLifecycleHub;
import com.daldeto.ad.util.ALog;
import com.daldeto.ad.util.DeviceUtil;
import com.daldeto.ad.util.LocationUtils;
import com.daldeto.ad.ActivityCallbacks;
import com.daldeto.ad.AdMarker;

import java.util.HashSet;
import java.util.Map;

/**
 * ZFAdSdk
 *
 * @description: 广告基类
 *
 */
public abstract class BaseAd<T extends AdListener> implements AdMarker {

    /**
     * 是否加载位置信息，默认加载
     */
    protected boolean isLoadLocation = true;
    /**
     * Load timeout in milliseconds; setTimeout can only lower it below this 3000 default.
     */
    protected long mTimeOut = 3000;
    protected T mAdListener;
    protected Activity mActivity;
    private ActivityCallbacks mLifecycleListener;
    protected AdLoader mAdLoader;
    protected String mPosId;
    /**
     * Passed to the request handler through setShow when loading. showAd acts only when this is
     * false, which doNoShow sets for banner, splash and reward video ads.
     */
    protected boolean mIsShow = true;
    private Map<String, String> mScenesMap;
    /**
     * 用于标识是否调用过
     */
    private boolean mIsCallShow = false;
    /**
     * Set by onDestroyed and read by release, so a second release does nothing; volatile so the
     * flag is visible across threads.
     */
    private volatile boolean mIsReleased;

    /**
     * 广告尺寸
     */
    private AdSize mAdSize;
    /**
     * Lowercased brand names added through setZFChannel, compared with the device brand by
     * hasContainsProduct.
     */
    private HashSet<String> channelList = new HashSet<>();
    /**
     * Request id cached by createReqId; empty until it is generated.
     */
    private String reqId = "";
    private int bidPrice = 0;

    public BaseAd(Activity activity) {
        this(activity, true);
    }

    public BaseAd(Activity activity, boolean registerLifecycle) {
        this.mActivity = activity;
        // Each callback ignores events from other activities. onActivityDestroyed returns true
        // only when it released the loader for the host activity.
        mLifecycleListener = new ActivityCallbacks() {
            @Override
            public void onActivityPaused(Activity activity) {
                if (mAdLoader != null && activity == mActivity) {
                    mAdLoader.onPaused();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (mAdLoader != null && activity == mActivity) {
                    mAdLoader.onResumed();
                }
            }

            @Override
            public boolean onActivityDestroyed(Activity activity) {
                if (mAdLoader != null && activity == mActivity) {
                    mAdLoader.release();
                    return true;
                }
                return false;
            }
        };
        // The loader is created before registration, so the callbacks find it set. With
        // registerLifecycle false, nothing releases the loader when the activity is destroyed, so
        // the owner must call release.
        initAdLoader();
        if (registerLifecycle) {
            ActivityLifecycleHub.getInstance().register(mLifecycleListener);
        }
    }

    private void initAdLoader() {
        mAdLoader = new DefaultAdLoader(this);
    }

    private void checkAdSettings() {
        if (TextUtils.isEmpty(mPosId)) {
            // Only logs a hint; an empty id still reaches the loader, while a null id fails in
            // realLoadAd.
            ALog.i(getClass().getSimpleName(), "posId为空（调用setAdId('广告位的posId')）");
        }
    }

    /**
     * 真正加载广告
     */
    private void realLoadAd() {
        try {
            // The location preference is applied before each load.
            LocationUtils.getInstance().setIsAdLoadLocation(isLoadLocation);
            //检查广告配置
            checkAdSettings();
            // A null posId reports error 100 to the listener instead of loading; any throwable is
            // swallowed with no callback.
            if (mAdLoader != null && mPosId != null) {
                mAdLoader.loadAd(mPosId);
            } else {
                if (getAdListener() != null) {
                    getAdListener().onAdFailed(new ZFAdError(
                            100,
                            "do not support "+this.getClass().getSimpleName()));
                }
            }
        } catch (Throwable t) {}
    }

    public void setAdSize(AdSize size) {
        this.mAdSize = size;
    }

    public String getPosId() {
        return mPosId;
    }

    public AdSize getAdSize() {
        return mAdSize;
    }

    public boolean isReleased() {
        return mIsReleased;
    }

    public Context getContext() {
        // Returns null after onDestroyed, because the activity reference is dropped there.
        if (mActivity != null) {
            return mActivity;
        }
        return null;
    }

    public String createReqId() {
        try{
            // Generated once through DeviceUtil and reused afterwards; an error yields an empty
            // string without caching.
            if (TextUtils.isEmpty(reqId)){
                reqId = DeviceUtil.getReqId(getContext());
            }
            return reqId;
        }catch (Throwable t){
            return "";
        }
    }

    public boolean isShow() {
        return mIsShow;
    }

    public long getTimeout() {
        return mTimeOut;
    }

    /**
     * 广告对象释放资源方法
     */
    public void release() {
        try {
            ALog.innerD("","release......"+mIsReleased);
            // An ad that is already released skips unregistration and loader release; mIsReleased
            // becomes true when the loader's release calls onDestroyed.
            if (mIsReleased) {
                return;
            }
            ActivityLifecycleHub.getInstance().unregister(mLifecycleListener);
            mAdLoader.release();
        } catch (Throwable t) {
        }
    }

    public void onDestroyed() {
        mIsReleased = true;
        if (mActivity != null) {
            mActivity = null;
        }
    }

    public void setZFAdId(String posId) {
        this.mPosId = posId;
    }

    public void setZFAdListener(T adListener) {
        this.mAdListener = adListener;
    }

    public void doNoShow() {
        // Only banner, splash and reward video ads switch to manual showing; other types keep
        // mIsShow true. Call this before loadZFAd, because loading reads isShow.
        if (this instanceof ZFBannerAd ||
                this instanceof ZFSplashAd ||
                this instanceof ZFRewardVideoAd) {
            mIsShow = false;
        }
    }

    public void loadZFAd() {
        // Three init states are handled. If init is done, the ad loads now. If init is still
        // running, code 10004 is reported and a one-shot callback keyed by posId either loads or
        // fails with error 100 when init ends. Otherwise the listener gets error 100 and code
        // 10003 is reported.
        if (ApiManager.checkAdSdkInitStatus()){
            ALog.innerD("init===", "初始化已经成功，开始请求广告");
            realLoadAd();
        }else if (ApiManager.isInitializing()){
            ALog.innerD("init===", "初始化未结束，等待请求广告");
            ApiManager.reportError("10004", mPosId);
            ApiManager.putInnerCallback(mPosId, new ZFAdSdk.ZFInitCallback() {
                @Override
                public void onInitResult(boolean success) {
                    ApiManager.removeInnerCallback(mPosId);
                    if (success){
                        ALog.innerD("init===", "初始化结束，准备请求广告");
                        realLoadAd();
                    }else{
                        if (getAdListener() != null) {
                            getAdListener().onAdFailed(new ZFAdError(
                                    100,
                                    "init error"));
                        }
                    }
                }
            });
        }else{
            if (getAdListener() != null) {
                getAdListener().onAdFailed(new ZFAdError(
                        100,
                        "init error"));
            }
            ApiManager.reportError("10003", mPosId);
        }
    }

    /**
     * show实际调用的方法,供外部使用
     */
    public void showAd() {
        try{
            // When mIsShow is true, showAd does nothing. In manual mode mIsCallShow latches the
            // first call, so any later call returns with only a log, even if the first call
            // failed.
            if(!mIsShow) {
                if(mIsCallShow){
                    ALog.d("", "广告素材只能展示一次");
                    return;
                }
                mIsCallShow = true;
                // Only banner, splash and reward video ads that have a loader and a posId are
                // shown; all others get error 101.
                if ((this instanceof ZFBannerAd ||
                        this instanceof ZFSplashAd ||
                        this instanceof ZFRewardVideoAd)
                        && mAdLoader != null && mPosId != null) {
                    mAdLoader.showAd();
                } else {
                    if (getAdListener() != null) {
                        getAdListener().onAdFailed(new ZFAdError(101, "show ad error"));
                    }
                }
            }
        } catch (Throwable t) {
            if (getAdListener() != null) {
                getAdListener().onAdFailed(new ZFAdError(101, "show ad error"));
            }
        }
    }

    public T getAdListener() {
        return mAdListener;
    }

    public void setZFChannel(String platform){
        if(!TextUtils.isEmpty(platform)){
            this.channelList.add(platform.toLowerCase());
        }
    }
    public boolean hasContainsProduct() {
        // True when the lowercased device brand was added through setZFChannel; with an empty set
        // it is always false.
        return this.channelList.contains(Build.BRAND.toLowerCase());
    }

    public void setZFScenes(Map<String, String> map) {
        this.mScenesMap = map;
    }

    public Map<String, String> getScenes() {
        return mScenesMap;
    }

    public void shakeClick() {
        try {
            if (mAdLoader != null) {
                mAdLoader.shakeClick();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Returns the cached request id without generating one, so it is empty until createReqId has
     * run.
     */
    public String getBwtReqId(){
        return reqId;
    }




    public void setTimeout(long timeout) {
        // Non-positive values are ignored, and larger values cannot raise the limit. With the 3000
        // default, 5000 leaves 3000 and 1500 sets 1500; after that, 2000 keeps 1500.
        if (timeout > 0) {
            mTimeOut = Math.min(mTimeOut, timeout);
        }
    }

    public void setBidPrice(int price){
        bidPrice = price;
    }

    public int getZFBidPrice(){
        return bidPrice;
    }


    private void setNoticePrice(String type, int originalPrice) {
        // The price is sent as a string, together with posId and the win or loss type.
        final PriceNoticeBean priceEntity = new PriceNoticeBean(mPosId, type, String.valueOf(originalPrice));
        ApiManager.noticeBinPrice(priceEntity);
    }

    public void sendZFWinNotice(int price){
        // Notices are dropped silently while the SDK is not initialized.
        if (!ApiManager.checkAdSdkInitStatus()){
            return;
        }
        setNoticePrice("win", price);
    }

    public void sendZFLossNotice(int price){
        if (!ApiManager.checkAdSdkInitStatus()){
            return;
        }
        setNoticePrice("loss", price);
    }

}
