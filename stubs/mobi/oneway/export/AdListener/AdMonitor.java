// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: the listener of a full-screen ad.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public interface AdMonitor {
    void onAdReady();

    void onSdkError(OnewaySdkError error, String message);

    void onAdShow(String placementId);

    void onAdClick(String placementId);

    void onAdClose(String placementId, OnewayAdCloseType type);

    void onAdFinish(String placementId, OnewayAdCloseType type, String message);
}
