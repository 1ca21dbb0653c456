package com.dormelor.sdk.library;

import android.content.Context;

import java.io.File;

/**
 * 视频缓存代理。这里不起本地缓存代理: getProxyUrl 原样交回给它的地址, 播放器直接从网络读;
 * getCacheFile 是该地址在缓存目录里的文件 (没有代理写它, 所以不会存在)。
 */
public final class CacheProxy {
    private final File cacheDir;

    public CacheProxy(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public File getCacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()));
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
