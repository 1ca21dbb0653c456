package com.fl.saas.base.manager;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.common.saas.bean.AdSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 瀑布流的一层：本层广告数量、填充与失败、超时和请求间隔状态
 */
public class WaterfallHierarchyController {

    public int hierarchy;
    public int adNum;
    public int failNum;
    public Map<AdSource, AdapterAPI> successAds = new ConcurrentHashMap<>();
    private boolean reqNext = false;
    private boolean timeOut = false;

    public boolean isReqNext() {
        return reqNext;
    }

    public void setReqNext(boolean reqNext) {
        this.reqNext = reqNext;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public boolean isHasAd() {
        return !successAds.isEmpty();
    }

    /**
     * 本层超时或全部返回
     */
    public boolean isDone() {
        return timeOut || successAds.size() + failNum >= adNum;
    }
}
