// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: loads an interstitial for the position; it shows as a
// plain View over the activity's content.
package cn.haorui.sdk.core.ad.interstitial;

import android.app.Activity;

import cn.haorui.sdk.core.HaoruiStandIn;

public class InterstitialAdLoader {
    public final Activity activity;
    public final String posId;
    public final InterstitialAdListener listener;

    public InterstitialAdLoader(Activity activity, String posId, InterstitialAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        HaoruiStandIn.load(activity.findViewById(android.R.id.content), posId, listener, false);
    }
}
