/*
 * Base for request parameter holders built around a JSONObject; trimOrEmpty turns null or empty
 * input into an empty string and trims any other input.
 */
package com.daldeto.ad;

import android.text.TextUtils;

import org.json.JSONObject;

public abstract class BaseParams {

    public JSONObject params = new JSONObject();

    public String trimOrEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value.trim();
    }

    public JSONObject getParams() {
        return this.params;
    }
}
