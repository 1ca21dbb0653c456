package com.dormelor.sdk.library;

import android.text.TextUtils;
import android.view.View;

import com.dormelor.sdk.event.http.databean.SplashRequestResponse;
import com.dormelor.sdk.widget.ui.ItemFlow;

import java.util.ArrayList;

/** 在主线程把信息流的每条广告建成 ItemFlow */
public final class FlowRenderer implements Runnable {
    public final FlowSession session;
    public final FlowListData data;

    public FlowRenderer(FlowSession session, FlowListData data) {
        this.session = session;
        this.data = data;
    }

    @Override
    public void run() {
        session.loadedAds = new ArrayList<View>();
        for (Object item : data.items) {
            SplashRequestResponse response = (SplashRequestResponse) item;
            AdData adData = new AdData();
            adData.slotId = data.tag;
            adData.jumpUrl = response.getJump_url();
            adData.imageUrl = response.getImg_url();
            adData.iconUrl = response.getIcon();
            adData.invokeUrl = TextUtils.isEmpty(response.getCustomized_invoke_url()) ? response.getJump_url() : response.getCustomized_invoke_url();
            adData.interactionType = response.getInteractionType();
            adData.requestId = response.getRequest_id();
            adData.thAppId = response.getTh_app_id();
            adData.thAdsId = response.getTh_ads_id();
            adData.jsLoad = response.getJs_load();
            adData.jsSource = response.getJs_source();
            adData.reportsUrl = response.getReports_jc_url();
            adData.trackEvents = response.getTrack_event();
            ItemFlow view = new ItemFlow(session.activity, session.widthDp, response.getMaterial_type());
            view.setActivity(session.activity);
            view.setFlowReportModule(session);
            view.setVideoParam(adData);
            session.loadedAds.add(view);
        }
    }
}
