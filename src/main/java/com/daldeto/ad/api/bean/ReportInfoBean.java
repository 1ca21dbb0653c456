/*
 * Holds one report-url entry of the init response, read from the JSON keys url, type, appid and
 * id. FunctionConfig.getReportInfo returns the entries whose type matches a given platform.
 */
package com.daldeto.ad.api.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class ReportInfoBean implements Serializable {
    /**
     * 后台具体上报url
     */
    private String reportUrl;
    /**
     * 平台类型
     */
    private String platformType;

    private String appId;
    /**
     * 主键id
     */
    private String id;

    public static ReportInfoBean toBean(String jsonString) {
        ReportInfoBean rb = new ReportInfoBean();
        try {
            // Missing keys become empty strings. Malformed JSON leaves all four fields null, and
            // such an entry never matches a platform type in getReportInfo.
            JSONObject jo = new JSONObject(jsonString);
            rb.reportUrl = jo.optString("url");
            rb.platformType = jo.optString("type");
            rb.appId = jo.optString("appid");
            rb.id = jo.optString("id");
        } catch (Throwable ignored) {
        }
        return rb;
    }

    public String getAppId() {
        return appId;
    }

    public String getId() {
        return id;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    @Override
    public String toString() {
        return "ReportInfoBean{" +
                "reportUrl='" + reportUrl + '\'' +
                ", platformType='" + platformType + '\'' +
                ", appId='" + appId + '\'' +
                ", id='" + id + '\'' +
                '}';
    }


}
