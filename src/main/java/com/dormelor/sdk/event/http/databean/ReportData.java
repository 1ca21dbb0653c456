package com.dormelor.sdk.event.http.databean;

/** 上报内容: 广告信息, 出错时带错误码与信息 */
public class ReportData {
    public final AdBean adBean;
    public final int code;
    public final String message;

    public ReportData(AdBean adBean) {
        this(adBean, 0, "");
    }

    public ReportData(AdBean adBean, int code, String message) {
        this.adBean = adBean;
        this.code = code;
        this.message = message;
    }
}
