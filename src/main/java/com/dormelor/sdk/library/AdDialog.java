package com.dormelor.sdk.library;

import android.os.CountDownTimer;

/** 开屏倒计时: 到时 (或点关闭) 收起开屏, 回调关闭 */
public final class AdDialog extends CountDownTimer {
    public SplashAdController owner;

    public AdDialog(SplashAdController owner, long millis) {
        super(millis, 1000);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        SplashAdController controller = owner;
        if (controller == null || !controller.isShowing) {
            return;
        }
        controller.isShowing = false;
        controller.container.removeView(controller.rootView);
        AdBase.sendMessage(controller.activity, controller.events, 8, null);
    }
}
