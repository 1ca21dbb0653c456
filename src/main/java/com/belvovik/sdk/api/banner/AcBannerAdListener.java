package com.belvovik.sdk.api.banner;

/**
 * 横幅广告回调
 */
public interface AcBannerAdListener {

    /** 广告曝光回调 */
    void onExposure();

    /** 广告点击回调 */
    void onClicked();

    /** 广告关闭回调 */
    void onClosed();

    /** 广告请求、渲染回调 */
    void onReceive();

    /** 广告错误回调 */
    void onError(int errorCode, String errorMsg, String requestId);
}
