// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which can't be had here: an interstitial; it shows by calling back (the
// SDK's own full-screen activity isn't here).
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.SigmobStandIn;
import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindNewInterstitialAd extends SigmobStandIn.Ad {
    public WindNewInterstitialAdListener listener;
    public Map<String, String> showOptions;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        super(request);
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show(Map<String, String> options) {
        showOptions = options;
        showIn(null);
    }

    protected void onLoaded() {
        listener.onInterstitialAdPreLoadSuccess(request.placementId);
        listener.onInterstitialAdLoadSuccess(request.placementId);
    }

    protected void onLoadError(WindAdError error) {
        listener.onInterstitialAdPreLoadFail(request.placementId);
        listener.onInterstitialAdLoadError(error, request.placementId);
    }

    protected void onShown() {
        listener.onInterstitialAdShow(request.placementId);
    }

    protected void click() {
        listener.onInterstitialAdClicked(request.placementId);
    }

    protected void close() {
        listener.onInterstitialAdClosed(request.placementId);
    }
}
