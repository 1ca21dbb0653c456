/*
 * Adapts the WindAds SDK to the BaseAdAdapter contract. initChannel configures the shared WindAds
 * instance, inits it with the app id and secret key from AdInfo2, starts it and records the SDK
 * version. Each format method casts the loader's callback to that format's listener type and
 * builds the ad object with the SDK name, channel and package name from AdLog. It then calls setup
 * with the loader, then initChannel, then start.
 */
package com.belvovik.sdk.sdk.model.f2;

import android.app.Activity;
import android.view.ViewGroup;

import ads.sigmob.SigmobInterstitialAd;
import ads.sigmob.SigmobInterstitialAd2;
import ads.sigmob.SigmobRewardVideoAd;
import ads.sigmob.SigmobSplashAd;

import com.sigmob.windad.OnInitializationListener;
import com.sigmob.windad.OnStartListener;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

import ad.BaseAdLoader;

import ad.base.BaseAdAdapter;

import callback.AdLoadCallback;

import listener.BannerAdListener2;
import listener.FullScreenAdListener;
import listener.InterstitialAdListener2;
import listener.RewardAdListener;

import sigmobconfig.AdLog;

import model.AdInfo2;

public class F2 extends BaseAdAdapter {
    @Override
    public void _interstitialAd(BaseAdLoader adLoader, Activity activity,
                                ViewGroup container,
                                String placementId, AdInfo2 adInfo,
                                AdLoadCallback callback) throws Throwable {

        // A null callback gives a null listener. A non-null callback that is not a
        // RewardAdListener throws ClassCastException before any ad object exists.
        RewardAdListener interstitialAdListener =
                callback != null ? ((RewardAdListener) callback) : null;
        SigmobInterstitialAd2 adAd = new SigmobInterstitialAd2(activity, getSdkName(),
                getChannel(), getPackageName(), container, placementId, adInfo,
                interstitialAdListener);
        // Every format method ends with this sequence: setup binds the ad to the loader, then the
        // ad's own initChannel and start run.
        adAd.setup(adLoader);
        adAd.initChannel(); adAd.start();
    }

    @Override
    public void _rewardAd(BaseAdLoader adLoader, Activity activity,
                          ViewGroup container,
                          String placementId, AdInfo2 adInfo,
                          AdLoadCallback callback) throws Throwable {

        // Reward requests here are typed with BannerAdListener2, and the cast fails the same way
        // for a callback of any other type.
        BannerAdListener2 rewardAdListener =
                callback != null ? ((BannerAdListener2) callback) : null;
        SigmobRewardVideoAd adAd = new SigmobRewardVideoAd(activity, getSdkName(),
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
        SigmobSplashAd adAd = new SigmobSplashAd(activity,
                getSdkName(), getChannel(), getPackageName(), container,
                placementId, adInfo, splashAdListener);
        adAd.setup(adLoader);
        adAd.initChannel(); adAd.start();
    }

    @Override
    public void initChannel(final Activity activity,
                            String placementId, final AdInfo2 adInfo) throws Throwable {

        // Joins AdLog's package and class name; for example, a.b and C give a.b.C. If that class
        // cannot be found, ClassNotFoundException leaves through the throws clause and WindAds is
        // never touched.
        String className = String.format("%s.%s", AdLog.packageName(), AdLog.className());
        Class.forName(className); //确认 SDK 类存在，缺失时抛出异常
        WindAds ads = WindAds.sharedAds();

        String appId = adInfo.getAppId();
        String appKey = adInfo.getSecretKey();

        // The options carry the app id and secret key from adInfo. The user settings below go on
        // the shared instance before init is called.
        WindAdOptions windAdOptions = new WindAdOptions(appId, appKey);
        ads.setUserAge(18); //用户年龄
        ads.setAdult(true); //是否是成人
        ads.setPersonalizedAdvertisingOn(true); //是否开启个性化推荐
        ads.setIsAgeRestrictedUser(2); //是否是儿童用户
        ads.setUserGDPRConsentStatus(1);

        // 初始化
        initialized = ads.init(activity, windAdOptions, new OnInitializationListener() {
            // init's return value is stored in the inherited initialized field. This failure
            // branch only calls AdLog.tag and the message builder.
            @Override
            public void onInitializationFail(String errorMessage) {
                AdLog.tag();
                // 仅拼接错误信息，不输出
                new StringBuilder().append("Sig init fail. error:").append(errorMessage);
            }

            @Override
            public void onInitializationSuccess() {
                AdLog.tag();
            }
        });
        // 开始
        ads.start(new OnStartListener() {
            // start is called right after init, whatever init returned, and its listener also
            // reports only through AdLog.tag.
            @Override
            public void onStartFail(String errorMessage) {
                AdLog.tag();
                // 仅拼接错误信息，不输出
                new StringBuilder().append("Sig start fail. error:").append(errorMessage);
            }

            @Override
            public void onStartSuccess() {
                AdLog.tag();
            }
        });
        // Reached only when nothing above threw. It uses the same AdLog version that getVersion
        // returns.
        adInfo.setSdkVersion(AdLog.version());
    }

    /**
     * Not an override. It handles a full-screen video request with InterstitialAdListener2 and
     * SigmobInterstitialAd, using the same cast, construct, setup, initChannel and start sequence,
     * and it declares no checked exceptions.
     */
    public void fullScreenVideoAd(BaseAdLoader adLoader, Activity activity,
                                  ViewGroup container,
                                  String placementId, AdInfo2 adInfo,
                                  AdLoadCallback callback) {

        InterstitialAdListener2 interstitialAdListener =
                callback != null ? ((InterstitialAdListener2) callback) : null;
        SigmobInterstitialAd adAd = new SigmobInterstitialAd(activity,
                getSdkName(), getChannel(), getPackageName(), container,
                placementId, adInfo, interstitialAdListener);
        adAd.setup(adLoader);
        adAd.initChannel(); adAd.start();
    }

    @Override
    public String getChannel() {
        return AdLog.channel();
    }

    @Override
    public String getPackageName() {
        return AdLog.packageName();
    }

    @Override
    public String getSdkName() {
        return AdLog.sdkName();
    }

    @Override
    public String getVersion() {
        return AdLog.version();
    }
}
