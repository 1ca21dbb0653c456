package com.dormelor.sdk;

import android.content.Context;

import com.dormelor.sdk.library.CacheProxy;

/** 视频缓存代理 (一个应用一个) */
public final class DormeLorSdk {
    private static CacheProxy proxy;

    public static synchronized CacheProxy getProxy(Context context) {
        if (proxy == null) {
            proxy = new CacheProxy(context.getApplicationContext());
        }
        return proxy;
    }
}
