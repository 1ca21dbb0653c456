package com.daldeto.ad;

import com.daldeto.ad.exception.ZFAdError;

/**
 * 激励视频页面回调给加载器
 */
public interface AdCallback {
    void onAdClick();

    void onAdClose();

    void onAdError(ZFAdError zfAdError);

    void onAdExpose();

    void onAdReward();
}
