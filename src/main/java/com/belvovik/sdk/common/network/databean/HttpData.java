package com.belvovik.sdk.common.network.databean;

/** What a GetTask/PostTask got back: the HTTP or envelope code, its message, the whole reply and its sign. */
public class HttpData {
    private String detail;
    private int responseCode;
    private String jsonStr;
    private String sign;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
