// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: the listener of its own ad network's ads.
package com.dalrilor.ad;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int statusCode) {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdComplain(String value) {
    }
}
