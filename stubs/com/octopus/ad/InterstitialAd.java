// Stand-in for the Octopus ad SDK (com.octopus.ad), which can't be had here: an interstitial, shown as a plain View over the activity's content.
package com.octopus.ad;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd extends OctopusStandIn.Ad {
    final InterstitialAdListener listener;

    public InterstitialAd(Context context, String adId, InterstitialAdListener listener) {
        super(adId);
        this.listener = listener;
    }

    public void show(Activity activity) {
        showIn(activity.findViewById(android.R.id.content));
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
    }

    void click() {
        listener.onAdClicked();
    }

    void close() {
        listener.onAdClosed();
    }
}
