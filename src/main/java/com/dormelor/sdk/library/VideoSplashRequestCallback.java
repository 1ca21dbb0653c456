/*
 * Turns an ad response into a new AdData on the owning InterstitialSession and marks it ready to
 * show. On success it copies the response fields and sends message 1 with an AdBean that names the
 * app, ad and order. It then stores the IP and response time for tracking, sets readyAd and calls
 * onAdReady. A failure sends message 9 carrying an AdError2. An error is reported through the
 * owner's reportError.
 */
package com.dormelor.sdk.library;

import android.text.TextUtils;

import com.dormelor.sdk.common.helper.AppUtils;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.ItemEventType;
import com.dormelor.sdk.event.http.databean.SplashRequestResponse;

import java.util.List;

public final class VideoSplashRequestCallback implements DataCallback {

    public final InterstitialSession owner;

    public VideoSplashRequestCallback(InterstitialSession owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String slotId, Object dto) {
        SplashRequestResponse data = (SplashRequestResponse) dto;
        owner.adData = new AdData();
        owner.adData.slotId = slotId;
        owner.adData.videoUrl = data.getVideo_url();
        owner.adData.jumpUrl = data.getJump_url();
        owner.adData.imageUrl=data.getImg_url();
        owner.adData.iconUrl=data.getIcon();
        // The customized invoke URL is used when non-empty, and the jump URL otherwise.
        owner.adData.invokeUrl =TextUtils.isEmpty(data.getCustomized_invoke_url())?data.getJump_url():data.getCustomized_invoke_url();

        owner.adData.interactionType = data.getInteractionType();
        owner.adData.interactionTypeForce = data.getInteractionTypeForce();
        owner.adData.requestId = data.getRequest_id();
        owner.adData.thAppId = data.getTh_app_id();
        owner.adData.thAdsId = data.getTh_ads_id();
        owner.adData.videoDuration = data.getVideo_duration();
        owner.adData.jsLoad = data.getJs_load();
        owner.adData.jsSource = data.getJs_source();
        owner.adData.hotArea = data.getHot_area();
        owner.adData.reportsUrl = data.getReports_jc_url();
        owner.adData.extConfig = data.getExt_config();
        // The list is cast without checks, so its elements are only checked when they are read as
        // ItemEventType.
        owner.adData.trackEvents = (List<ItemEventType>) data.getTrack_event();

        AdBean bean = new AdBean();
        bean.setAppId(owner.appId);
        AdBeanFiller.fill(bean, owner.adId, owner.adData.thAppId, owner.adData.thAdsId, owner.adData.slotId);
        bean.setOrderId(owner.adData.requestId);
        AdBase.sendMessage(owner.hostActivity, owner.events, 1, bean);
        owner.adData.trackParams.put("__IP__", AppUtils.getIP(owner.activity));
        owner.adData.trackParams.put("__RESPONSE_TIME__", TimestampUtil.appendTimestamp(new StringBuilder("")));
        // readyAd is set only after the tracking values are stored, so onAdReady sees complete
        // data.
        owner.readyAd = owner.adData;
        owner.onAdReady();

    }

    @Override
    public void onFailure(int httpCode, String adsId, String detail) {
        // Failures go to the event handler as message 9, while errors go through reportError
        // instead.
        AdBase.sendMessage(owner.hostActivity, owner.events, 9, new AdError2(adsId, httpCode, detail));
    }

    @Override
    public void onError(int httpCode, String adsId, String detail) {
        owner.reportError(adsId, "-1", "", "", httpCode, detail);
    }
}
