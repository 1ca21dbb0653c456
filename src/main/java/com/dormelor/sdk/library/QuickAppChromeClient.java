package com.dormelor.sdk.library;

import android.app.Activity;
import android.webkit.WebChromeClient;

/** 视频页快应用落地页的 WebChromeClient */
public final class QuickAppChromeClient extends WebChromeClient {
    public final Activity activity;

    public QuickAppChromeClient(Activity activity) {
        this.activity = activity;
    }
}
