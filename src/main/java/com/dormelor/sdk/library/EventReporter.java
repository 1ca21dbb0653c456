package com.dormelor.sdk.library;

import android.text.TextUtils;

import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.ItemEventType;
import com.dormelor.sdk.event.http.databean.ReportData;

import java.util.HashMap;
import java.util.List;

/** 按事件码上报到广告带来的上报地址 (reports_jc_url); 还没有广告时无处上报 */
public abstract class EventReporter {

    public static void report(int event, ReportData data) {
        AdBean bean = data.adBean;
        if (TextUtils.isEmpty(bean.getReportsUrl())) {
            return; // no ad yet, so no report address
        }
        HashMap map = new HashMap<>();
        map.put("event", "" + event);
        map.put("app_id", bean.getAppId());
        map.put("ad_id", bean.getAdId());
        map.put("ads_id", bean.getAdsId());
        map.put("th_app_id", bean.getThAppId());
        map.put("th_ads_id", bean.getThAdsId());
        map.put("order_id", bean.getOrderId());
        map.put("code", "" + data.code);
        map.put("msg", data.message);
        String url = bean.getReportsUrl() + "?" + ParamEncoder.encode(map);
        new Thread(new PostRequestTask(url, new NoOpCallback(), bean.getOrderId())).start();
    }

    /** 子广告 (奖励信息流) 出现时发出它的监测地址 */
    public static void reportTrackEvents(String requestId, List<ItemEventType> events) {
        if (events == null) {
            return;
        }
        for (ItemEventType event : events) {
            if (event.getUrls() != null) {
                for (String url : event.getUrls()) {
                    if (!TextUtils.isEmpty(url)) {
                        new Thread(new PostRequestTask(url, new NoOpCallback(), requestId)).start();
                    }
                }
            }
        }
    }
}
