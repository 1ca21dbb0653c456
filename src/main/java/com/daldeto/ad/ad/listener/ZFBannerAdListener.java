/*
 * Banner listener base over ZFAdInfo; its ready and two-argument click callbacks are empty
 * defaults that subclasses may override.
 */
package com.daldeto.ad.ad.listener;

import com.daldeto.ad.ad.AdListener;
import com.daldeto.ad.ad.bean.ZFAdInfo;

/**
 * 横幅广告监听接口
 */
public abstract class ZFBannerAdListener implements AdListener<ZFAdInfo> {

    @Override
    public void onAdReady(ZFAdInfo adInfo) {

    }

    public void onAdClick(ZFAdInfo adInfo, String form) {

    }
}
