package com.fl.saas.common.listener;

import org.json.JSONObject;

public interface SdkBidListener {

    void onSuccess(JSONObject json);

    void onFailed(String message);
}
