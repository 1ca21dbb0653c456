// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: loads a reward video for the position; it shows as a
// plain View over the activity's content.
package cn.haorui.sdk.core.ad.reward;

import android.app.Activity;

import cn.haorui.sdk.core.HaoruiStandIn;

public class RewardVideoLoader {
    public final Activity activity;
    public final String posId;
    public final RewardVideoAdListener listener;

    public RewardVideoLoader(Activity activity, String posId, RewardVideoAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        HaoruiStandIn.load(activity.findViewById(android.R.id.content), posId, listener, false);
    }
}
