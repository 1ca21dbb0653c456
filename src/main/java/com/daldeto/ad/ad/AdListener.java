package com.daldeto.ad.ad;

import com.daldeto.ad.ad.bean.ZFAdInfo;
import com.daldeto.ad.exception.ZFAdError;

/**
 * ZFAdSdk
 *
 * @description: 广告回调父类
 */
public interface AdListener<T extends ZFAdInfo> {
    /**
     * 正常响应
     *
     * @param ad : 广告类
     */
    void onAdReady(T ad);

    /**
     * Implementations must supply this as well as onAdReady, because the interface gives neither a
     * default body.
     */
    void onAdReceive(T ad);

    /**
     * 广告被点击
     */
    void onAdClick(T ad);

    /**
     * 广告已展示
     */
    void onAdExpose(T ad);

    /**
     * 广告被关闭
     */
    void onAdClose(T ad);

    /**
     * 广告请求失败
     *
     * @param error : 失败原因
     */
    void onAdFailed(ZFAdError error);
}
