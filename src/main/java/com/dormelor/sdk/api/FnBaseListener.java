package com.dormelor.sdk.api;

/**
 * @description: 通用常规事件监听
 */
public interface FnBaseListener {

    /**
     * 按照api要求加载完成
     */
    void onLoaded();

    /**
     * 曝光广告
     */
    void onExposure();

    /**
     * 点击广告
     */
    void onClick();

    /**
     * 关闭广告
     */
    void onClose();

    /**
     * 请求失败
     *
     * @param code   状态码
     * @param reqId  请求ID
     * @param msg    msg
     */
    void onError(int code, String reqId, String msg);

}
