package com.dormelor.sdk.library;

/**
 * Response callback that ignores errors, responses and status changes, for requests whose results
 * are not needed.
 */
public final class NoOpCallback implements HttpHelper.ResponseCallback {
    @Override
    public void onError(int code, String message, String responseBody) {
    }

    @Override
    public void onResponse(String url, HttpResponse response) {
    }

    @Override
    public void onStatusChanged(int oldAiLevel, String collectPeriodSecond, String url) {
    }
}
