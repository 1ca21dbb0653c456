/*
 * Opens an ad's click target through the shared UrlOpener, which gets a fresh AdInfo holding the
 * URL and the caller's callback.
 */
package com.dormelor.sdk.library;

import android.content.Context;
import android.text.TextUtils;

public final class ClickTracker {
    public AdData splashConfig;

    public void sendClick(Context context, PlaybackCallback callback) {
        // Nothing happens without a config or while its invokeUrl is empty.
        if (splashConfig == null || TextUtils.isEmpty(splashConfig.invokeUrl)) {
            return;
        }

        AdInfo adInfo = new AdInfo();
        adInfo.url = splashConfig.invokeUrl;
        // UrlOpener keeps one static instance, and each call overwrites its adInfo and callback
        // before opening.
        if (UrlOpener.instance == null) {
            UrlOpener.instance = new UrlOpener();
        }

        UrlOpener opener = UrlOpener.instance;
        opener.adInfo = adInfo;
        opener.callback = callback;
        opener.openUrl(context);
    }

    public void sendClickWithUrl(Context context, PlaybackCallback callback, String clickUrl) {
        // This still requires a non-empty invokeUrl, even though the URL actually opened is
        // clickUrl.
        if (splashConfig == null || TextUtils.isEmpty(splashConfig.invokeUrl)) {
            return;
        }
        if (TextUtils.isEmpty(clickUrl)) {
            return;
        }

        AdInfo adInfo = new AdInfo();
        adInfo.url = clickUrl;
        if (UrlOpener.instance == null) {
            UrlOpener.instance = new UrlOpener();
        }

        UrlOpener opener = UrlOpener.instance;
        opener.adInfo = adInfo;
        opener.callback = callback;
        opener.openUrl(context);
    }


}
