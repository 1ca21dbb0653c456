/*
 * Interstitial ads that are shown on an Activity and track whether they have been shown or have
 * expired.
 */
package com.daldeto.ad.ad.bean;

import android.app.Activity;

public interface ZFInterstitialAdInfo extends ZFAdInfo {
    public void showInterstitial(Activity activity);
    /**
     * 是否已展示过
     */
    public boolean hasShown();

    public boolean hasExpired();
}
