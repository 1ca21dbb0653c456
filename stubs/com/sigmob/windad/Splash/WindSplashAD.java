// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which can't be had here: a splash ad, shown as a plain View in the container.
package com.sigmob.windad.Splash;

import android.view.ViewGroup;

import com.sigmob.windad.SigmobStandIn;
import com.sigmob.windad.WindAdError;

public class WindSplashAD extends SigmobStandIn.Ad {
    public final WindSplashADListener listener;
    public int bidFloor;
    public String currency;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        super(request);
        this.listener = listener;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void show(ViewGroup container) {
        showIn(container);
    }

    protected void onLoaded() {
        listener.onSplashAdLoadSuccess(request.placementId);
    }

    protected void onLoadError(WindAdError error) {
        listener.onSplashAdLoadFail(error, request.placementId);
    }

    protected void onShown() {
        listener.onSplashAdShow(request.placementId);
    }

    protected void click() {
        listener.onSplashAdClick(request.placementId);
    }

    protected void close() {
        listener.onSplashAdClose(request.placementId);
    }
}
