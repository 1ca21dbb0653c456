// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: the listener of an interactive (rewarding) ad.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public interface OWInteractiveAdListener {
    void onAdReady();

    void onSdkError(OnewaySdkError error, String message);

    void onReward(String placementId);

    void onAdShow(String placementId);

    void onAdClose(String placementId, OnewayAdCloseType type);
}
