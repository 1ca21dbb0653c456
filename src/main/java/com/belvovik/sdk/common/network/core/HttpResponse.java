/*
 * Singleton helper that reads the field named by HttpConf.dataField from a JSON response body.
 * parseToObject maps that field straight into a typed object through JsonUtils. parseNoPbToObject
 * removes padding and Base64-decodes the field before mapping it. parseProbuf Base64-decodes the
 * field to bytes and stores the body's sign in the shared instance for getSign, so each call
 * overwrites the previous sign. Each method throws JSONException when the body or a required field
 * is missing.
 */
package com.belvovik.sdk.common.network.core;

import android.text.TextUtils;
import android.util.Base64;

import device.info.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponse {
    private static final String TAG = HttpResponse.class.getName();
    private String sign;
    private int code;
    private String msg;
    private static HttpResponse instance;


    private HttpResponse() {

    }

    /**
     * 单例
     *
     * @return instance
     */
    public static HttpResponse getInstance() {
        if (instance == null) {
            instance = new HttpResponse();
        }
        return instance;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }


    public <T> T parseNoPbToObject(String content, Class<T> clazz) throws JSONException {
        JSONObject jsonObject = new JSONObject(content);
        HttpClient.debug(TAG, jsonObject.toString());
        String data = jsonObject.getString(HttpConf.dataField);
        String substr = data;
        // 去掉第20到28位的填充字符
        if (!TextUtils.isEmpty(data) && data.length()>28) {
            // Keeps everything except the 8 characters at indices 20 to 27: a 30-character value
            // keeps its first 20 and last 2, 22 in all; values of 28 characters or fewer are
            // decoded unchanged.
            substr = data.substring(0, 20) + data.substring(28);
        }
        String decode =new String(Base64.decode(substr.getBytes(), Base64.DEFAULT));
        return (T) JsonUtils.parseObject(decode, clazz);
    }

    public byte[] parseProbuf(String content) throws JSONException {
        JSONObject jsonObject = new JSONObject(content);
        String sign = jsonObject.getString(HttpConf.signField);
        setSign(sign);
        String data = jsonObject.getString(HttpConf.dataField);
        HttpClient.debug(TAG, "sourceStr=>"+data);
        // Drops the first 10 characters before decoding; a shorter value throws
        // StringIndexOutOfBoundsException.
        String substr = data.substring(10);
        HttpClient.debug(TAG, "substr:=>"+substr);
        return Base64.decode(substr, Base64.DEFAULT);
    }

    public <T> T parseToObject(String content, Class<T> clazz) throws JSONException {
        JSONObject jsonObject = new JSONObject(content);
        HttpClient.debug(TAG, jsonObject.toString());
        String data = jsonObject.getString(HttpConf.dataField);
        return (T) JsonUtils.parseObject(data, clazz);
    }

}
