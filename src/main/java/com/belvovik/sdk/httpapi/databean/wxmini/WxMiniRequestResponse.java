/*
 * Plain response holder extending HttpResponseData with four String fields (url, wx_mini_id,
 * wx_app_id and type), exposed through getters and setters that do no validation.
 */
package com.belvovik.sdk.httpapi.databean.wxmini;

import com.belvovik.sdk.common.network.core.HttpResponseData;

public class WxMiniRequestResponse extends HttpResponseData {

    private String url;
    private String wx_mini_id;
    private String wx_app_id;
    private String type;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getWx_app_id() {
        return wx_app_id;
    }

    public String getWx_mini_id() {
        return wx_mini_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWx_app_id(String wx_app_id) {
        this.wx_app_id = wx_app_id;
    }

    public void setWx_mini_id(String wx_mini_id) {
        this.wx_mini_id = wx_mini_id;
    }

    @Override
    public String toString() {
        // Each field is wrapped in single quotes, so a null field prints as 'null' in quotes.
        return "WxMiniRequestResponse{" +
                "url='" + url + '\'' +
                ", wx_mini_id='" + wx_mini_id + '\'' +
                ", wx_app_id='" + wx_app_id + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
