/*
 * Splash ad listener base over ZFAdInfo: onAdReady is an empty default, while subclasses must
 * implement onAdSkip and the countdown tick, which receives the milliseconds remaining.
 */
package com.daldeto.ad.ad.listener;

import com.daldeto.ad.ad.AdListener;
import com.daldeto.ad.ad.bean.ZFAdInfo;

/**
 * 开屏广告回调接口
 */
public abstract class ZFSplashAdListener implements AdListener<ZFAdInfo> {

    @Override
    public void onAdReady(ZFAdInfo adInfo) {

    }

    /**
     * 跳过看广告
     *
     * @param adInfo adInfo
     */
    public abstract void onAdSkip(ZFAdInfo adInfo);

    /**
     * 广告倒计时
     *
     * @param millisUntilFinished millisUntilFinished
     */
    public abstract void onAdTick(long millisUntilFinished);

}
