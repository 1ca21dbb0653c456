/*
 * Connects the Octopus ad SDK to BaseAdAdapter for interstitial, reward video and splash formats.
 * Each format method casts the callback to that format's listener type (null stays null) and
 * builds the ad object with identity values from OctopusSdkInfo. It then calls setup with the
 * loader, then initChannel, then start. initChannel reads an Octopus static field first and
 * initialises Octopus with the app id from AdInfo2 and a controller. It then applies global
 * request settings and records the SDK version on AdInfo2.
 */
package com.belvovik.sdk.sdk.model.f29;

import android.app.Activity;
import android.view.ViewGroup;

import com.octopus.ad.Octopus;
import com.octopus.ad.OctopusAdSdkController;

import app.ads.octopus.OctopusInterstitial;
import app.ads.octopus.OctopusRewardVideo;
import app.ads.octopus.OctopusSplash;

import octopusconfig.OctopusSdkInfo;

import ad.BaseAdLoader;

import ad.base.BaseAdAdapter;

import callback.AdLoadCallback;

import listener.BannerAdListener2;
import listener.FullScreenAdListener;
import listener.RewardAdListener;

import model.AdInfo2;

public class F29 extends BaseAdAdapter {

    @Override
    public void _interstitialAd(BaseAdLoader adLoader, Activity activity,
                                ViewGroup container,
                                String placementId, AdInfo2 adInfo,
                                AdLoadCallback callback) throws Throwable {

        // A non-null callback of any other type throws ClassCastException before the ad object is
        // built, and no setup or start happens.
        RewardAdListener interstitialAdListener =
                callback != null ? ((RewardAdListener) callback) : null;
        OctopusInterstitial adAd = new OctopusInterstitial(activity, getSdkName(),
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

        // Reward requests are typed with BannerAdListener2 in this adapter, so the loader must
        // pass a callback of that type or null.
        BannerAdListener2 rewardAdListener =
                callback != null ? ((BannerAdListener2) callback) : null;
        OctopusRewardVideo adAd = new OctopusRewardVideo(activity, getSdkName(),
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
        OctopusSplash adAd = new OctopusSplash(activity,
                getSdkName(), getChannel(), getPackageName(), container,
                placementId, adInfo, splashAdListener);
        adAd.setup(adLoader);
        adAd.initChannel(); adAd.start();
    }

    @Override
    public void initChannel(Activity activity,
                            String placementId, AdInfo2 adInfo) throws Throwable {
        // 访问 SDK 类的静态字段，SDK 缺失时会抛出异常
        int unused = Octopus.c;
        // Each controller override below only returns the superclass value, so Octopus receives
        // the same values as from a plain OctopusAdSdkController.
        Octopus.init(activity, adInfo.getAppId(), new OctopusAdSdkController() {
            @Override
            public String getImei() {
                return super.getImei();
            }

            @Override
            public String getOaid() {
                return super.getOaid();
            }

            @Override
            public boolean isCanUsePhoneState() {
                return super.isCanUsePhoneState();
            }

        });
        //静默下载配置
        Octopus.setIsDownloadDirect(false);
        //配置广告请求的超时时间
        Octopus.setTimeout(1000);
        //不限制个性化广告
        Octopus.setLimitPersonalAds(false);
        // Reached only if init and the three settings calls returned without throwing. The version
        // comes from OctopusSdkInfo, the same source getVersion reads.
        adInfo.setSdkVersion(OctopusSdkInfo.version());
    }

    @Override
    public String getChannel() {
        return OctopusSdkInfo.channel();
    }

    @Override
    public String getPackageName() {
        return OctopusSdkInfo.packageName();
    }

    @Override
    public String getSdkName() {
        return OctopusSdkInfo.sdkName();
    }

    @Override
    public String getVersion() {
        return OctopusSdkInfo.version();
    }
}
