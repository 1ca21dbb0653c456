package com.dormelor.sdk.library;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** JS 预加载: 在隐藏的 WebView 里打开落地页, 载完后执行广告带来的 js_source */
public final class JsInjectHandler {

    public JsInjectHandler(WebView webView, final AdData adData, SdkListener listener) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript(adData.jsSource, null);
            }
        });
        webView.loadUrl(adData.jumpUrl);
    }
}
