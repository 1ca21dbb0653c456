package com.dormelor.sdk.library;

public abstract class HttpHelper {
    public interface ResponseCallback {
        void onError(int code, String tag, String message);

        void onResponse(String tag, HttpResponse response);

        void onStatusChanged(int code, String tag, String message);
    }
}
