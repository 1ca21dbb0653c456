package com.dormelor.sdk.library;

import android.text.TextUtils;

import com.dormelor.sdk.event.http.databean.ItemEventType;
import com.dormelor.sdk.event.http.databean.ItemKeyValue;
import com.dormelor.sdk.event.http.databean.ItemRewardFlow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 一条广告: 服务端返回的素材与上报地址, 以及上报宏 (trackParams) */
public class AdData implements Serializable {

    public enum ForceType {FORCE, UN_FORCE}

    public enum InteractionType {H5, DOWN_LOAD, WAKE_UP, QUICK_APP, WX_MINI, NONE}

    public String slotId;
    public String videoUrl;
    public int materialType;
    public String jumpUrl;
    public String imageUrl;
    public String iconUrl;
    public String shakeImageUrl;
    public String invokeUrl;
    public InteractionType interactionType;
    public ForceType interactionTypeForce;
    public String requestId;
    public String thAppId;
    public String thAdsId;
    public int videoDuration;
    public int jsLoad;
    public String jsSource;
    public int hotArea;
    public int closeStyle;
    public String reportsUrl;
    public List<ItemKeyValue> extConfig;
    public List<ItemEventType> trackEvents;
    public List<ItemRewardFlow> subAds;
    public Map<String, String> trackParams = new HashMap<>();

    public void setTimestamp(String timestamp) {
        trackParams.put("__CLICK_TIME__", timestamp);
    }

    /** 某类事件的监测地址, 宏已替换 */
    public List<String> getTrackingUrls(String type) {
        ArrayList<String> urls = new ArrayList<>();
        if (trackEvents == null) {
            return urls;
        }
        for (ItemEventType event : trackEvents) {
            if (type.equals(event.getType()) && event.getUrls() != null) {
                for (String url : event.getUrls()) {
                    for (Map.Entry<String, String> macro : trackParams.entrySet()) {
                        if (!TextUtils.isEmpty(url) && macro.getValue() != null) {
                            url = url.replace(macro.getKey(), macro.getValue());
                        }
                    }
                    urls.add(url);
                }
            }
        }
        return urls;
    }
}
