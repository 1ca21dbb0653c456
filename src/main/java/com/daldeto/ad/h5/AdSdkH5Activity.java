package com.daldeto.ad.h5;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldeto.ad.custom_ad.AdapterCustomSplashAdLoader;

/**
 * 广告落地页：在 WebView 中打开 url_str；关闭时通知开屏广告关闭
 */
public class AdSdkH5Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url_str"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdapterCustomSplashAdLoader.AdCloseListener listener = AdSdkH5Helper.getSplashAdListener();
        AdSdkH5Helper.releaseSplashAdListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
