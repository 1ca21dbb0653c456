/*
 * Interstitial callback interface typed to ZFInterstitialAdInfo; implementers must supply
 * onAdReady and a two-argument onAdClick.
 */
package com.daldeto.ad.ad.listener;

import com.daldeto.ad.ad.AdListener;
import com.daldeto.ad.ad.bean.ZFInterstitialAdInfo;

/**
 * 插屏广告回调接口
 */
public interface ZFInterstitialAdListener extends AdListener<ZFInterstitialAdInfo> {
    @Override
    void onAdReady(ZFInterstitialAdInfo adInfo);

    void onAdClick(ZFInterstitialAdInfo adInfo, String from);
}
