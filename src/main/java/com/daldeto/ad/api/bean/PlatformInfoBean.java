/*
 * Holds one platform entry of the init response: its type, app ids, priority, and the tip and
 * download flags that FunctionConfig reads. toBean maps the JSON keys name, type, appid,
 * thirdappid, download, tip, id, sort and expand onto the fields.
 */
package com.daldeto.ad.api.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * @说明: 平台信息
 **/
public class PlatformInfoBean implements Serializable {


    /**
     * 平台名称
     */
    private String platformName;
    /**
     * 平台类型
     */
    private String platformType;
    /**
     * appid
     */
    private String appId;

    /**
     * 第三方平台 id
     */
    private String thirdAppId;
    /**
     * 二次提示弹窗  是否显示 二次弹出提示窗
     * yes 显示
     * no 不显示
     * default  默认规则显示
     */
    private String tip;

    /**
     * 认证平台主键id
     */
    private String id;

    /**
     * 平台 show 操作 配置
     * apk 下载 默认为 apk 下载
     */
    private String download;

    // 该平台优先级：1优先级最高
    private int sort;

    /**
     * 返回的配置信息唯一ID
     */
    private String expand;

    public static PlatformInfoBean toBean(String jsonString) {
        PlatformInfoBean bb = new PlatformInfoBean();
        try {
            // Missing string keys become empty strings and a missing sort becomes 0. Only
            // malformed JSON leaves every string field null.
            JSONObject jo = new JSONObject(jsonString);
            bb.platformName = jo.optString("name");
            bb.platformType = jo.optString("type");
            bb.appId = jo.optString("appid");
            bb.thirdAppId = jo.optString("thirdappid");
            bb.download = jo.optString("download");
            bb.tip = jo.optString("tip");
            bb.id = jo.optString("id");
            // Lower values are ordered first by InitConfigBean.setPlatformInfoList, so 1 outranks
            // 2.
            bb.sort = jo.optInt("sort");
            bb.expand = jo.optString("expand");
        } catch (Throwable ignored) {
        }
        return bb;
    }

    public String getAppId() {
        return appId;
    }

    public String getDownload() {
        return download;
    }

    public String getExpand() {
        return expand;
    }

    public String getId() {
        return id;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformType() {
        return platformType;
    }

    public int getSort() {
        return sort;
    }

    public String getThirdAppId() {
        return thirdAppId;
    }

    public String getTip() {
        return tip;
    }

    @Override
    public String toString() {
        // tip and download are left out of this text.
        return "PlatformInfoBean{" +
                "platformName='" + platformName + '\'' +
                ", platformType='" + platformType + '\'' +
                ", appId='" + appId + '\'' +
                ", thirdAppId='" + thirdAppId + '\'' +
                ", id='" + id + '\'' +
                ", sort=" + sort +
                ", expand='" + expand + '\'' +
                '}';
    }
}
