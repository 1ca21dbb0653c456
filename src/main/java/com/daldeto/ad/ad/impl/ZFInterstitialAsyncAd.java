/*
 * Interstitial variant that can free its loader directly through releaseAd, using the mAdLoader
 * field inherited from BaseAd.
 */
package com.daldeto.ad.ad.impl;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * @Package: com.daldeto.ad.ad.impl
 * @Description: 插屏广告，异步加载
 */
public final class ZFInterstitialAsyncAd extends ZFInterstitialAd{
    public ZFInterstitialAsyncAd(Activity activity) {
        // Passes false as the BaseAd loading flag. The Fragment constructor instead reaches the
        // one-argument BaseAd constructor.
        super(activity,false);
    }

    public ZFInterstitialAsyncAd(Fragment fragment) {
        super(fragment);
    }

    public void releaseAd(){
        // mAdLoader is null when no loader is present, and then the call does nothing.
        if(mAdLoader != null)
            mAdLoader.release();
    }
}
