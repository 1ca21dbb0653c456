package com.dormelor.sdk.library;

import android.content.Intent;
import android.text.TextUtils;

import com.dormelor.sdk.activity.FnVideoTestActivity;
import com.dormelor.sdk.service.LoadingService;

public final class StartLoadingTask implements Runnable {
    public final FnVideoTestActivity activity;

    public StartLoadingTask(FnVideoTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(this.activity.videoParam.url)) {
            Intent intent = new Intent(this.activity, LoadingService.class);
            intent.putExtra("video_param", this.activity.videoParam);
            activity.startService(intent);
        }
    }
}
