package com.dormelor.sdk.library;

import android.graphics.Bitmap;

import com.dormelor.sdk.activity.FnVideoTestActivity;

/** 视频页的封面 (结束页): 图片取到后放进 videoImage */
public final class ImageCallback implements ImageLoader2.ImageCallback {
    public final FnVideoTestActivity activity;

    public ImageCallback(FnVideoTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(final Bitmap bitmap) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.videoImage.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onError() {
    }
}
