// Stand-in for the Octopus ad SDK (com.octopus.ad), which can't be had here: a splash ad; it loads once made, and shows as a plain
// View in its container.
package com.octopus.ad;

import android.content.Context;
import android.view.ViewGroup;

public class SplashAd extends OctopusStandIn.Ad {
    public static final long DURATION = 5000;
    final ViewGroup container;
    final SplashAdListener listener;

    public SplashAd(Context context, String adId, ViewGroup container, SplashAdListener listener) {
        super(adId);
        this.container = container;
        this.listener = listener;
        loadAd();
    }

    public void showAd() {
        showIn(container);
    }

    void onLoaded() {
        listener.onAdLoaded();
        listener.onAdCacheLoaded(true);
    }

    void onFailed(int errorCode) {
        listener.onAdFailedToLoad(errorCode);
    }

    void onShown() {
        listener.onAdShown();
        listener.onAdTick(DURATION);
    }

    void click() {
        listener.onAdClicked();
    }

    void close() {
        listener.onAdClosed();
    }
}
