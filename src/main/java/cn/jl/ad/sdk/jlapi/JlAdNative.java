package cn.jl.ad.sdk.jlapi;

import cn.jl.ad.sdk.model.AdCode;

/**
 * 广告加载类
 */
public interface JlAdNative {
    void loadSplashAd(AdCode adCode, SplashAdLoadListener listener);

    void loadRewardVideoAd(AdCode adCode, RewardVideoAdLoadListener listener);

    void loadInterstitialAd(AdCode adCode, InterstitialAdLoadListener listener);

    interface SplashAdLoadListener {
        void onError(int code, String msg);

        void onSplashAdLoad(JlSplash ad);
    }

    interface RewardVideoAdLoadListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(JlRewardVideo ad);
    }

    interface InterstitialAdLoadListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(JlInterstitial ad);
    }
}
