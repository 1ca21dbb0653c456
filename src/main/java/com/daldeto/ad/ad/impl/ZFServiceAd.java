/*
 * Final banner ad subtype with no behaviour of its own. Each constructor forwards to the matching
 * ZFBannerAd constructor and inherits its container wrapping.
 */
package com.daldeto.ad.ad.impl;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class ZFServiceAd extends ZFBannerAd {
    public ZFServiceAd(Activity activity, ViewGroup container) {
        super(activity, container);
    }

    public ZFServiceAd(Activity activity, ViewGroup container, boolean isAsyncLoadingAd) {
        super(activity, container, isAsyncLoadingAd);
    }

    public ZFServiceAd(Fragment fragment, ViewGroup container) {
        super(fragment, container);
    }
}
