// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: the listener of a reward video; it also hears the
// video's end and the reward.
package cn.haorui.sdk.core.ad.reward;

import java.util.Map;

import cn.haorui.sdk.core.loader.HRAdListener;

public interface RewardVideoAdListener extends HRAdListener<IRewardVideoAd> {
    void onVideoComplete();

    void onReward(Map<String, Object> params);
}
