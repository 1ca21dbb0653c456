// Stand-in for the Octopus ad SDK (com.octopus.ad), which can't be had here: the listener of a splash ad.
package com.octopus.ad;

public interface SplashAdListener {
    void onAdLoaded();

    void onAdCacheLoaded(boolean isAdReady);

    void onAdFailedToLoad(int errorCode);

    void onAdShown();

    void onAdTick(long millisUntilFinished);

    void onAdClicked();

    void onAdClosed();
}
