package com.daldeto.ad;

/**
 * 点击坐标上报信息
 */
public class ClickReportInfo {
    public String type;
    public String sizeText;
    public String rawTouchPoint;
    public String localTouchPoint;
}
