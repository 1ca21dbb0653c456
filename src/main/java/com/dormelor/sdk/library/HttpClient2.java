package com.dormelor.sdk.library;

import android.net.Uri;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.event.http.databean.FlowListResponse;
import com.dormelor.sdk.event.http.databean.RewardRequestResponse;
import com.dormelor.sdk.event.http.databean.SplashRequestResponse;

/** 向广告服务端发请求 (在后台线程), 解出 data 交给 DataCallback */
public abstract class HttpClient2 {

    public static void post(final String url, final String params, final DataCallback callback) {
        final String adsId = Uri.parse("?" + params).getQueryParameter("ads_id");
        final Class<?> type = url.endsWith("/dm/ifow_jc") ? FlowListResponse.class
                : url.endsWith("/dm/reward_jc") ? RewardRequestResponse.class : SplashRequestResponse.class;
        HttpGetRequest request = new HttpGetRequest(url, new HttpHelper.ResponseCallback() {
            @Override
            public void onError(int code, String tag, String message) {
                callback.onError(code, tag, message);
            }

            @Override
            public void onResponse(String tag, HttpResponse response) {
                Object data;
                try {
                    data = JsonResponseParser.parseResponse(response.body, type);
                } catch (Exception e) {
                    callback.onFailure(-1, tag, "数据解析失败");
                    return;
                }
                callback.onSuccess(tag, data);
            }

            @Override
            public void onStatusChanged(int code, String tag, String message) {
            }
        });
        request.headers = DormeLorConf.deviceInfo.headers();
        request.requestTag = adsId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                request.fetch(url + "?" + params, 0);
            }
        }).start();
    }
}
