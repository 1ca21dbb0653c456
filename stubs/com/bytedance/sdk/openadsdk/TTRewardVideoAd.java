// Stand-in for Pangle (CSJ, com.bytedance.sdk.openadsdk), which can't be had here: a reward video, shown by calling
// back (no Activity); played to the end, the reward is verified and then the video completes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd extends PangleStandIn.Ad {
    /** How long a loaded reward video may wait to be shown. */
    static final long VALID_MS = 60 * 60 * 1000L;

    final long expirationTimestamp = System.currentTimeMillis() + VALID_MS;
    RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        show();
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    @Override
    void onShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    void click() {
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    void skip() {
        if (listener != null) {
            listener.onSkippedVideo();
        }
    }

    @Override
    void complete() {
        if (listener != null) {
            listener.onRewardVerify(true, 0, "", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onVideoComplete();
        }
    }

    @Override
    void close() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
