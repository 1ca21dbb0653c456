/*
 * Rewarded video ad with no settings of its own. Its constructor always passes false as the BaseAd
 * loading flag.
 */
package com.daldeto.ad.ad.impl;

import android.app.Activity;

import com.daldeto.ad.ad.BaseAd;
import com.daldeto.ad.ad.listener.ZFRewardVideoAdListener;

/**
 * @Package: com.daldeto.ad.ad.impl
 * @Description: 激励视频广告
 */
public final class ZFRewardVideoAd extends BaseAd<ZFRewardVideoAdListener>{
    public ZFRewardVideoAd(Activity activity) {
        super(activity,false);
    }
}
