// Stand-in for the outside video-cache proxy that FN's video screen plays through (a local caching proxy
// server): none runs here, so getProxyUrl hands back the URL it is given and the player reads it from the
// network; getCacheFile is the file that the proxy would keep for that URL (nothing writes it).
package com.dormelor.sdk.library;

import android.content.Context;

import java.io.File;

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
