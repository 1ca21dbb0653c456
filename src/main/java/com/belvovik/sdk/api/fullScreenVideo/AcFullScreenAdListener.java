package com.belvovik.sdk.api.fullScreenVideo;

/** What the app hears of a full-screen video loaded by FullScreenVideoAd.init. */
public interface AcFullScreenAdListener {
    void onLoad();

    void onPlayStart();

    void onSkipped();

    void onPlayEnd();

    void onClick();

    void onClose();

    void onError(int code, String message, String unitId);
}
