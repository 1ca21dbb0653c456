/*
 * Callbacks for a draw-ad request. They cover the loading stages (onRequest, then onLoaded with
 * the list of AcDrawData), per-ad click, exposure and video playback events that name the
 * AcDrawData concerned, a reward notice, and errors.
 */
package com.belvovik.sdk.api.draw;

import java.util.List;

public interface AcDrawAdListener {

    /**
     * 请求配置
     */
    void loadConfig(int videoUrl, int duration);
    /**
     * 广告请求成功
     */
    void onLoaded(List<AcDrawData> list);

    /**
     * 广告请求
     */
    void onRequest();

    /**
     * 广告点击
     */
    void onClick(AcDrawData acDrawData);

    /**
     * 广告展示
     */
    void onExposure(AcDrawData acDrawData);

    /**
     * 广告开始
     */
    void onVideoPlayStart(AcDrawData acDrawData);

    /**
     * 广告结束
     */
    void onVideoPlayEnd(AcDrawData acDrawData);

    /**
     * 视频播放出错
     */
    void onVideoPlayError(AcDrawData acDrawData);

    /**
     * 激励视频广告激励达成
     */
    void onReward();

    /**
     * 视频播放恢复
     */
    void onVideoPlayResume(AcDrawData acDrawData);

    /**
     * 视频播放暂停
     */
    void onVideoPlayPause(AcDrawData acDrawData);


    /**
     * Argument order is the code, then the message, then the request id.
     */
    void onError(int errorCode, String errorMsg, String requestId);
}
