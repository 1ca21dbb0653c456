// Stand-in for Baidu's RewardVideoAd (com.baidu.mobads.sdk.api), which can't be had here: load loads the ad for
// the id (loaded, then its video downloaded) or its failure from BaiduStandIn; show puts a plain View over the
// activity (shown); BaiduStandIn plays the user (click, complete = play completion then reward verified,
// skip, close).
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class RewardVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private volatile boolean ready;
    private int ecpm;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        Object[] fail = BaiduStandIn.load(adPlaceId);
        BaiduStandIn.post(() -> {
            if (fail != null) {
                listener.onAdFailed((String) fail[1]);
                return;
            }
            ecpm = BaiduStandIn.price(adPlaceId);
            ready = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        ready = false;
        BaiduStandIn.post(() -> {
            View view = BaiduStandIn.cover((Activity) context);
            BaiduStandIn.shown(adPlaceId, new BaiduStandIn.Ad() {
                float played; // the share of the video played: all of it once complete

                public void click() {
                    listener.onAdClick();
                }

                public void complete() {
                    played = 1f;
                    listener.playCompletion();
                    listener.onRewardVerify(true);
                }

                public void skip() {
                    BaiduStandIn.remove(view);
                    listener.onAdSkip(played);
                }

                public void close() {
                    BaiduStandIn.remove(view);
                    listener.onAdClose(played);
                }
            });
            listener.onAdShow();
        });
    }

    public String getECPMLevel() {
        return String.valueOf(ecpm);
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onAdLoaded();
    }
}
