/*
 * Connects TTAdSdk to the BaseAdAdapter contract. initChannel builds a TTAdConfig from the app id
 * and a debug flag taken from BelvoVikConfig, starts the SDK with a callback, and stores the SDK
 * version on the AdInfo2. The underscore-prefixed banner, flow, interstitial, reward and splash
 * methods cast the callback, build an ads2 loader tagged with identifiers from AdAnalytics, call
 * setup(adLoader) and chain its init and load calls without checking initialized. drawAd and
 * fullScreenVideoAd first check the inherited initialized flag and report error 102 right away
 * when it is false, with no waiting.
 */
package com.belvovik.sdk.sdk.model.f7;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import ad.base.BaseAdAdapter;
import ad.info.ErrorInfo2;
import ads2.FullScreenAd;
import ads2.FullScreenVideoAdLoader2;
import ads2.NativeExpressAdLoader;
import ads2.NativeExpressBannerAd;
import ads2.NativeExpressDrawAd;
import ads2.RewardVideoAd2;
import ads2.SplashAdLoader2;
import model.AdInfo2;
import callback.AdLoadCallback;
import com.belvovik.sdk.common.helper.LogUtils;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import device.info.ErrorFormatter;
import listener.BannerAdListener2;
import listener.DrawAdListener;
import listener.FlowAdListener;
import listener.FullScreenAdListener;
import listener.InterstitialAdListener2;
import listener.RewardAdListener;
import listener.SplashListener;
import pangle.AdAnalytics;

public class F7 extends BaseAdAdapter {
    /**
     * 初始化channel
     *
     * @param activity activity
     */

    @Override
    public void initChannel(Activity activity, String placementId, AdInfo2 adInfo2) throws Throwable {
        BelvoVikConfig belvoVikConfig = BelvoVikConfig.config();
        // When BelvoVikConfig.config() returns null, debug logging defaults to true.
        boolean isDebug = belvoVikConfig != null ? belvoVikConfig.sdkDebug() : true;
        TTAdSdk.init(activity, new TTAdConfig.Builder().appId(adInfo2.getAppId()).debug(isDebug).build());
        // start reports through this callback, and initChannel returns without waiting for success
        // or fail.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                boolean isReady = TTAdSdk.isSdkReady();
                new StringBuilder().append("success: f7 sdk ready ").append(isReady);
            }

