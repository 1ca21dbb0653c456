/*
 * Extracts the "data" field of a JSON response and decodes it into an object of the requested
 * class. When data is an empty object, it returns a fixed marker string instead.
 */
package com.dormelor.sdk.library;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseParser {
    public static JsonResponseParser instance;

    public static Object parseResponse(String jsonStr, Class<?> clazz) throws JSONException {
        JSONObject jSONObject = new JSONObject(jsonStr);
        String string = jSONObject.getString("data");
        // Callers must check the return type. data must have at least 8 characters here, otherwise
        // substring throws.
        if (TextUtils.isEmpty(string) || !string.equals("{}")) {
            // "data" holds an 8-character prefix followed by Base64-encoded JSON
            String substring = string.substring(8);
            jSONObject.toString();
            // Flag 0 is Base64.DEFAULT; trimming removes whitespace around the decoded JSON before
            // fastjson parses it.
            String trim = new String(Base64.decode(substring, 0)).trim();
            return JSON.parseObject(trim, clazz);
        } else {
            return "sucess";
        }
    }
}
