/*
 * Runnable that starts LoadingService with the ad data as the "video_param" extra, but only when
 * the ad has a jump URL.
 */
package com.dormelor.sdk.library;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dormelor.sdk.service.LoadingService;

public final class StartLoadingTask implements Runnable {
    public final Activity activity;
    public final AdData videoParam;

    public StartLoadingTask(Activity activity, AdData videoParam) {
        this.activity = activity;
        this.videoParam = videoParam;
    }

    @Override
    public final void run() {
        if (!TextUtils.isEmpty(this.videoParam.jumpUrl)) {
            Intent intent = new Intent(this.activity, LoadingService.class);
            // putExtra needs AdData to be Parcelable or Serializable; the key must match what the
            // service reads.
            intent.putExtra("video_param", this.videoParam);
            activity.startService(intent);
        }
    }
}
