package com.belvovik.sdk.api.wxmini;

/**
 * 微信小程序跳转回调
 */
public interface AcWxMiniListener {

    /** 跳转成功回调 */
    void success();

    /** 错误回调 */
    void onError(int errorCode, String errorTag, String errorMsg);
}
