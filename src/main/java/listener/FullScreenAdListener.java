/*
 * Five ad life-cycle callbacks taking AdInfo2; SplashAdLoader2 uses this type for its callback
 * field.
 */
package listener;

import callback.AdLoadCallback;
import model.AdInfo2;

public interface FullScreenAdListener extends AdLoadCallback {
    void onAdReady(AdInfo2 adInfo2);
    void onAdShow(AdInfo2 adInfo2);
    void onAdClick(AdInfo2 adInfo2);
    void onAdClose(AdInfo2 adInfo2);
    void onAdSkip(AdInfo2 adInfo2);
}
