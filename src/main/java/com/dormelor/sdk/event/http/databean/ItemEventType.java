package com.dormelor.sdk.event.http.databean;

import java.io.Serializable;
import java.util.List;

/** 一类事件 (1 曝光, 2 点击, 3 关闭) 的监测地址 */
public class ItemEventType implements Serializable {
    private String type;
    private List<String> urls;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
