package com.dormelor.sdk.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

/** 点击: 打开唤起地址 (无唤起地址时即落地页); 没有能打开它的应用时在广告的 WebView 里打开落地页 */
public final class AdClickHandler {

    public AdClickHandler(WebView webView, Activity activity, AdData adData, SdkListener listener) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adData.invokeUrl)));
        } catch (ActivityNotFoundException e) {
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(adData.jumpUrl);
            }
        }
    }
}
