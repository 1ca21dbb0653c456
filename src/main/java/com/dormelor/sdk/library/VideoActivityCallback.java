/*
 * Action callback that starts the video test activity's ad launch only when its click guard allows
 * it.
 */
package com.dormelor.sdk.library;

import com.dormelor.sdk.activity.FnVideoTestActivity;

public final class VideoActivityCallback implements ActionCallback {

    public final FnVideoTestActivity activity;

    public VideoActivityCallback(FnVideoTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        FnVideoTestActivity videoActivity = activity;
        // The guard is created on first use and then kept on the activity, so its state carries
        // across actions.
        if (videoActivity.clickGuard == null) {
            videoActivity.clickGuard = new ClickGuard();
        }
        if (videoActivity.clickGuard.isClickAllowed()) {
            videoActivity.launchAd(false);
        }
    }
}
