// Stand-in for Kuaishou's KsRewardVideoAd (com.kwad.sdk.api), which can't be had here: shown as a plain View
// over the activity; the video starts at once, and KsStandIn plays the user (click, complete = reward then
// video end, skip, close).
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public class KsRewardVideoAd {
    private final String posId;
    private final int ecpm;
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(String posId) {
        this.posId = posId;
        this.ecpm = KsStandIn.price(posId);
    }

    public boolean isAdEnable() {
        return true;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        KsStandIn.post(() -> {
            View view = KsStandIn.cover(activity);
            long start = System.currentTimeMillis();
            KsStandIn.shown(posId, new KsStandIn.Ad() {
                public void click() {
                    listener.onAdClicked();
                }

                public void complete() {
                    listener.onRewardVerify();
                    listener.onVideoPlayEnd();
                }

                public void skip() {
                    listener.onVideoSkipToEnd(System.currentTimeMillis() - start);
                }

                public void close() {
                    KsStandIn.remove(view);
                    listener.onPageDismiss();
                }
            });
            listener.onVideoPlayStart();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> extraInfo);

        void onExtraRewardVerify(int extraRewardType);

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }
}
