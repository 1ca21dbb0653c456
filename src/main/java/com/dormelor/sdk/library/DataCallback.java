package com.dormelor.sdk.library;

/** 广告请求的结果: onSuccess 带广告位 id 与解出的数据, onFailure/onError 带错误码, 广告位 id 与信息 */
public interface DataCallback {
    void onSuccess(String adsId, Object data);

    void onFailure(int code, String adsId, String message);

    void onError(int code, String adsId, String message);
}
