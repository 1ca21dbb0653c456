/*
 * Receives reward video events: load hands over the RewardVideoAd and onReward passes a reward
 * string. Show, click, completion and close arrive without data, and errors come through onError.
 */
package cn.jl.ad.sdk.ads.rewardvideo;

import cn.jl.ad.sdk.ads.CommonListener;

@Deprecated
public interface RewardVideoAdListener extends CommonListener {
    void onAdClicked();

    void onAdClosed();

    void onAdShow();

    void onReward(String reward);

    void onRewardVideoAdLoad(RewardVideoAd ad);

    void onVideoComplete();
}
