package com.belvovik.sdk.api.reward;

/** What the app hears of a reward video loaded by RewardAdManager.loadRewardAd. */
public interface AcRewardAdListener {
    void onLoaded();

    void onCached();

    void onShow();

    void onExpose();

    void onReward(String orderId);

    void onClick();

    void onComplete();

    void onClose();

    void onError(int code, String message, String detail);
}
