// Stand-in for the Octopus ad SDK (com.octopus.ad), which can't be had here: the listener of a reward video.
package com.octopus.ad;

public interface RewardVideoAdListener {
    void onRewardVideoAdLoaded();

    void onRewardVideoCached(boolean isAdReady);

    void onRewardVideoAdFailedToLoad(int errorCode);

    void onRewardVideoAdShown();

    void onRewardVideoAdClicked();

    void onRewarded(RewardItem item);

    void onRewardVideoAdComplete();

    void onRewardVideoAdClosed();
}
