package com.dormelor.sdk.library;

import android.graphics.Bitmap;

import com.dormelor.sdk.activity.FnH5Activity;

/** H5 页的 Logo: 图片取到后放进 logoImage */
public final class LogoCallback implements ImageLoader2.ImageCallback {
    public final FnH5Activity activity;

    public LogoCallback(FnH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(final Bitmap bitmap) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.logoImage.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void onError() {
    }
}
