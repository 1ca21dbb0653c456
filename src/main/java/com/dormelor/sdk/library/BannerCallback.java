package com.dormelor.sdk.library;

import android.text.TextUtils;

import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.SplashRequestResponse;

public final class BannerCallback implements DataCallback {
    public final BannerAdView owner;

    public BannerCallback(BannerAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String slotId, Object dto) {
        SplashRequestResponse data = (SplashRequestResponse) dto;
        AdData adData = new AdData();
        adData.slotId = slotId;
        adData.jumpUrl = data.getJump_url();
        adData.imageUrl = data.getImg_url();
        adData.iconUrl = data.getIcon();
        adData.invokeUrl = TextUtils.isEmpty(data.getCustomized_invoke_url()) ? data.getJump_url() : data.getCustomized_invoke_url();
        adData.interactionType = data.getInteractionType();
        adData.requestId = data.getRequest_id();
        adData.thAppId = data.getTh_app_id();
        adData.thAdsId = data.getTh_ads_id();
        adData.reportsUrl = data.getReports_jc_url();
        adData.trackEvents = data.getTrack_event();
        owner.adData = adData;
        owner.readyAd = adData;
        AdBean bean = new AdBean();
        bean.setAppId(owner.appId);
        AdBeanFiller.fill(bean, owner.adId, adData.thAppId, adData.thAdsId, slotId);
        bean.setOrderId(adData.requestId);
        AdBase.sendMessage(owner.hostActivity, owner.events, 1, bean);
        owner.activity.runOnUiThread(new BannerLoadTask(owner));
    }

    @Override
    public void onFailure(int httpCode, String adsId, String detail) {
        AdBase.sendMessage(owner.hostActivity, owner.events, 9, new AdError2(adsId, httpCode, detail));
    }

    @Override
    public void onError(int httpCode, String adsId, String detail) {
        owner.reportError(adsId, "-1", "", "", httpCode, detail);
    }
}
