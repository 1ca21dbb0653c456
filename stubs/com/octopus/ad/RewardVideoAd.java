// Stand-in for the Octopus ad SDK (com.octopus.ad), which can't be had here: a reward video, shown as a plain View over the activity's
// content; played to its end it rewards.
package com.octopus.ad;

import android.app.Activity;
import android.content.Context;

public class RewardVideoAd extends OctopusStandIn.Ad {
    final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adId, RewardVideoAdListener listener) {
        super(adId);
        this.listener = listener;
    }

    public void show(Activity activity) {
        showIn(activity.findViewById(android.R.id.content));
    }

    void onLoaded() {
        listener.onRewardVideoAdLoaded();
        listener.onRewardVideoCached(true);
    }

    void onFailed(int errorCode) {
        listener.onRewardVideoAdFailedToLoad(errorCode);
    }

    void onShown() {
        listener.onRewardVideoAdShown();
    }

    void click() {
        listener.onRewardVideoAdClicked();
    }

    void complete() {
        listener.onRewarded(new RewardItem());
        listener.onRewardVideoAdComplete();
    }

    void close() {
        listener.onRewardVideoAdClosed();
    }
}
