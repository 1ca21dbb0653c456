package com.belvovik.sdk.sdk.model.f3;

import android.app.Activity;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import ad.base.BaseAdAdapter;
import ad.info.ErrorInfo2;
import app.adapter.baidu.CpuAdAdapter;
import app.adapter.baidu.InterstitialAdAdapter;
import app.adapter.baidu.RewardVideoAdChannel;
import app.adapter.baidu.SplashAdChannel;
import model.AdInfo2;
import callback.AdLoadCallback;
import com.belvovik.sdk.common.helper.LogUtils;
import device.info.ErrorFormatter;
import listener.BannerAdListener2;
import listener.CpuAdListener;
import listener.FullScreenAdListener;
import listener.RewardAdListener;
import sdk.SdkNames;

/** The Baidu (Mobads) channel: splash, reward, interstitial and the content (CPU) feed. */
public class F3 extends BaseAdAdapter {
    /**
     * 初始化channel
     *
     * @param activity activity
     */
    @Override
    public void initChannel(Activity activity, String placementId, AdInfo2 adInfo2) throws Throwable {
        Class.forName(String.format("%s", SdkNames.builderClassName()));
        adInfo2.setSdkVersion(SdkNames.getVersion());
    }

    /**
     * 运行指定渠道插屏广告
     */
    @Override
    public void _interstitialAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        RewardAdListener interstitialAdListener = null;
        if (callback != null) {
            interstitialAdListener = (RewardAdListener) callback;
        }
        InterstitialAdAdapter interstitialAdAdapter = new InterstitialAdAdapter(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, interstitialAdListener);
        interstitialAdAdapter.setup(adLoader);
        interstitialAdAdapter.createAd().loadAd();
    }

    /**
     * 运行指定渠道激励广告
     */
    @Override
    public void _rewardAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        BannerAdListener2 rewardAdListener = null;
        if (callback != null) {
            rewardAdListener = (BannerAdListener2) callback;
        }
        RewardVideoAdChannel rewardVideoAdChannel = new RewardVideoAdChannel(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, rewardAdListener);
        rewardVideoAdChannel.setup(adLoader);
        rewardVideoAdChannel.createRewardAd().loadAd();
    }

    /**
     * 运行指定渠道开屏广告
     */
    @Override
    public void _splashAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        FullScreenAdListener splashListener = null;
        if (callback != null) {
            splashListener = (FullScreenAdListener) callback;
        }
        SplashAdChannel splashAdChannel = new SplashAdChannel(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, adInfo2, splashListener);
        splashAdChannel.setup(adLoader);
        splashAdChannel.createSplashAd().loadAd();
    }

    /**
     * 运行指定渠道内容(CPU)广告
     */
    public void cpuAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        CpuAdListener cpuAdListener = null;
        if (callback != null) {
            cpuAdListener = (CpuAdListener) callback;
        }
        if (!initialized) {
            adLoader.failWithCallback(adInfo2.getChannelId(), placementId, adInfo2.getAppId(), adInfo2.getAdId(), 102, ErrorFormatter.formatError(adInfo2.getChannelId(), adInfo2.getChannelId(), 102, "sdk init error"), true, adInfo2);
            LogUtils.error(getSdkName(), new ErrorInfo2(102, String.format("sdk init error [%s]", getChannel())));
            return;
        }
        CpuAdAdapter cpuAdAdapter = new CpuAdAdapter(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, adInfo2, cpuAdListener);
        cpuAdAdapter.setup(adLoader);
        cpuAdAdapter.prepareRequest().loadAd();
    }

    /**
     * 获取渠道id
     */
    @Override
    public String getChannel() {
        return SdkNames.getChannel();
    }

    @Override
    public String getPackageName() {
        return SdkNames.getPackageName();
    }

    /**
     * 获取sdk版本
     */
    @Override
    public String getVersion() {
        return SdkNames.getVersion();
    }

    /**
     * 获取sdk名称
     */
    @Override
    public String getSdkName() {
        return SdkNames.getSdkName();
    }
}
