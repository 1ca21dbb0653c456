/*
 * Parses a generic server envelope and keeps result as whatever type the JSON held. Its typed
 * reads fall back to defaults instead of throwing.
 */
package com.daldeto.ad.api.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class ResponseBaseBean implements Serializable {
    private String msg;
    private Object result;

    public static ResponseBaseBean toBean(String jsonString) {
        ResponseBaseBean bb = new ResponseBaseBean();
        try {
            JSONObject jo = new JSONObject(jsonString);
            String msg = jo.optString("msg");
            bb.msg = msg;
            // opt keeps the raw value, which may be a String, Boolean, Number, JSONObject,
            // JSONArray or JSONObject.NULL, or null when the key is absent.
            Object result = jo.opt("result");
            bb.result = result;
        } catch (Throwable ignored) {

        }
        return bb;
    }

    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }

    public boolean isOk() {
        return msg != null && msg.toLowerCase().equals("ok");
    }

    public String objectToString() {
        try {
            // Any result that is not a string, including a nested object, gives an empty string.
            if (result != null && result instanceof String) {
                return (String) result;
            }
        } catch (Throwable e) {
        }
        return "";
    }

    public Boolean objectToBean() {
        try {
            // A JSON true or false is returned as is. A quoted string such as "true", or any other
            // type, gives false.
            if (result != null && result instanceof Boolean) {
                return (Boolean) result;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }
}
