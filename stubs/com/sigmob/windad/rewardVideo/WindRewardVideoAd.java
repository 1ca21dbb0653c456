// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which can't be had here: a reward video; it shows by calling back (the
// SDK's own full-screen activity isn't here), and played to its end it rewards.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.SigmobStandIn;
import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindRewardVideoAd extends SigmobStandIn.Ad {
    public WindRewardVideoAdListener listener;
    public Map<String, String> showOptions;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        super(request);
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void show(Map<String, String> options) {
        showOptions = options;
        showIn(null);
    }

    protected void onLoaded() {
        listener.onRewardAdPreLoadSuccess(request.placementId);
        listener.onRewardAdLoadSuccess(request.placementId);
    }

    protected void onLoadError(WindAdError error) {
        listener.onRewardAdPreLoadFail(request.placementId);
        listener.onRewardAdLoadError(error, request.placementId);
    }

    protected void onShown() {
        listener.onRewardAdPlayStart(request.placementId);
    }

    protected void click() {
        listener.onRewardAdClicked(request.placementId);
    }

    protected void complete() {
        listener.onRewardAdRewarded(new WindRewardInfo(), request.placementId);
        listener.onRewardAdPlayEnd(request.placementId);
    }

    protected void close() {
        listener.onRewardAdClosed(request.placementId);
    }
}
