package com.dormelor.sdk.library;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormelor.sdk.activity.FnH5Activity;

/** H5 页: 加载中与无网络的提示; 页面里的快应用地址交给 launcher 打开 */
public final class H5WebViewClient extends WebViewClient {

    public final FnH5Activity activity;

    public H5WebViewClient(FnH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (AppLinkUtils.isAppLink(url) && activity.launcher != null) {
            activity.launcher.sendClickWithUrl(activity, activity.videoListener, url);
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.noNetworkLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
