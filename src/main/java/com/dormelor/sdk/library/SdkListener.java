package com.dormelor.sdk.library;

/** 落地页与 JS 预加载的宿主 (开屏等控制器) */
public interface SdkListener {
}
