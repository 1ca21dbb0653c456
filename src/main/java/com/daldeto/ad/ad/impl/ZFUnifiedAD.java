/*
 * Unified ad that adds no state to BaseAd. The convenience constructor can set the id and listener
 * at once, and skips whichever of them is null.
 */
package com.daldeto.ad.ad.impl;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.daldeto.ad.ad.BaseAd;
import com.daldeto.ad.ad.listener.ZFUnifiedADListener;

/**
 * @Package: com.daldeto.ad.ad.impl
 * @Description: 自定义模板
 */
public final class ZFUnifiedAD extends BaseAd<ZFUnifiedADListener> {
    public ZFUnifiedAD(Fragment fragment) {
        this(fragment.getActivity());
    }

    public ZFUnifiedAD(Activity activity) {
        super(activity);
    }

    public ZFUnifiedAD(Activity activity, boolean isAsyncLoadingAd) {
        super(activity, isAsyncLoadingAd);
    }

    public ZFUnifiedAD(Activity activity, String adId, ZFUnifiedADListener listener){
        this(activity);
        // A null id or listener is not passed on, so BaseAd keeps its own default for that value.
        if(adId != null)
            super.setZFAdId(adId);
        if (null != listener) {
            super.setZFAdListener(listener);
        }
    }
}
