package com.fl.saas.config.utils;

import android.text.TextUtils;

/**
 * 后台唤醒开屏：服务端配置的广告位、唤醒时长和展示页面
 */
public class YdAppBackgroundUtil {

    private static final YdAppBackgroundUtil sInstance = new YdAppBackgroundUtil();
    private String placeId;
    private String showName;
    private long wakeUpTime;

    public static YdAppBackgroundUtil getInstance() {
        return sInstance;
    }

    public boolean checkPlaceId(String placeId) {
        return !TextUtils.isEmpty(placeId) && placeId.equals(this.placeId);
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setWakeUpTime(long wakeUpTime) {
        this.wakeUpTime = wakeUpTime;
    }
}
