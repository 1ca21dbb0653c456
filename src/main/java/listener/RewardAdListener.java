/*
 * Rewarded ad callbacks, each given AdInfo2, covering readiness, display, click, close, completion
 * and reward verification.
 */
package listener;

import callback.AdLoadCallback;
import model.AdInfo2;

public interface RewardAdListener extends AdLoadCallback {
    void onRewardReady(AdInfo2 adInfo2);
    void onRewardShow(AdInfo2 adInfo2);
    void onRewardClick(AdInfo2 adInfo2);
    void onRewardClose(AdInfo2 adInfo2);
    void onRewardComplete(AdInfo2 adInfo2);
    void onRewardVerify(AdInfo2 adInfo2);
}
