// Stand-in for Kuaishou's KsLoadManager (com.kwad.sdk.api), which can't be had here: each load records the
// position id in KsStandIn and, on the main looper, answers the failure set for it or its ads (adNum of them
// for feed and draw), each carrying the eCPM set for the id.
package com.kwad.sdk.api;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        Object[] fail = KsStandIn.load(scene.posId);
        KsStandIn.post(() -> {
            if (fail != null) {
                listener.onError((Integer) fail[0], (String) fail[1]);
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            ads.add(new KsRewardVideoAd(scene.posId));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        Object[] fail = KsStandIn.load(scene.posId);
        KsStandIn.post(() -> {
            if (fail != null) {
                listener.onError((Integer) fail[0], (String) fail[1]);
                return;
            }
            List<KsInterstitialAd> ads = new ArrayList<>();
            ads.add(new KsInterstitialAd(scene.posId));
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        Object[] fail = KsStandIn.load(scene.posId);
        KsStandIn.post(() -> {
            if (fail != null) {
                listener.onError((Integer) fail[0], (String) fail[1]);
                return;
            }
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            ads.add(new KsFullScreenVideoAd(scene.posId));
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        Object[] fail = KsStandIn.load(scene.posId);
        KsStandIn.post(() -> {
            if (fail != null) {
                listener.onError((Integer) fail[0], (String) fail[1]);
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) {
                ads.add(new KsFeedAd(scene.posId));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        Object[] fail = KsStandIn.load(scene.posId);
        KsStandIn.post(() -> {
            if (fail != null) {
                listener.onError((Integer) fail[0], (String) fail[1]);
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < scene.adNum; i++) {
                ads.add(new KsDrawAd(scene.posId));
            }
            listener.onDrawAdLoad(ads);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        Object[] fail = KsStandIn.load(scene.posId);
        KsStandIn.post(() -> {
            if (fail != null) {
                listener.onError((Integer) fail[0], (String) fail[1]);
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId));
        });
    }

    /** The content page is built at once; its items show when its fragment is resumed. */
    public KsContentPage loadContentPage(KsScene scene) {
        KsStandIn.load(scene.posId);
        return new KsContentPage(scene.posId);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
