/*
 * Connects a BaseAd to the request handler that AdRequestFactory builds for its placement, and
 * forwards load, show, pause, resume, shake and release calls to it. It also creates per-platform
 * adapter loaders by reflection. The class name comes from PlatformRegistry, chosen by the ad's
 * concrete type and the platform name. The loaders are kept keyed by placement info so release can
 * free them. When no handler is found, the ad's listener receives error 11.
 */
package com.daldeto.ad.ad;

import android.text.TextUtils;

import com.daldeto.ad.ad.adapter.AdapterAdLoaderImp;
import com.daldeto.ad.ad.impl.ZFBannerAd;
import com.daldeto.ad.ad.impl.ZFInterstitialAd;
import com.daldeto.ad.ad.impl.ZFNativeAd;
import com.daldeto.ad.ad.impl.ZFRewardVideoAd;
import com.daldeto.ad.ad.impl.ZFSplashAd;
import com.daldeto.ad.ad.impl.ZFUnifiedAD;
import com.daldeto.ad.ad.loader.AdLoader;
import com.daldeto.ad.api.ApiManager;
import com.daldeto.ad.api.FunctionConfig;
import com.daldeto.ad.api.bean.PosInfoBean;
import com.daldeto.ad.PlatformRegistry;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.AdRequestHandler;
import com.daldeto.ad.AdRequestFactory;
import com.daldeto.ad.util.ALog;
import com.daldeto.ad.util.ClassUtil;

import java.util.Map;
import java.util.Set;

/**
 * ZFAdSdk
 *
 * @description: 广告加载类
 *
 */
public class DefaultAdLoader implements AdLoader {

    public String posId;
    public AdRequestHandler configLoader;
    public BaseAd ad;
    /**
     * Keys are PosInfoBean and values AdapterAdLoaderImp, filled by createAdapterLoader; release
     * casts the entries on that basis.
     */
    public Map adapterMap = new java.util.HashMap();
    public String logTag;
    public boolean allowShow = true;

    public DefaultAdLoader(BaseAd ad) {
        this.ad = ad;
        logTag = getClass().getSimpleName();
    }

    @Override
    public BaseAd getAd() {
        return ad;
    }

    @Override
    public void loadAd(String posid) {
        posId = posid;
        ALog.i(logTag, "posId: " + posid);
        // Each load creates a new handler and stores it. The ad's isShow flag is passed to it
        // before loading starts.
        configLoader = AdRequestFactory.create(posId, this);
        if (configLoader != null) {
            configLoader.setShow(ad.isShow());
            configLoader.load();
        } else {
            // 调用BaseAd的onAdFailed
            if (ad != null && ad.getAdListener() != null) {
                // A null handler means no placement info was found; the listener gets error 11 and
                // code 20001 is reported.
                ZFAdError error = new ZFAdError(11, "posId=" + posId + ", config no found adPosInfo");
                ad.getAdListener().onAdFailed(error);
            }
            ApiManager.reportError("20001", posId);
        }
    }

    @Override
    public void onPaused() {
        if (configLoader != null) {
            configLoader.onPaused();
        }
    }

    @Override
    public void onResumed() {
        if (configLoader != null) {
            configLoader.onResumed();
        }
    }

    @Override
    public void showAd() {
        // A missing handler and any throw during show are both reported as the same error 11.
        try {
            if (configLoader != null) {
                configLoader.showAd();
            } else {
                notifyConfigMissing();
            }
        } catch (Throwable t) {
            notifyConfigMissing();
        }
    }

    public final void notifyConfigMissing() {
        if (ad != null && ad.getAdListener() != null) {
            ZFAdError error = new ZFAdError(11, "config no found adPosInfo");
            ad.getAdListener().onAdFailed(error);
        }
    }

    @Override
    public void release() {
        try {
            ALog.e(logTag, " release");
            // The ad is marked destroyed and detached first. After that, getAdapterClass returns
            // an empty name and createAdapterLoader returns null.
            if (ad != null) {
                ad.onDestroyed();
                ad = null;
            }
            if (configLoader != null) {
                configLoader.release();
            }
            // Each adapter loader is released before the map is cleared; a throw at any point ends
            // release silently.
            if (adapterMap != null) {
                Set<PosInfoBean> sets = adapterMap.keySet();
                for (PosInfoBean info : sets) {
                    AdapterAdLoaderImp loader =
                            (AdapterAdLoaderImp) adapterMap.get(info);
                    if (loader != null) {
                        loader.release();
                    }
                }
                adapterMap.clear();
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void shakeClick() {
        try {
            if (configLoader != null) {
                configLoader.shakeClick();
            }
        } catch (Throwable t) {
        }
    }

    public AdapterAdLoaderImp createAdapterLoader(String posId ,PosInfoBean info){
        try{

            // The platform name is lowercased to match registry keys. A platform whose init did
            // not succeed yields null before any reflection.
            String posType = info.getPosPlatform().toLowerCase();
            if (!FunctionConfig.instance().getInitResult(posType)){
                ALog.d("AdapterAdLoaderImp", "初始化失败"+posType);
                return null;
            }
            String clz = getAdapterClass(posType);
            // Both a registry miss (null) and an unsupported ad type (empty) give null.
            if (clz == null || clz.isEmpty()){
                return null;
            }
            Object object = ClassUtil.createInstanceByClass(clz);
            if (object != null){
                AdapterAdLoaderImp loader = (AdapterAdLoaderImp) object;
                loader.setAd(ad);
                // The loader receives this ad and is stored under info, so release can free it
                // later.
                adapterMap.put(info, loader);
                return loader;
            }
        }catch (Throwable t){

        }
        return null;
    }



    public final String getAdapterClass(String posType){
        if (ad == null || TextUtils.isEmpty(posType)){
            return "";
        }
        // The first matching ad type picks the registry map; any other type gets an empty name.
        if (ad instanceof ZFBannerAd){
            return (String) PlatformRegistry.bannerLoaderClassNames.get(posType);
        }
        else if (ad instanceof ZFNativeAd){
            return (String) PlatformRegistry.nativeLoaderClassNames.get(posType);
        }
        else if (ad instanceof ZFUnifiedAD){
            return (String) PlatformRegistry.unifiedLoaderClassNames.get(posType);
        }
        else if (ad instanceof ZFInterstitialAd){
            return (String) PlatformRegistry.interstitialLoaderClassNames.get(posType);
        }
        else if (ad instanceof ZFSplashAd){
            return (String) PlatformRegistry.splashLoaderClassNames.get(posType);
        }
        else if (ad instanceof ZFRewardVideoAd){
            return (String) PlatformRegistry.rewardLoaderClassNames.get(posType);
        }

        return "";

    }

}
