package com.dormelor.sdk.library;

/** 播放器事件: 开始加载, 开始播放, 画面出现, 进度 (总时长与剩余, 毫秒), 播完, 出错 */
public interface VideoEventListener {
    void onLoad();

    void onStarted();

    void onExpose();

    void onProgress(long total, long current);

    void onComplete();

    void onError();
}
