package cn.jl.ad.sdk;

import cn.jl.ad.sdk.jlapi.JlAdNative;
import cn.jl.ad.sdk.model.AdCode;
import cn.jl.ad.sdk.proto.Loader;

/**
 * 等动态库的 Loader 准备好后，交给它加载广告
 */
public class AdNativeImpl implements JlAdNative {

    public final ValueCallback loaderCallback;

    public AdNativeImpl(ValueCallback loaderCallback) {
        this.loaderCallback = loaderCallback;
    }

    @Override
    public void loadSplashAd(final AdCode adCode, final SplashAdLoadListener listener) {
        loaderCallback.accept((ValueCallback<Loader>) loader -> {
            if (loader == null) {
                listener.onError(10003, "\u52a0\u8f7d\u5e7f\u544a\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u521d\u59cb\u5316\u914d\u7f6e");
            } else {
                loader.loadSplashAd(adCode, listener);
            }
        });
    }

    @Override
    public void loadRewardVideoAd(final AdCode adCode, final RewardVideoAdLoadListener listener) {
        loaderCallback.accept((ValueCallback<Loader>) loader -> {
            if (loader == null) {
                listener.onError(10003, "\u52a0\u8f7d\u5e7f\u544a\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u521d\u59cb\u5316\u914d\u7f6e");
            } else {
                loader.loadRewardVideoAd(adCode, listener);
            }
        });
    }

    @Override
    public void loadInterstitialAd(final AdCode adCode, final InterstitialAdLoadListener listener) {
        loaderCallback.accept((ValueCallback<Loader>) loader -> {
            if (loader == null) {
                listener.onError(10003, "\u52a0\u8f7d\u5e7f\u544a\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u521d\u59cb\u5316\u914d\u7f6e");
            } else {
                loader.loadInterstitialAd(adCode, listener);
            }
        });
    }
}
