/*
 * Binds one ad channel into the shared BaseAdAdapter contract, with all of its identity strings
 * taken from Logger. initChannel first checks that the channel classes can be loaded, then
 * initializes YdConfig and records the SDK version in adInfo. Each ad method casts the callback to
 * a listener and builds the matching Yd ad object with the same name, channel and package strings.
 * It then calls setup(loader), initChannel() and start() on that object, in that order.
 */
package com.belvovik.sdk.sdk.model.f37;

import android.app.Activity;
import android.view.ViewGroup;

import com.fl.saas.ydsdk.manager.YdConfig;

import ad.BaseAdLoader;

import ad.base.BaseAdAdapter;

import callback.AdLoadCallback;

import model.AdInfo2;

import listener.BannerAdListener2;
import listener.FullScreenAdListener;
import listener.RewardAdListener;

import app.ad.fl.YdInterstitialAd;
import app.ad.fl.YdRewardVideoAd;
import app.ad.fl.YdSpreadAd;

import ydsdk.Logger;

public final class F37 extends BaseAdAdapter {
    /**
     * Returns the same value as getPackageName, since both read Logger.getPackageName.
     */
    @Override
    public String getSdkName() {
        return Logger.getPackageName();
    }

    @Override
    public String getChannel() {
        return Logger.getChannel();
    }

    @Override
    public String getVersion() {
        return Logger.getVersion();
    }

    @Override
    public String getPackageName() {
        return Logger.getPackageName();
    }

    @Override
    public void initChannel(Activity activity, String appId, AdInfo2 adInfo) throws Throwable {
        // throws if the channel SDK is not on the classpath
        Class.forName(String.format("%s.%s", Logger.getPackageName(), "manager.YdConfig"));
        // Runs only after the Class.forName check has passed, so a missing SDK surfaces as the
        // thrown Throwable before any config call.
        YdConfig.getInstance().init(activity, appId, "fnAds", false);
        // The version is written only after init returns, so an init that throws leaves adInfo
        // without a version.
        adInfo.setSdkVersion(Logger.getVersion());
    }

    @Override
    public void _splashAd(BaseAdLoader loader, Activity activity, ViewGroup adContainer, String slotId, AdInfo2 adInfo, AdLoadCallback callback) throws Throwable {
        // A null callback gives a null listener. A non-null callback of another type throws
        // ClassCastException before any ad object is created.
        FullScreenAdListener listener = null;
        if (callback != null) {
            listener = (FullScreenAdListener) callback;
        }
        YdSpreadAd ayInterstitialAd2 = new YdSpreadAd(activity, getSdkName(), getChannel(), getPackageName(), adContainer, slotId, adInfo, listener);
        ayInterstitialAd2.setup(loader);
        // setup(loader) must come first so the ad object holds the loader before its channel is
        // initialized and started.
        ayInterstitialAd2.initChannel(); ayInterstitialAd2.start();
    }

    @Override
    public void _interstitialAd(BaseAdLoader loader, Activity activity, ViewGroup adContainer, String slotId, AdInfo2 adInfo, AdLoadCallback callback) throws Throwable {
        // The same null and cast rule applies here: a non-null callback must implement
        // RewardAdListener, the type YdInterstitialAd takes here.
        RewardAdListener listener = null;
        if (callback != null) {
            listener = (RewardAdListener) callback;
        }
        YdInterstitialAd ayInterstitialAdapter = new YdInterstitialAd(activity, getSdkName(), getChannel(), getPackageName(), adContainer, slotId, adInfo, listener);
        ayInterstitialAdapter.setup(loader);
        ayInterstitialAdapter.initChannel(); ayInterstitialAdapter.start();
    }

    @Override
    public void _rewardAd(BaseAdLoader loader, Activity activity, ViewGroup adContainer, String slotId, AdInfo2 adInfo, AdLoadCallback callback) throws Throwable {
        // A non-null callback must implement BannerAdListener2, the listener type YdRewardVideoAd
        // is built with here; null passes through as null.
        BannerAdListener2 listener = null;
        if (callback != null) {
            listener = (BannerAdListener2) callback;
        }
        YdRewardVideoAd ayRewardVideoAdapter = new YdRewardVideoAd(activity, getSdkName(), getChannel(), getPackageName(), adContainer, slotId, adInfo, listener);
        ayRewardVideoAdapter.setup(loader);
        ayRewardVideoAdapter.initChannel(); ayRewardVideoAdapter.start();
    }
}
