package com.dormelor.sdk.library;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormelor.sdk.activity.FnVideoTestActivity;

public final class VideoWebViewClient extends WebViewClient {

    public final FnVideoTestActivity activity;

    public VideoWebViewClient(FnVideoTestActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (AppLinkUtils.isAppLink(url)) {

            activity.localPath = url;
            if (!TextUtils.isEmpty(url)) {
                activity.launchHelper.sendClickWithUrl(activity,activity.playerCallback, url);
            }
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (AppLinkUtils.isAppLink(url)) {

            activity.localPath = url;
            if (!TextUtils.isEmpty(url)) {
                activity.launchHelper.sendClickWithUrl(activity,activity.playerCallback, url);
            }
        }
        return false;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
