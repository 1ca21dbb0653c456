/*
 * Banner ad life-cycle callbacks, each given the ad's AdInfo2, on top of the result and error
 * methods from AdLoadCallback.
 */
package listener;

import callback.AdLoadCallback;
import model.AdInfo2;

public interface BannerAdListener2 extends AdLoadCallback {
    void onBannerLoad(AdInfo2 info2);
    void onBannerExpose(AdInfo2 info2);
    void onBannerShow(AdInfo2 info2);
    void onBannerClick(AdInfo2 info2);
    void onBannerClose(AdInfo2 info2);
    void onBannerDislike(AdInfo2 info2);
    void onBannerRefresh(AdInfo2 info2);
    void onBannerReady(AdInfo2 info2);
}
