/*
 * Reward video listener base over ZFAdInfo whose ready, two-argument click and reward callbacks
 * are empty defaults for subclasses to override.
 */
package com.daldeto.ad.ad.listener;

import com.daldeto.ad.ad.AdListener;
import com.daldeto.ad.ad.bean.ZFAdInfo;

/**
 * 激励视频广告回调接口
 */
public abstract class ZFRewardVideoAdListener implements AdListener<ZFAdInfo> {

    @Override
    public void onAdReady(ZFAdInfo adInfo) {

    }

    public void onAdClick(ZFAdInfo adInfo, String formUser) {

    }

    /**
     * 激励视频奖励发放回调
     */
    public void onAdReward() {

    }
}
