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
    void onSuccess(String httpUrl, T response, String sign);
    /**
     * 响应成功
     */
    void onSuccess(String httpUrl, byte[] response, String sign);

    /**
     * 网络错误
     */
    void onError(String httpUrl, int code, String message);

    /**
     * 连接超时
     */
    void onTimeOut(String httpUrl, int code, String message);
}
