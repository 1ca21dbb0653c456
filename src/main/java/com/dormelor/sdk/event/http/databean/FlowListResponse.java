package com.dormelor.sdk.event.http.databean;

import java.util.List;

/** 信息流返回: 每条广告的字段同开屏 */
public class FlowListResponse {
    private List<SplashRequestResponse> list;

    public List<SplashRequestResponse> getList() {
        return list;
    }

    public void setList(List<SplashRequestResponse> list) {
        this.list = list;
    }
}
