package com.daldeto.ad.ad.listener;

import com.daldeto.ad.ad.AdListener;
import com.daldeto.ad.ad.bean.ZFUnifiedAdInfo;
import com.daldeto.ad.exception.ZFAdError;

/**
 * 统一获取广告信息
 */
public abstract class ZFUnifiedADListener implements AdListener<ZFUnifiedAdInfo> {

    @Override
    public void onAdReady(ZFUnifiedAdInfo unifiedAdInfo) {

    }

    /**
     * 接收到广告
     *
     * @param unifiedAdInfo unifiedAdInfo
     */
    @Override
    public void onAdReceive(ZFUnifiedAdInfo unifiedAdInfo) {

    }

    /**
     * 接收成功后回调
     *
     * @param list 接收到的广告信息
     */
    public abstract void onADLoaded(ZFUnifiedAdInfo list);

    /**
     * 广告点击事件
     *
     * @param adInfo adInfo
     * @param s      s
     */
    public abstract void onAdClick(ZFUnifiedAdInfo adInfo, String s);

    /**
     * This single-argument click is an empty override. The two-argument variant is abstract, so
     * subclasses handle clicks there. Failures are also ignored unless onAdFailed is overridden.
     */
    @Override
    public void onAdClick(ZFUnifiedAdInfo unifiedAdInfo) {

    }

    /**
     * 广告失败
     *
     * @param adError adError
     */
    @Override
    public void onAdFailed(ZFAdError adError) {

    }

}
