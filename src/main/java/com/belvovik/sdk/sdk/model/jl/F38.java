/*
 * Binds the JL channel into BaseAdAdapter, with identity strings read from JlSdkInfo. initChannel
 * checks that the SDK class can be loaded, then asks the JlSdkManager singleton to start the SDK
 * and records the version in adInfo. It does not wait for the asynchronous start result. Each of
 * the four ad methods (splash, flow, interstitial, reward) casts the callback, builds its ad
 * object with the shared identity strings, and calls setup(loader), initChannel() and start() in
 * that order.
 */
package com.belvovik.sdk.sdk.model.jl;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;

import ad.BaseAdLoader;

import ad.base.BaseAdAdapter;

import callback.AdLoadCallback;

import model.AdInfo2;

import app.ads.FlowAd2;
import app.ads.InterstitialAd2;
import app.ads.RewardVideoAd2;
import app.ads.SplashAd2;

import jlsdk.JlSdkInfo;

import listener.BannerAdListener2;
import listener.FlowAdListener;
import listener.FullScreenAdListener;
import listener.RewardAdListener;

public final class F38 extends BaseAdAdapter {
    @Override
    public String getSdkName() {
        return JlSdkInfo.getPackageName();
    }

    @Override
    public String getChannel() {
        return JlSdkInfo.getChannel();
    }

    @Override
    public String getVersion() {
        return JlSdkInfo.getVersion();
    }

    @Override
    public String getPackageName() {
        return JlSdkInfo.getPackageName();
    }

    @Override
    public void initChannel(Activity activity, String appId, AdInfo2 adInfo) throws Throwable {
        // throws if the channel SDK is not on the classpath
        Class.forName(String.format("%s.%s",JlSdkInfo.getPackageName(), "jyapi.AdSdk"));

        // init can return before the SDK start has finished. This callback only logs msg, so ad
        // requests made right after initChannel are not held back until success.
        JlSdkManager.getInstance().init(activity, appId, new JlSdkManager.InitCallback() {
            @Override
            public void onResult(boolean success, String msg) {
                LogUtils.debug(JlSdkInfo.getTag(), msg);
            }
        });

        // Set as soon as init has been requested, so adInfo reports the version even when the
        // start later fails.
        adInfo.setSdkVersion(JlSdkInfo.getVersion());
    }

    @Override
    public void _splashAd(BaseAdLoader loader, Activity activity,ViewGroup adContainer, String slotId, AdInfo2 adInfo,AdLoadCallback callback) throws Throwable {
        FullScreenAdListener listener = null;
        if (callback != null) {
            // A null callback stays null. Any other callback must implement FullScreenAdListener,
            // or the cast throws before SplashAd2 is built.
            listener = (FullScreenAdListener) callback;
        }

        SplashAd2 splashAd2 = new SplashAd2(activity, getSdkName(), getChannel(), getPackageName(), adContainer, slotId, adInfo, listener);
        splashAd2.setup(loader);
        splashAd2.initChannel(); splashAd2.start();
    }

    @Override
    public void _flowAd(BaseAdLoader loader, Activity activity, ViewGroup adContainer, String slotId, AdInfo2 adInfo, AdLoadCallback callback) throws Throwable {
        FlowAdListener listener = null;
        if (callback != null) {
            // A non-null callback must implement FlowAdListener; the resulting listener is handed
            // to FlowAd2 unchanged.
            listener = (FlowAdListener) callback;
        }
        FlowAd2 flowAd2 = new FlowAd2(activity, getSdkName(), getChannel(), getPackageName(), adContainer, slotId, adInfo, listener);
        flowAd2.setup(loader);
        flowAd2.initChannel(); flowAd2.start();
    }

    @Override
    public void _interstitialAd(BaseAdLoader loader, Activity activity,ViewGroup adContainer, String slotId, AdInfo2 adInfo,AdLoadCallback callback) throws Throwable {
        RewardAdListener listener = null;
        if (callback != null) {
            // The interstitial path expects RewardAdListener, so a callback of another type fails
            // here with ClassCastException.
            listener = (RewardAdListener) callback;
        }
        InterstitialAd2 interstitialAd2 = new InterstitialAd2(activity, getSdkName(), getChannel(), getPackageName(), adContainer, slotId, adInfo, listener);
        interstitialAd2.setup(loader);
        interstitialAd2.initChannel(); interstitialAd2.start();
    }

    @Override
    public void _rewardAd(BaseAdLoader loader, Activity activity,ViewGroup adContainer, String slotId, AdInfo2 adInfo, AdLoadCallback callback) throws Throwable {
        BannerAdListener2 listener = null;
        if (callback != null) {
            // The reward path expects BannerAdListener2; null passes through as null.
            listener = (BannerAdListener2) callback;
        }
        RewardVideoAd2 rewardVideAd2 = new RewardVideoAd2(activity, getSdkName(), getChannel(), getPackageName(), adContainer, slotId, adInfo, listener);
        rewardVideAd2.setup(loader);
        rewardVideAd2.initChannel(); rewardVideAd2.start();
    }
}
