package com.fl.saas.api.mixNative;

/**
 * 信息流广告
 */
public interface NativeAd {
}
