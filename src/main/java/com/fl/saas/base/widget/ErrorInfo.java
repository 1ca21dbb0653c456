package com.fl.saas.base.widget;

/**
 * 广告源的失败信息，合并后上报
 */
public class ErrorInfo {

    public String adv_id = "";
    public String tagid = "";
    public int code;
    public int errorType;
    public String msg = "";
}
