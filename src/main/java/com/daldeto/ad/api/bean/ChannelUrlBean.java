/*
 * Holds one channel entry of the init response, read from the JSON keys name and baseUrl.
 */
package com.daldeto.ad.api.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 渠道 基础url
 * 通过 name 获取 baseUrl，存入 name -> baseUrl 映射表，请求时获取 baseUrl
 **/
public class ChannelUrlBean implements Serializable {
    private String name; // 平台名称
    private String baseUrl; // 前缀url

    public static ChannelUrlBean toBean(String jsonString) {
        ChannelUrlBean bb = new ChannelUrlBean();
        try {
            // Missing keys become empty strings, which FunctionConfig.parseChannelUrlList rejects.
            // Malformed JSON leaves both fields null.
            JSONObject jo = new JSONObject(jsonString);
            bb.name = jo.optString("name");
            bb.baseUrl = jo.optString("baseUrl");
        } catch (Throwable ignored) {
        }
        return bb;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ChannelUrlBean{" +
                "name='" + name + '\'' +
                ", baseUrl='" + baseUrl + '\'' +
                '}';
    }
}
