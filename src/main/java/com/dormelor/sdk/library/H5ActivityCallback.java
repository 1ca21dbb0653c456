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
            AdListener2 adListener2 = FnH5Activity.adCallback;
            String str = activity.videoParam.slotId;
            String str2 = activity.videoParam.requestId;
            String str3 = activity.videoParam.thAppId;
            String str4 = activity.videoParam.thAdsId;
            ((RewardEventForwarder) adListener2).onExpose(str, str2, str3, str4);
        }
        activity.loadContent();
    }
}
