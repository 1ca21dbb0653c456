package com.dormelor.sdk.library;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

/** 点击: 打开唤起地址 (无唤起地址时即落地页); 打不开时在广告的 WebView 里打开落地页 */
public final class AdClickHandler {

    public AdClickHandler(final WebView webView, Activity activity, final AdData adData, SdkListener listener) {
        ClickTracker tracker = new ClickTracker();
        tracker.splashConfig = adData;
        tracker.sendClick(activity, new PlaybackCallback() {
            @Override
            public void onFailure(String message) {
                onFailure();
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                    webView.loadUrl(adData.jumpUrl);
                }
            }
        });
    }
}
