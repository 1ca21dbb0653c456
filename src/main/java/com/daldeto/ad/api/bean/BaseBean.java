/*
 * Parses a server response envelope: msg decides success through isOk, and the result field, read
 * as a string, is both kept raw and parsed into an InitConfigBean.
 */
package com.daldeto.ad.api.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseBean implements Serializable {
    private String msg;
    private InitConfigBean initConfig;
    private String resultJson;

    public static BaseBean toBean(String jsonString) {
        BaseBean bb = new BaseBean();
        try {
            JSONObject jo = new JSONObject(jsonString);
            String msg = jo.optString("msg");
            bb.msg = msg;
            // optString returns a nested JSON object as its JSON text and an empty string when
            // result is absent, so InitConfigBean.toBean always gets a string.
            String result = jo.optString("result");
            bb.initConfig = InitConfigBean.toBean(result);
            bb.resultJson = result;
        } catch (Throwable ignored) {

        }
        return bb;
    }

    public boolean isOk() {
        // Matches ok in any letter case. A missing msg parses as an empty string and a malformed
        // body leaves msg null, and both give false.
        return msg != null && msg.toLowerCase().equals("ok");
    }

    public InitConfigBean getInitConfig() {
        return initConfig;
    }

    public String getMsg() {
        return msg;
    }

    public String getResultJson() {
        return resultJson;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "msg='" + msg + '\'' +
                ", initConfig=" + initConfig +
                '}';
    }
}
