package com.belroto.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.belroto.ad.AdInfo2;

import org.json.JSONObject;

/** The task page's web view; the page talks to the app through the "Client" bridge. */
public class CommonWebView extends FrameLayout {

    private final WebView webView;
    private CommonWebViewClient client = new CommonWebViewClient();
    private CommonWebChromeClient chromeClient = new CommonWebChromeClient();
    private CommonWebViewListener listener;
    private boolean promptDownload;
    private boolean touchByUser;

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The X5 engine is not in this build: both use the system WebView. */
    public void initWebView(boolean useX5) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                client.onPageStarted(CommonWebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(CommonWebView.this, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client.shouldOverrideUrlLoading(CommonWebView.this, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                client.onReceivedSslError(CommonWebView.this, handler, error);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                chromeClient.onProgressChanged(CommonWebView.this, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                chromeClient.onReceivedTitle(CommonWebView.this, title);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String disposition, String mimeType, long length) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!promptDownload) {
                    getContext().startActivity(intent);
                    return;
                }
                new AlertDialog.Builder(getContext()).setMessage(url).setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> getContext().startActivity(intent)).show();
            }
        });
    }

    public void setPromptDownload(boolean promptDownload) {
        this.promptDownload = promptDownload;
    }

    public void setCommonWebViewClient(CommonWebViewClient client) {
        this.client = client;
    }

    public void setCommonWebChromeClient(CommonWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    public void setCommonWebViewListener(CommonWebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        webView.setOnTouchListener(touchListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchByUser = true;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBackOrForward(int steps) {
        webView.goBackOrForward(steps);
    }

    public BackForwardList copyBackForwardList() {
        return new BackForwardList(webView.copyBackForwardList());
    }

    /** The next page load comes from the user (not a redirect). */
    public void setTouchByUser() {
        touchByUser = true;
    }

    public boolean isTouchByUser() {
        return touchByUser;
    }

    public void resetTouchState() {
        touchByUser = false;
    }

    /** Tells the page the task's state (6 running, 7 done). */
    public void report2Web() {
        if (listener != null) {
            webView.evaluateJavascript("if(window.dispatch){window.dispatch('taskState'," + listener.getTaskState() + ")}", null);
        }
    }

    /** Opens the bridge between the page and the listener. */
    public void registerEventBus() {
        webView.addJavascriptInterface(new JsBridge(), "Client");
    }

    public void unregisterEventBus() {
        webView.removeJavascriptInterface("Client");
    }

    /** The page's calls (window.Client.*), run on the main thread. */
    public final class JsBridge {

        private void run(Runnable call) {
            post(() -> {
                if (listener != null) {
                    call.run();
                }
            });
        }

        @JavascriptInterface public void onPageReady() { run(() -> listener.onPageReady()); }
        @JavascriptInterface public void onPageRefresh() { run(() -> listener.onPageRefresh()); }
        @JavascriptInterface public void onPageShow() { run(() -> listener.onPageShow()); }
        @JavascriptInterface public void onPageHide() { run(() -> listener.onPageHide()); }
        @JavascriptInterface public void onClosePage() { run(() -> listener.onClosePage()); }
        @JavascriptInterface public void closeAd() { run(() -> listener.closeAd()); }
        @JavascriptInterface public void onSkipAd() { run(() -> listener.closeAd()); }
        @JavascriptInterface public void onFilterDisabled() { run(() -> listener.onFilterDisabled()); }
        @JavascriptInterface public void onAdInfo(String json) { run(() -> { try { listener.onAdInfo(new AdInfo2(new JSONObject(json))); } catch (Exception e) { } }); }
        @JavascriptInterface public void onHelpConfig(String json) { run(() -> listener.onHelpConfig(json)); }
        @JavascriptInterface public void onDzadConfig(String json) { run(() -> listener.onDzadConfig(json)); }
        @JavascriptInterface public void onJsEvent(String action) { run(() -> listener.onJsEvent(action)); }
        @JavascriptInterface public void onTaskReset(String data) { run(() -> listener.onTaskReset(data)); }
        @JavascriptInterface public void onTaskPageLoaded(String data) { run(() -> listener.onTaskPageLoaded(data)); }
        @JavascriptInterface public void onRequestAdInfo(String callback) { run(() -> listener.onRequestAdInfo(callback)); }
    }

    public interface CommonWebViewListener {

        void onPageReady();

        /** The page restarts the pre-countdown. */
        void onPageRefresh();

        void onPageShow();

        void onPageHide();

        void onClosePage();

        void closeAd();

        void onFilterDisabled();

        void onAdInfo(AdInfo2 adInfo);

        void onHelpConfig(String json);

        void onDzadConfig(String json);

        void onJsEvent(String action);

        void onTaskReset(String data);

        void onTaskPageLoaded(String data);

        void onRequestAdInfo(String callback);

        int getTaskState();
    }

    public static class CommonWebViewClient {

        public void onPageStarted(CommonWebView view, String url, Bitmap favicon) {
        }

        public void onPageFinished(CommonWebView view, String url) {
        }

        public boolean shouldOverrideUrlLoading(CommonWebView view, String url) {
            return false;
        }

        public void onReceivedSslError(CommonWebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    public static class CommonWebChromeClient {

        public void onProgressChanged(CommonWebView view, int progress) {
        }

        public void onReceivedTitle(CommonWebView view, String title) {
        }
    }

    public static final class BackForwardList {

        private final WebBackForwardList list;

        BackForwardList(WebBackForwardList list) {
            this.list = list;
        }

        public int getSize() {
            return list.getSize();
        }

        public WebHistoryItem getItemAtIndex(int index) {
            return list.getItemAtIndex(index);
        }
    }
}
