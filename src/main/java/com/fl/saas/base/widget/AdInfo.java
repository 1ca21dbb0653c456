package com.fl.saas.base.widget;

/**
 * 展示广告的广告源信息
 */
public class AdInfo {

    public final int advId;
    public final String tagId;

    private AdInfo(int advId, String tagId) {
        this.advId = advId;
        this.tagId = tagId;
    }

    public static AdInfo create(int advId, String tagId) {
        return new AdInfo(advId, tagId);
    }

    public static AdInfo createEmpty() {
        return new AdInfo(0, "");
    }
}
