/*
 * Deprecated listener with separate hooks for init success and failure.
 */
package cn.jl.ad.sdk;

/**
 * 初始化结果监听类【已废弃】
 */
@Deprecated
public interface IJlSDKListener {
    void onSdkInitSuccess();

    void onSdkInitFail();
}
