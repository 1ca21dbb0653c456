package com.belvovik.sdk.api;

/**
 * 广告回调接口
 */
public interface AdCallback {

    /**
     * 广告展示
     */
    void onShow();

    /**
     * 广告点击
     */
    void onClicked();

    /**
     * 广告失败回调
     */
    void onFailure(String error);

}
