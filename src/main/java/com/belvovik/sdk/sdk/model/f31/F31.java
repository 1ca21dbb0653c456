/*
 * Connects the Qumeng ad SDK (AiClkAdManager) to BaseAdAdapter for flow, interstitial, reward
 * video and splash formats. Each format method casts the callback to its listener type, passing
 * null through. It builds the format's ad object with SDK name, channel and package name, then
 * calls setup with the loader, then initChannel, then start. initChannel confirms the SDK class
 * loads before initialising the manager singleton with a config built from the activity. It then
 * stores the AdLogger version on AdInfo2.
 */
package com.belvovik.sdk.sdk.model.f31;

import android.app.Activity;
import android.view.ViewGroup;

import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.QMConfig;

import ad.BaseAdLoader;

import ads.video.QumengFlowAdapter;
import ads.video.QumengInterstitialAdapter;
import ads.video.RewardVideoAd2;
import ads.video.SplashAd2;

import ad.base.BaseAdAdapter;

import qumengconfig.AdLogger;

import callback.AdLoadCallback;

import listener.BannerAdListener2;
import listener.FlowAdListener;
import listener.FullScreenAdListener;
import listener.RewardAdListener;

import model.AdInfo2;

public final class F31 extends BaseAdAdapter {
    @Override
    public void _flowAd(BaseAdLoader adLoader, Activity activity,
                        final ViewGroup container,
                        String placementId, AdInfo2 adInfo,
                        AdLoadCallback callback) throws Throwable {

        // Flow ads take a FlowAdListener. A callback of any other non-null type throws
        // ClassCastException, and no ad object is created.
        FlowAdListener localAdListener =
                callback != null ? ((FlowAdListener) callback) : null;
        QumengFlowAdapter adAd = new QumengFlowAdapter(activity, getSdkName(), getChannel(),
                getPackageName(), container, placementId, adInfo, localAdListener);
        adAd.setup(adLoader);
        adAd.initChannel(); adAd.start();
    }

    @Override
    public void _interstitialAd(BaseAdLoader adLoader, Activity activity,
                                ViewGroup container,
                                String placementId, AdInfo2 adInfo,
                                AdLoadCallback callback) throws Throwable {

        // Interstitial requests are typed with RewardAdListener in this adapter.
        RewardAdListener interstitialAdListener =
                callback != null ? ((RewardAdListener) callback) : null;
        QumengInterstitialAdapter adAd = new QumengInterstitialAdapter(activity, getSdkName(),
                getChannel(), getPackageName(), container, placementId, adInfo,
                interstitialAdListener);
        adAd.setup(adLoader);
        adAd.initChannel(); adAd.start();
    }

    @Override
    public void _rewardAd(BaseAdLoader adLoader, Activity activity,
                          ViewGroup container,
                          String placementId, AdInfo2 adInfo,
                          AdLoadCallback callback) throws Throwable {

        BannerAdListener2 rewardAdListener =
                callback != null ? ((BannerAdListener2) callback) : null;
        RewardVideoAd2 adAd = new RewardVideoAd2(activity, getSdkName(),
                getChannel(), getPackageName(), container, placementId, adInfo,
                rewardAdListener);
        adAd.setup(adLoader);
        adAd.initChannel(); adAd.start();
    }

    @Override
    public void _splashAd(BaseAdLoader adLoader, Activity activity,
                          ViewGroup container,
                          String placementId, AdInfo2 adInfo,
                          AdLoadCallback callback) throws Throwable {

        FullScreenAdListener splashAdListener =
                callback != null ? ((FullScreenAdListener) callback) : null;
        SplashAd2 adAd = new SplashAd2(activity,
                getSdkName(), getChannel(), getPackageName(), container,
                placementId, adInfo, splashAdListener);
        adAd.setup(adLoader);
        adAd.initChannel(); adAd.start();
    }

    @Override
    public void initChannel(Activity activity, String placementId,
                            AdInfo2 adInfo) throws Throwable {
        
        // For example, package p and class Q give p.Q. When that class is absent, Class.forName
        // throws ClassNotFoundException, so the manager is never initialised and no version is
        // recorded.
        String className = String.format("%s.%s", AdLogger.packageName(), AdLogger.className());
        Class.forName(className); //确认 SDK 类存在，缺失时抛出异常
        // No builder options are set, so the config holds only what build takes from the activity.
        // init runs on the shared instance from getInstance.
        AiClkAdManager.getInstance().init(new QMConfig.Builder().build(activity));
        adInfo.setSdkVersion(AdLogger.version());
    }

    @Override
    public String getChannel() {
        return AdLogger.channel();
    }

    @Override
    public String getPackageName() {
        return AdLogger.packageName();
    }

    @Override
    public String getSdkName() {
        // Returns the package name, so getSdkName and getPackageName give the same string. That
        // string is what every ad object here receives as its SDK name.
        return AdLogger.packageName();
    }

    @Override
    public String getVersion() {
        return AdLogger.version();
    }
}
