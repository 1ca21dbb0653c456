package com.dormelor.sdk.event.http.databean;

import java.io.Serializable;

/** 一次上报的广告信息 */
public class AdBean implements Serializable {
    private String appId;
    private String adId;
    private String thAppId;
    private String thAdsId;
    private String adsId;
    private String orderId;
    private String reportsUrl;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getThAppId() {
        return thAppId;
    }

    public void setThAppId(String thAppId) {
        this.thAppId = thAppId;
    }

    public String getThAdsId() {
        return thAdsId;
    }

    public void setThAdsId(String thAdsId) {
        this.thAdsId = thAdsId;
    }

    public String getAdsId() {
        return adsId;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getReportsUrl() {
        return reportsUrl;
    }

    public void setReportsUrl(String reportsUrl) {
        this.reportsUrl = reportsUrl;
    }
}
