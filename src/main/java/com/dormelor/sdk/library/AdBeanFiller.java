package com.dormelor.sdk.library;

import com.dormelor.sdk.event.http.databean.AdBean;

public abstract class AdBeanFiller {
    public static void fill(AdBean bean, String adId, String thAppId, String thAdsId, String adsId) {
        bean.setAdId(adId);
        bean.setThAppId(thAppId);
        bean.setThAdsId(thAdsId);
        bean.setAdsId(adsId);
    }
}
