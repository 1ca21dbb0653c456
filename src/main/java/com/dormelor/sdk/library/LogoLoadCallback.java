package com.dormelor.sdk.library;

import android.graphics.Bitmap;

import com.dormelor.sdk.activity.FnVideoTestActivity;

/** 视频页的 Logo: 图片取到后放进 fnLogo */
public final class LogoLoadCallback implements ImageLoader2.ImageCallback {
    public final FnVideoTestActivity activity;

    public LogoLoadCallback(FnVideoTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(final Bitmap bitmap) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.fnLogo.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onError() {
    }
}
