package com.dormelor.sdk.library;

import android.content.Context;
import android.text.TextUtils;

public final class ClickTracker {
    public AdData splashConfig;

    public void sendClick(Context context, PlaybackCallback callback) {
        if (splashConfig == null || TextUtils.isEmpty(splashConfig.invokeUrl)) {
            return;
        }

        ClickRequest adInfo = new ClickRequest();
        adInfo.url = splashConfig.invokeUrl;
        if (UrlOpener.instance == null) {
            UrlOpener.instance = new UrlOpener();
        }

        UrlOpener opener = UrlOpener.instance;
        opener.request = adInfo;
        opener.callback = callback;
        opener.load(context);
    }

    public void sendClickWithUrl(Context context, PlaybackCallback callback, String clickUrl) {
        if (splashConfig == null || TextUtils.isEmpty(splashConfig.invokeUrl)) {
            return;
        }
        if (TextUtils.isEmpty(clickUrl)) {
            return;
        }

        ClickRequest adInfo = new ClickRequest();
        adInfo.url = clickUrl;
        if (UrlOpener.instance == null) {
            UrlOpener.instance = new UrlOpener();
        }

        UrlOpener opener = UrlOpener.instance;
        opener.request = adInfo;
        opener.callback = callback;
        opener.load(context);
    }


}
