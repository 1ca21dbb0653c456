package com.dormelor.sdk.event.http.databean;

import java.io.Serializable;
import java.util.List;

/** 激励视频里的子广告 (sub_ads) */
public class ItemRewardFlow implements Serializable {
    private String type;
    private int status;
    private long expose_time;
    private String appid;
    private String adsid;
    private List<ItemEventType> track_event;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getExpose_time() {
        return expose_time;
    }

    public void setExpose_time(long expose_time) {
        this.expose_time = expose_time;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAdsid() {
        return adsid;
    }

    public void setAdsid(String adsid) {
        this.adsid = adsid;
    }

    public List<ItemEventType> getTrack_event() {
        return track_event;
    }

    public void setTrack_event(List<ItemEventType> track_event) {
        this.track_event = track_event;
    }
}
