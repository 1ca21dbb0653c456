package com.fl.saas.base.interfaces;

import com.fl.saas.config.exception.YdError;

public interface AdViewInterstitialListener {

    void onAdClick(String url);

    void onAdClosed();

    void onAdDisplay();

    void onAdFailed(YdError error);

    void onAdReady();
}
