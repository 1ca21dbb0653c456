// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: a splash ad, shown as a plain View in
// the container it is given.
package com.dalrilor.fusion;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BeiZiStandIn.Ad {
    public static final long DURATION = 5000;
    private final AdListener listener;

    public SplashAd(Context context, View skipView, String spaceId, AdListener listener, long timeout) {
        this.spaceId = spaceId;
        this.listener = listener;
    }

    public void loadAd(int widthDp, int heightDp) {
        load();
    }

    public void show(ViewGroup container) {
        showIn(container);
    }

    public int getECPM() {
        return price();
    }

    protected void onLoaded() {
        listener.onAdLoaded();
    }

    protected void onFailed(int errorCode) {
        listener.onAdFailedToLoad(errorCode);
    }

    protected void onShown() {
        listener.onAdShown();
        listener.onAdTick(DURATION);
    }

    protected void onClicked() {
        listener.onAdClicked();
    }

    protected void onClosed() {
        listener.onAdClosed();
    }
}
