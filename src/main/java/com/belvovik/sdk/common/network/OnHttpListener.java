package com.belvovik.sdk.common.network;

/**
 * 请求回调监听
 *
 * @param <T>
 */
public interface OnHttpListener<T> {

    /**
     * 响应成功
     */
    void onSuccess(String requestId, T response, String sign);
    /**
     * 响应成功
     */
    void onSuccess(String requestId, byte[] response, String sign);

    /**
     * 网络错误
     */
    void onError(String requestId, int code, String message);

    /**
     * 连接超时
     */
    void onTimeOut(String requestId, int code, String message);
}
