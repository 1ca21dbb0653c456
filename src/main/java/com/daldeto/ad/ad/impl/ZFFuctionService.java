/*
 * Banner ad subtype with no behaviour of its own. Each constructor forwards to the matching
 * ZFBannerAd constructor, so the container wrapping and refresh clamping come from there.
 */
package com.daldeto.ad.ad.impl;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ZFFuctionService extends ZFBannerAd {
    public ZFFuctionService(Activity activity, ViewGroup container) {
        super(activity, container);
    }

    public ZFFuctionService(Activity activity, ViewGroup container, boolean isAsyncLoadingAd) {
        super(activity, container, isAsyncLoadingAd);
    }

    public ZFFuctionService(Fragment fragment, ViewGroup container) {
        super(fragment, container);
    }
}
