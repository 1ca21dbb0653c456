/*
 * Handles an action in the H5 activity. Taps repeated too quickly are dropped. Otherwise the
 * shared reward callback, if set, is told about the exposure using the activity's video
 * parameters, and then the page content is loaded.
 */
package com.dormelor.sdk.library;

import com.dormelor.sdk.activity.FnH5Activity;
import com.dormelor.sdk.library.RewardAdController.RewardEventForwarder;

public final class H5ActivityCallback implements ActionCallback {
    public final FnH5Activity activity;

    public H5ActivityCallback(FnH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        FnH5Activity activity = this.activity;
        if (ClickThrottle.isRapidRepeat()) {
            return;
        }
        if (FnH5Activity.adCallback != null) {
            // The static callback must be a RewardEventForwarder, or the cast below throws.
            AdListener2 adListener2 = FnH5Activity.adCallback;
            String slotId = activity.videoParam.slotId;
            String requestId = activity.videoParam.requestId;
            String thAppId = activity.videoParam.thAppId;
            String thAdsId = activity.videoParam.thAdsId;
            ((RewardEventForwarder) adListener2).onExpose(slotId, requestId, thAppId, thAdsId);
        }
        activity.loadContent();
    }
}
