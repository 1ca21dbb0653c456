/*
 * Runnable that sends one request on whatever thread runs it. It uses the global device headers
 * when present, or an empty map otherwise, and hands the result to the callback under the given
 * tag.
 */
package com.dormelor.sdk.library;

import com.dormelor.sdk.DormeLorConf;

import java.util.AbstractMap;
import java.util.HashMap;

public final class PostRequestTask implements Runnable {
    public final HttpHelper.ResponseCallback callback;
    public final String requestTag;
    public final String url;

    public PostRequestTask(String url, NoOpCallback callback, String requestTag) {
        this.url = url;
        this.callback = callback;
        this.requestTag = requestTag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AbstractMap map;
        HashMap hashMap = new HashMap();
        if (DormeLorConf.deviceInfo != null) {
             map = DormeLorConf.deviceInfo.headers();
        } else {
             map = hashMap;
        }
        String.format("请求[post] url=>%s ,  header=>%s", this.url, map.toString());
        HttpGetRequest httpGetRequest = new HttpGetRequest(this.url, this.callback);
        httpGetRequest.headers = map;
        httpGetRequest.requestTag = this.requestTag;
        // Attempt 1 means a timeout is reported as -2 at once, with no retry; HttpGetRequest makes
        // the request as a GET.
        httpGetRequest.fetch(this.url, 1);
    }
}
