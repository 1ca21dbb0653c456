// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: a rewarded video; the reward is its onAdFinish(COMPLETED).
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.AdType;

public class OWRewardedAd extends OWFullScreenAd {
    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        super(AdType.rewarded, placementId, listener);
    }

    public void destory() {
        dispatcher.release();
    }
}
