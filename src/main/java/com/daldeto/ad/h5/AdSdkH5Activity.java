package com.daldeto.ad.h5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daldeto.ad.custom_ad.AdapterCustomSplashAdLoader;
import com.daldeto.ad.custom_ad.CustomReport;
import com.daldeto.ad.util.DialogUtils;

import java.util.HashMap;

/**
 * 广告落地页：在 WebView 中打开 url_str（X-Requested-With 为 PKG）；页面内的应用链接按 deeplink 打开，
 * 下载类广告可下载，isShowSureDialog 时先确认；关闭时通知开屏广告关闭。
 * 广告的 H5 追踪：页面加载完成 (40)、页面上的动作 (42: 1 打开应用链接, 2 下载; 无处给出这些编号)、页面关闭 (41)
 */
public class AdSdkH5Activity extends Activity {
    private final CustomReport report = AdSdkH5Helper.getH5Report();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isShowSureDialog = getIntent().getBooleanExtra("isShowSureDialog", false);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    return false;
                }
                report.h5ActionReport(1);
                AdSdkH5Helper.skipDeeplink(AdSdkH5Activity.this, url, null, isShowSureDialog, null);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                report.h5loadCompleteReport();
            }
        });
        if (getIntent().getBooleanExtra("isDownload", false)) {
            webView.setDownloadListener((url, userAgent, disposition, mimeType, length) -> {
                report.h5ActionReport(2);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!isShowSureDialog) {
                    startActivity(intent);
                    return;
                }
                DialogUtils.show(this, "是否下载应用", new AdSdkH5Helper.DialogCallback() {
                    @Override
                    public void sure() {
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                    }
                });
            });
        }
        setContentView(webView);
        HashMap<String, String> headers = new HashMap<>();
        String pkg = getIntent().getStringExtra("PKG");
        if (!TextUtils.isEmpty(pkg)) {
            headers.put("X-Requested-With", pkg);
        }
        webView.loadUrl(getIntent().getStringExtra("url_str"), headers);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        report.h5CloseReport();
        AdapterCustomSplashAdLoader.AdCloseListener listener = AdSdkH5Helper.getSplashAdListener();
        AdSdkH5Helper.releaseSplashAdListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
