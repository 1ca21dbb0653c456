package com.belvovik.sdk.api.splash;

/** What the app hears of a splash ad loaded by SplashAdLoader2.loadSplash. */
public interface AcSplashAdListener {
    void onLoaded();

    void onExposure();

    void onClick();

    void onClose();

    void onError(int code, String message, String detail);
}
