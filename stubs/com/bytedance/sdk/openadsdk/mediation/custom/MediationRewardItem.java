// Stand-in for GroMore (Pangle's mediation), which can't be had here: the reward a custom network's reward video reports.
package com.bytedance.sdk.openadsdk.mediation.custom;

import java.util.Map;

public interface MediationRewardItem {
    float getAmount();

    Map<String, Object> getCustomData();

    String getRewardName();

    boolean rewardVerify();
}
