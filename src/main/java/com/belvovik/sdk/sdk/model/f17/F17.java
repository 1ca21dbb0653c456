package com.belvovik.sdk.sdk.model.f17;

import android.app.Activity;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import ad.base.BaseAdAdapter;
import ads3.FlowAd;
import ads3.InterstitialAd2;
import ads3.RewardAd;
import ads3.SplashAd2;
import callback.AdLoadCallback;
import com.dormelor.sdk.DormeLorConf;
import dormelor.DormeLorConfig;
import listener.BannerAdListener2;
import listener.FlowAdListener;
import listener.FullScreenAdListener;
import listener.RewardAdListener;
import model.AdInfo2;

/** The FN channel (platform 17): starts the bundled FN SDK and runs its splash, interstitial, reward and flow ads. */
public class F17 extends BaseAdAdapter {

    @Override
    public void initChannel(Activity activity, String appId, AdInfo2 adInfo2) throws Throwable {
        if (DormeLorConf.config() == null || !DormeLorConf.config().getIsInitializeSkd()) {
            new DormeLorConf.Builder().setAppId(appId).build().init(activity, new DormeLorConf.Listener() {
            });
            // FN starts on a thread of its own: its loads wait for it, as waitForInitialization does
            for (int i = 0; i < 200 && !DormeLorConf.config().getIsInitializeSkd(); i++) {
                Thread.sleep(10);
            }
        }
        adInfo2.setSdkVersion(DormeLorConfig.getSdkVersion());
    }

    @Override
    public void _splashAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        SplashAd2 splashAd2 = new SplashAd2(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, adInfo2, (FullScreenAdListener) callback);
        splashAd2.setup(adLoader);
        splashAd2.initChannel().loadAd();
    }

    @Override
    public void _interstitialAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        InterstitialAd2 interstitialAd2 = new InterstitialAd2(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, (RewardAdListener) callback);
        interstitialAd2.setup(adLoader);
        interstitialAd2.init().load();
    }

    @Override
    public void _rewardAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        RewardAd rewardAd = new RewardAd(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, (BannerAdListener2) callback);
        rewardAd.setup(adLoader);
        rewardAd.init().load();
    }

    @Override
    public void _flowAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        FlowAd flowAd = new FlowAd(activity, getSdkName(), getChannel(), getPackageName(), placementId, adInfo2, adLoader.getConfig().getAdNum(), (FlowAdListener) callback);
        flowAd.setup(adLoader);
        flowAd.init().load();
    }

    @Override
    public String getChannel() {
        return DormeLorConfig.getPlatformId();
    }

    @Override
    public String getPackageName() {
        return DormeLorConfig.getPackageName();
    }

    @Override
    public String getSdkName() {
        return DormeLorConfig.getSdkCode();
    }

    @Override
    public String getVersion() {
        return DormeLorConfig.getSdkVersion();
    }
}
