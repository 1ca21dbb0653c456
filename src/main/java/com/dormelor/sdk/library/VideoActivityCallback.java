package com.dormelor.sdk.library;

import com.dormelor.sdk.activity.FnVideoActivity;

public final class VideoActivityCallback implements ActionCallback {

    public final FnVideoActivity activity;

    public VideoActivityCallback(FnVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        FnVideoActivity videoActivity = activity;
        if (videoActivity.clickGate == null) {
            videoActivity.clickGate = new ClickGuard();
        }
        if (videoActivity.clickGate.allow()) {
            videoActivity.launchAction(false);
        }
    }
}
