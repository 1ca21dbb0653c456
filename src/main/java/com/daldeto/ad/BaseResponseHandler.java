/*
 * Decodes a server response for the init and ad endpoints and passes it to overridable hooks.
 * Decrypted JSON with code 0 goes to onDataObject or onDataArray, and anything else goes to
 * onError, which routes codes 2450 and 2451 to onSpecialError and all other codes to onFailed.
 * Responses for other URLs skip decryption and go to onRawResponse. setUrl must be called before
 * handleResponse, because the URL decides which path is taken.
 */
package com.daldeto.ad;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseResponseHandler {

    public String url;

    public void onRequestStart() {
    }

    public void onError(int errorCode, String msg) {
        if (errorCode == 2450 || errorCode == 2451) {
            onSpecialError(errorCode, msg);
        } else {
            onFailed(errorCode, msg);
        }
    }

    public void onSpecialError(int errorCode, String msg) {
    }

    public void onFailed(int errorCode, String msg) {
    }

    public void onRawResponse(String response) {
    }

    public void onDataObject(JSONObject dataBody) {
    }

    public void onDataArray(JSONArray jsonarray) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void handleResponse(String response) {
        if (!isValidUrl()) {
            onRawResponse(response);
            return;
        }
        String responseJsonStr = CryptoUtil.decryptAes(response);
        if (TextUtils.isEmpty(responseJsonStr)) {
            onError(2450, "json = null");
            return;
        }
        JSONObject responseJson;
        try {
            responseJson = new JSONObject(responseJsonStr);
            // optInt yields 0 when code is absent, so a body without code is treated as success.
            int code = responseJson.optInt("code");
            String msg = responseJson.optString("msg");
            if (code == 0) {
                // A success without a data key is not handled here and falls through to the
                // generic invalid-data error below.
                if (responseJson.has("data")) {
                    String dataString = responseJson.getString("data");
                    if (TextUtils.isEmpty(dataString)) {
                        onError(2450, "data is empty");
                        return;
                    }
                    // For example, data {"a":1} goes to onDataObject, while data [1,2] goes to
                    // onDataArray.
                    if (dataString.startsWith("{")) {
                        JSONObject dataBody = responseJson.optJSONObject("data");
                        if (dataBody != null) {
                            onDataObject(dataBody);
                        } else {
                            onError(2450, "JSONObject reponse json data = null");
                        }
                        return;
                    }
                    JSONArray array = responseJson.optJSONArray("data");
                    if (array != null) {
                        onDataArray(array);
                        return;
                    } else {
                        onError(2450, "JSONArray reponse json data = null");
                        return;
                    }
                }
            } else {
                onError(code, msg);
                return;
            }
        } catch (Throwable ignored) {
        }
        onError(2450, "reponse json data invalid");

    }

    public final boolean isValidUrl() {
        boolean valid = false;
        if (!TextUtils.isEmpty(this.url)) {
            // This is a substring match, so URLs with extra query text still count.
            valid = this.url.contains(ApiUrls.initUrl) || this.url.contains(ApiUrls.adUrl);
        }

        return valid;
    }
}