            @Override
            public void fail(int code, String msg) {
                new StringBuilder().append("start sdk failed, code:").append(code).append(" msg:").append(msg);
            }
        });
        // The version is read right after start is called. A null or empty result falls back to
        // AdAnalytics.getVersion, since TextUtils.isEmpty is true for both.
        String version = TTAdSdk.getAdManager().getSDKVersion();
        adInfo2.setSdkVersion(TextUtils.isEmpty(version) ? AdAnalytics.getVersion() : version);
    }

    /**
     * 渠道 banner广告
     *
     * @param adLoader    广告
     * @param activity    activity
     * @param placementId 广告位id
     * @param adInfo2     渠道基本信息
     * @param callback    回调
     */
    @Override
    public void _bannerAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        // The banner path requires a callback that implements SplashListener; any other type
        // throws ClassCastException.
        SplashListener bannerAdListener = null;
        if (callback != null) {
            bannerAdListener = (SplashListener) callback;
        }
        // The container is passed to NativeExpressBannerAd so the banner has a parent view;
        // initAdNative returns the same object, so loadAd runs after setup.
        NativeExpressBannerAd nativeExpressAdManager = new NativeExpressBannerAd(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, adInfo2, bannerAdListener);
        nativeExpressAdManager.setup(adLoader);
        nativeExpressAdManager.initAdNative().loadAd();
    }

    /**
     * 运行指定渠道信息流广告
     *
     * @param adLoader    广告
     * @param activity    activity
     * @param placementId 广告位id
     * @param adInfo2     渠道基本信息
     * @param callback    回调
     */
    @Override
    public void _flowAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        FlowAdListener flowAdListener = null;
        if (callback != null) {
            flowAdListener = (FlowAdListener) callback;
        }
        // The number of express ads requested comes from adLoader's config; the callback must be a
        // FlowAdListener.
        NativeExpressAdLoader nativeExpressAdManager = new NativeExpressAdLoader(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, adLoader.getConfig().getAdNum(), flowAdListener);
        nativeExpressAdManager.setup(adLoader);
        nativeExpressAdManager.initAd().loadAd();
    }

    /**
     * 运行指定渠道插屏广告
     *
     * @param adLoader    广告
     * @param activity    activity
     * @param placementId 广告位id
     * @param callback    回调
     */
    @Override
    public void _interstitialAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        // The interstitial path casts the callback to RewardAdListener and loads through
        // FullScreenAd.
        RewardAdListener interstitialAdListener = null;
        if (callback != null) {
            interstitialAdListener = (RewardAdListener) callback;
        }
        FullScreenAd fullScreenAd = new FullScreenAd(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, interstitialAdListener);
        fullScreenAd.setup(adLoader);
        fullScreenAd.initAdApi().loadAd();
    }


    /**
     * 运行指定渠道激励广告
     *
     * @param adLoader    广告
     * @param activity    activity
     * @param placementId 广告位id
     * @param adInfo2     渠道基本信息
     * @param callback    回调
     */
    @Override
    public void _rewardAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        // The reward path requires a BannerAdListener2 callback, or this cast throws
        // ClassCastException.
        BannerAdListener2 rewardAdListener = null;
        if (callback != null) {
            rewardAdListener = (BannerAdListener2) callback;
        }
        RewardVideoAd2 rewardVideoAd2 = new RewardVideoAd2(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, rewardAdListener);
        rewardVideoAd2.setup(adLoader);
        rewardVideoAd2.initAdApi().loadAd();
    }


    /**
     * 运行指定渠道开屏广告
     *
     * @param adLoader    广告
     * @param activity    activity
     * @param placementId 广告位id
     * @param callback    回调
     */
    @Override
    public void _splashAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        FullScreenAdListener splashListener = null;
        if (callback != null) {
            splashListener = (FullScreenAdListener) callback;
        }
        // The splash loader gets the container to render into; the callback must implement
        // FullScreenAdListener.
        SplashAdLoader2 splashAdLoader2 = new SplashAdLoader2(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, adInfo2, splashListener);
        splashAdLoader2.setup(adLoader);
        splashAdLoader2.initApi().loadAd();
    }


    /**
     * 获取渠道id
     *
     * @return 渠道不同函数声明可能不同，故让子类自己调用
     */
    @Override
    public String getChannel() {
        // Channel, package, version and SDK name all come from AdAnalytics, so every ads2 loader
        // built here carries the same identifiers.
        return AdAnalytics.getChannel();
    }

    @Override
    public String getPackageName() {
        return AdAnalytics.getPackageName();
    }

    /**
     * 获取sdk版本
     */
    @Override
    public String getVersion() {
        return AdAnalytics.getVersion();
    }

    /**
     * 获取sdk名称
     */
    @Override
    public String getSdkName() {
        return AdAnalytics.getSdkName();
    }


    /**
     * There is no waitForSdkInit here, so a draw request made before the flag is set fails with
     * 102 immediately instead of waiting.
     */
    public void drawAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        DrawAdListener drawAdListener = null;
        if (callback != null) {
            drawAdListener = (DrawAdListener) callback;
        }
        if (!initialized) {
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "sdk init error"), true, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, String.format("sdk init error [%s]", getChannel())));
            return;
        }
        // The ad count comes from the loader config, as in the flow path.
        NativeExpressDrawAd nativeExpressAdManager = new NativeExpressDrawAd(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, adLoader.getConfig().getAdNum(), drawAdListener);
        nativeExpressAdManager.setup(adLoader);
        nativeExpressAdManager.initAdNative().loadAd();
    }

    /**
     * Same immediate init check as drawAd, then a full-screen video loader that needs an
     * InterstitialAdListener2 callback.
     */
    public void fullScreenVideoAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        InterstitialAdListener2 fullScreenAdListener = null;
        if (callback != null) {
            fullScreenAdListener = (InterstitialAdListener2) callback;
        }
        if (!initialized) {
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "sdk init error"), true, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, String.format("sdk init error [%s]", getChannel())));
            return;
        }
        FullScreenVideoAdLoader2 fullScreenVideoAdLoader2 = new FullScreenVideoAdLoader2(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, fullScreenAdListener);
        fullScreenVideoAdLoader2.setup(adLoader);
        fullScreenVideoAdLoader2.initAd().loadAd();
    }

}
