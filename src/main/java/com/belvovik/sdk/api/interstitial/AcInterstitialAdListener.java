package com.belvovik.sdk.api.interstitial;

/** What the app hears of an interstitial ad loaded by InterstitialAdLoader2.loadAd. */
public interface AcInterstitialAdListener {
    void onCached();

    void onOpen();

    void onExposure();

    void onClick();

    void onClose();

    void onError(String requestId, String message, int code);
}
