/*
 * Holds a parsed ad response: toBean reads the top-level msg string and the result field, then
 * passes result as a string to CustomAdPosResult.toBean.
 */
package com.daldeto.ad.custom_ad.http;

import java.io.Serializable;

import org.json.JSONObject;

public class CustomAdBase implements Serializable {

    private String msg;
    private CustomAdPosResult adPosResult;

    /**
     * Never returns null. On unparseable input every exception is swallowed and a bean with both
     * fields null comes back, so callers must null-check getAdPosResult. A missing key gives an
     * empty string from optString rather than null.
     */
    public static CustomAdBase toBean(String jsonString) {
        CustomAdBase channelAdBase = new CustomAdBase();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String msg = jsonObject.optString("msg");
            String result = jsonObject.optString("result");
            CustomAdPosResult posResult = CustomAdPosResult.toBean(result);
            channelAdBase.setMsg(msg);
            channelAdBase.setAdPosResult(posResult);
        } catch (Throwable throwable) {

        }
        return channelAdBase;
    }

    public CustomAdPosResult getAdPosResult() {
        return adPosResult;
    }

    public String getMsg() {
        return msg;
    }

    public void setAdPosResult(CustomAdPosResult adPosResult) {
        this.adPosResult = adPosResult;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ChannelAdBase{" +
                "msg='" + msg + '\'' +
                ", adPosResult=" + adPosResult +
                '}';
    }
}
