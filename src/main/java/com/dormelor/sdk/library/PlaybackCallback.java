package com.dormelor.sdk.library;

/** 打开唤起地址的结果 */
public interface PlaybackCallback {
    void onFailure(String message);

    void onSuccess();

    void onFailure();
}
