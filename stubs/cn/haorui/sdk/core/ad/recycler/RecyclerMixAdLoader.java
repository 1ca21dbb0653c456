// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: loads feed ads for the position; each is a plain View
// that is exposed once attached to a window.
package cn.haorui.sdk.core.ad.recycler;

import android.app.Activity;

import cn.haorui.sdk.core.HaoruiStandIn;

public class RecyclerMixAdLoader {
    public final Activity activity;
    public final String posId;
    public final int adCount;
    public final RecyclerMixAdListener listener;

    public RecyclerMixAdLoader(Activity activity, String posId, int adCount, RecyclerMixAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.adCount = adCount;
        this.listener = listener;
    }

    public void loadAd() {
        HaoruiStandIn.load(activity.findViewById(android.R.id.content), posId, listener, true);
    }
}
