/*
 * Thin entry point for banner ads: loadAd hands the activity, target layout, placement id and
 * listener unchanged to the shared BannerAdLoader instance.
 */
package com.belvovik.sdk.api.banner;

import android.app.Activity;
import android.view.ViewGroup;

import app.banner.BannerAdLoader;

public class AcBannerAd {

    public void loadAd(Activity activity, ViewGroup bannerLayout, String posId, AcBannerAdListener adListener) {
        BannerAdLoader.getInstance().load(activity, bannerLayout, posId, adListener);
    }
}
