package com.dormelor.sdk.library;

import android.graphics.Bitmap;
import android.view.View;

/** 开屏的摇一摇引导图 */
public final class ShakeImageCallback implements ImageLoader2.ImageCallback {
    public final SplashAdController owner;

    public ShakeImageCallback(SplashAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(final Bitmap bitmap) {
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.shakeHandImage.setImageBitmap(bitmap);
                owner.shakeLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onError() {
    }
}
