// Stand-in for the Octopus ad SDK (com.octopus.ad), which can't be had here: the listener of an interstitial.
package com.octopus.ad;

public interface InterstitialAdListener {
    void onAdLoaded();

    void onAdCacheLoaded(boolean isAdReady);

    void onAdFailedToLoad(int errorCode);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
