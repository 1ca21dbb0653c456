/*
 * Per-request options for draw ads, which loadAd copies into the shared DrawAdManager just before
 * asking it to load. adCount defaults to 1, while userId and extraInfo default to null.
 */
package com.belvovik.sdk.api.draw;

import android.app.Activity;

import ad.draw.DrawAdManager;

public class AcDrawAd {

    //用户id
    private String userId;
    private int adCount = 1;
    private String extraInfo;

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void loadAd(Activity activity, String posId, AcDrawAdListener fnDrawAdListener) {
        DrawAdManager manager = DrawAdManager.getInstance();
        manager.setUserId(userId);
        manager.setExtraInfo(extraInfo);
        // The container argument is null. Settings written here stay on the singleton, so a later
        // load from another AcDrawAd overwrites them.
        manager.setAdCount(adCount).load(activity, null, posId, fnDrawAdListener);
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
