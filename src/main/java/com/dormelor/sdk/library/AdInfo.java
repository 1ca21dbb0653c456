package com.dormelor.sdk.library;

/** 要打开的唤起地址 */
public final class AdInfo {
    public String url;
}
