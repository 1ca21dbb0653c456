package com.dormelor.sdk.api;

/**
 * Callbacks for FnReward. Calling show() before loading finishes produces failure code 50204.
 */
public interface FnRewardListener {
    /**
     * 加载激励视频成功
     */
    void onLoad();

    /**曝光广告*/
    void onExpose();

    /**
     * 激励视频播放中错误
     * @param code 状态码
     * @param reqId 请求ID
     * @param msg 错误信息
     */
    void onError(int code, String reqId, String msg);

    /**
     * 激励视频广告开始播放
     */
    void onShow();

    /**
     * 用户点击视频
     */
    void onClick();

    /**
     * 常规视频广告播放完毕
     */
    void onComplete();

    /**
     * 用户播放完成获得奖励
     */
    void onReward();

    /**
     * 用户关闭广告投流
     */
    void onClose();
}
