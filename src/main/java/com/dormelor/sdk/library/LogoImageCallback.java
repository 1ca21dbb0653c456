/*
 * Image loader callback that puts a downloaded bitmap into the fnLogo view of a banner ad.
 */
package com.dormelor.sdk.library;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dormelor.sdk.R;

public final class LogoImageCallback implements ImageLoader2.ImageCallback {
    public final BannerAdView owner;

    public LogoImageCallback(BannerAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(final Bitmap bitmap) {
        // The view is changed on the UI thread, because the loader may call back from another
        // thread.
        this.owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView imageView = owner.view.findViewById(R.id.fnLogo);
                imageView.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * A failed load leaves the logo image as it was.
     */
    @Override
    public void onError() {
    }
}
