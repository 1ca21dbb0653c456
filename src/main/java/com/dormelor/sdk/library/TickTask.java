package com.dormelor.sdk.library;

import com.dormelor.sdk.activity.FnH5Activity;

import java.util.TimerTask;

/** H5 页每秒一次: 页面在前台时浏览秒数加一, 交给 tickHandler */
public final class TickTask extends TimerTask {
    public final FnH5Activity activity;

    public TickTask(FnH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.paused) {
            activity.progress++;
            activity.tickHandler.sendEmptyMessage(activity.progress);
        }
    }
}
