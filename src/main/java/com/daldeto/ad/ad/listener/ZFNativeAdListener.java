package com.daldeto.ad.ad.listener;

import com.daldeto.ad.ad.AdListener;
import com.daldeto.ad.ad.bean.ZFNativeAdInfo;
import com.daldeto.ad.exception.ZFAdError;

import java.util.List;

/**
 * 自渲染广告监听接口
 */
public abstract class ZFNativeAdListener implements AdListener<ZFNativeAdInfo> {

    /**
     * Only readiness and single-ad receive have empty defaults. Subclasses must still implement
     * list receive, click and render failure.
     */
    @Override
    public void onAdReady(ZFNativeAdInfo adInfo) {

    }

    /**
     * 接收到返回值
     *
     * @param adInfoList onADLoaded ad返回ad的列表
     */
    public abstract void onAdReceive(List<ZFNativeAdInfo> adInfoList);

    /**
     * 接收到返回值
     *
     * @param adInfo 单条广告
     */
    @Override
    public void onAdReceive(ZFNativeAdInfo adInfo) {

    }

    /**
     * 广告点击事件
     *
     * @param adInfo adInfo
     * @param from   from
     */
    public abstract void onAdClick(ZFNativeAdInfo adInfo, String from);

    /**
     * 渲染错误回调
     *
     * @param nativeAdInfo     广告
     * @param zfAdError zfAdError
     */
    public abstract void onRenderFailed(ZFNativeAdInfo nativeAdInfo, ZFAdError zfAdError);

}
