package com.belvovik.sdk.sdk.model.f39;

import android.app.Activity;
import android.view.ViewGroup;

import com.daldeto.ad.ZFAdSdk;
import com.daldeto.ad.api.ApiManager;
import com.daldeto.ad.bean.ExtendChannel;

import java.util.Collections;

import ad.BaseAdLoader;
import ad.base.BaseAdAdapter;
import app.ad.zfcm.InterstitialAdLoader2;
import app.ad.zfcm.NativeAdLoader;
import app.ad.zfcm.SplashAdLoader2;
import callback.AdLoadCallback;
import listener.FlowAdListener;
import listener.FullScreenAdListener;
import listener.RewardAdListener;
import model.AdInfo2;

/** The ZF channel (platform 39): starts the bundled ZF SDK and runs its splash, interstitial and native ads. */
public class F39 extends BaseAdAdapter {

    @Override
    public void initChannel(Activity activity, String appId, AdInfo2 adInfo2) throws Throwable {
        if (!appId.equals(ZFAdSdk.getInstance().getAppId()) || !ApiManager.checkAdSdkInitStatus() && !ApiManager.isInitializing()) {
            // the channel's AES key comes with the entry; a load started before the init ends waits for it
            ZFAdSdk.getInstance().init(activity, appId, Collections.singletonList(new ExtendChannel("channel", adInfo2.getSecretKey())), null);
        }
        adInfo2.setSdkVersion(getVersion());
    }

    @Override
    public void _splashAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        SplashAdLoader2 splashAd = new SplashAdLoader2(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, adInfo2, (FullScreenAdListener) callback);
        splashAd.setup(adLoader);
        splashAd.initChannel();
        splashAd.start();
    }

    @Override
    public void _interstitialAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        InterstitialAdLoader2 interstitialAd = new InterstitialAdLoader2(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, adInfo2, (RewardAdListener) callback);
        interstitialAd.setup(adLoader);
        interstitialAd.initChannel();
        interstitialAd.start();
    }

    @Override
    public void _flowAd(BaseAdLoader adLoader, Activity activity, ViewGroup container, String placementId, AdInfo2 adInfo2, AdLoadCallback callback) {
        NativeAdLoader nativeAd = new NativeAdLoader(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, adInfo2, (FlowAdListener) callback);
        nativeAd.setup(adLoader);
        nativeAd.initChannel();
        nativeAd.start();
    }

    @Override
    public String getChannel() {
        return "39";
    }

    @Override
    public String getPackageName() {
        return "com.daldeto.ad";
    }

    @Override
    public String getSdkName() {
        return "ZF";
    }

    @Override
    public String getVersion() {
        // the ZF SDK names no version of its own; the plug-in registry takes none empty
        return "1.0";
    }
}
