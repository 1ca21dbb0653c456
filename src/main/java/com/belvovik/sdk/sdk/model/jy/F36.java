/*
 * Binds the JY channel into BaseAdAdapter, with identity strings read from AdContext. initChannel
 * checks that the SDK class can be loaded, asks the JyAdSdkManager singleton to start the SDK with
 * a callback that only logs, and records the version in adInfo without waiting for the result. The
 * splash, flow, interstitial and reward methods each cast the callback to the listener their ad
 * object takes and build that object with the shared name, channel and package strings. They then
 * call setup(loader), initChannel() and start() in that order.
 */
package com.belvovik.sdk.sdk.model.jy;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;

import ad.BaseAdLoader;

import ad.base.BaseAdAdapter;

import callback.AdLoadCallback;

import model.AdInfo2;

import app.ads.InterstitialAd2;
import app.ads.FlowAd2;
import app.ads.RewardVideoAd2;
import ad.splash.SplashAd2;

import jysdk.AdContext;

import listener.BannerAdListener2;
import listener.FlowAdListener;
import listener.FullScreenAdListener;
import listener.RewardAdListener;

public final class F36 extends BaseAdAdapter {
    @Override
    public String getSdkName() {
        // getSdkName and getPackageName return the same AdContext value.
        return AdContext.getPackageName();
    }

    @Override
    public String getChannel() {
        return AdContext.getChannel();
    }

    @Override
    public String getVersion() {
        return AdContext.getVersion();
    }

    @Override
    public String getPackageName() {
        return AdContext.getPackageName();
    }

    @Override
    public void initChannel(Activity activity, String appId, AdInfo2 adInfo) throws Throwable {
        // throws if the channel SDK is not on the classpath
        Class.forName(String.format("%s.%s", AdContext.getPackageName(), "jyapi.AdSdk"));

        // A repeat call while the manager is already started does not re-init the SDK. It only
        // queues this logging callback or answers it at once.
        JyAdSdkManager.getInstance().init(activity, appId, new JyAdSdkManager.InitCallback() {
            @Override
            public void onResult(boolean success, String msg) {
                LogUtils.debug(AdContext.getTag(), msg);
            }
        });

        // Recorded right after init is requested, so the version appears in adInfo even if the
        // asynchronous start later fails.
        adInfo.setSdkVersion(AdContext.getVersion());
    }

    @Override
    public void _splashAd(BaseAdLoader loader, Activity activity, ViewGroup adContainer, String slotId, AdInfo2 adInfo, AdLoadCallback callback) throws Throwable {
        FullScreenAdListener listener = null;
        // A null callback yields a null listener. A non-null callback that is not a
        // FullScreenAdListener throws ClassCastException before SplashAd2 is constructed.
        if (callback != null) {
            listener = (FullScreenAdListener) callback;
        }
        SplashAd2 ayInterstitialAd2 = new SplashAd2(activity, getSdkName(), getChannel(), getPackageName(), adContainer, slotId, adInfo, listener);
        ayInterstitialAd2.setup(loader);
        // The loader must be attached by setup before initChannel and start run on the ad object.
        ayInterstitialAd2.initChannel(); ayInterstitialAd2.start();
    }

    @Override
    public void _flowAd(BaseAdLoader loader, Activity activity, ViewGroup adContainer, String slotId, AdInfo2 adInfo, AdLoadCallback callback) throws Throwable {
        FlowAdListener listener = null;
        if (callback != null) {
            // A non-null callback must implement FlowAdListener for the flow path.
            listener = (FlowAdListener) callback;
        }
        FlowAd2 ayNativeExpressAdapter = new FlowAd2(activity, getSdkName(), getChannel(), getPackageName(), adContainer, slotId, adInfo, listener);
        ayNativeExpressAdapter.setup(loader);
        ayNativeExpressAdapter.initChannel(); ayNativeExpressAdapter.start();
    }

    @Override
    public void _interstitialAd(BaseAdLoader loader, Activity activity, ViewGroup adContainer, String slotId, AdInfo2 adInfo, AdLoadCallback callback) throws Throwable {
        RewardAdListener listener = null;
        if (callback != null) {
            // The interstitial path casts to RewardAdListener, the listener type InterstitialAd2
            // is built with here.
            listener = (RewardAdListener) callback;
        }
        InterstitialAd2 ayInterstitialAdapter = new InterstitialAd2(activity, getSdkName(), getChannel(), getPackageName(), adContainer, slotId, adInfo, listener);
        ayInterstitialAdapter.setup(loader);
        ayInterstitialAdapter.initChannel(); ayInterstitialAdapter.start();
    }

    @Override
    public void _rewardAd(BaseAdLoader loader, Activity activity, ViewGroup adContainer, String slotId, AdInfo2 adInfo, AdLoadCallback callback) throws Throwable {
        BannerAdListener2 listener = null;
        if (callback != null) {
            // The reward path casts to BannerAdListener2; null passes through unchanged.
            listener = (BannerAdListener2) callback;
        }
        RewardVideoAd2 ayRewardVideoAdapter = new RewardVideoAd2(activity, getSdkName(), getChannel(), getPackageName(), adContainer, slotId, adInfo, listener);
        ayRewardVideoAdapter.setup(loader);
        ayRewardVideoAdapter.initChannel(); ayRewardVideoAdapter.start();
    }
}
