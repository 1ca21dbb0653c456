// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: an interstitial.
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.enums.AdType;

public class OWInterstitialAd extends OWFullScreenAd {
    public OWInterstitialAd(Activity activity, String placementId, OWInterstitialAdListener listener) {
        super(AdType.interstitial, placementId, listener);
    }
}
