package com.belvovik.sdk.common.network.databean;

import model.AdInfo2;

/** One event for a reporter: either the channel entry it concerns, or a position's failure (order, code, message). */
public class ReportData {
    private AdInfo2 adBean;
    private String orderId;
    private int code;
    private String message;
    private String adsId;

    public ReportData(AdInfo2 adBean) {
        this.adBean = adBean;
    }

    public ReportData(String orderId, int code, String message, String adsId) {
        this.orderId = orderId;
        this.code = code;
        this.message = message;
        this.adsId = adsId;
    }

    public AdInfo2 getAdBean() {
        return adBean;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAdsId() {
        return adsId;
    }
}
