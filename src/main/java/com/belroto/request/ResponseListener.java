/*
 * Callback pair through which a request reports success or failure.
 */
package com.belroto.request;

public interface ResponseListener {

    void onSuccess(int statusCode, int requestId, int retryCount, Object bodyObj);

    void onFailure(int statusCode, int requestId, Object bodyObj, Object mHttpRequest);
}
