// Stand-in for GroMore (Pangle's mediation), which can't be had here: the base of a custom network's reward loader; its call backs are recorded.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomLoader {
    public MediationRewardItem reward;

    public abstract void showAd(Activity activity);

    public void callRewardVideoAdShow() {
        events.add("show");
    }

    public void callRewardVideoAdClick() {
        events.add("click");
    }

    public void callRewardVideoSkippedVideo() {
        events.add("skip");
    }

    public void callRewardVideoComplete() {
        events.add("complete");
    }

    public void callRewardVideoAdClosed() {
        events.add("close");
    }

    public void callRewardVideoRewardVerify(MediationRewardItem item) {
        reward = item;
        events.add("reward");
    }
}
