/*
 * Turns the result of a flow-list request into rendering work or an error message for a
 * FlowSession. onSuccess casts the payload to FlowListResponse and sends an empty result to
 * onFailure; otherwise it wraps the list and ad id in FlowListData, queues a FlowRenderer on the
 * session's activity and sends message 1. onError and onFailure both end by sending message 9 with
 * an AdError2.
 */
package com.dormelor.sdk.library;

import android.text.TextUtils;

import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.FlowListResponse;
import com.dormelor.sdk.event.http.databean.ReportData;

import java.util.List;

public final class FlowListCallback implements DataCallback {
    public final FlowSession presenter;

    public FlowListCallback(FlowSession presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String adsId, Object obj) {
        // A payload of another type throws ClassCastException here; null passes the cast and is
        // caught by the next check.
        FlowListResponse flowListResponse = (FlowListResponse)obj;
        // A null response, null list or empty list each go to onFailure with code -1, so the
        // caller gets message 9.
        if (flowListResponse == null || flowListResponse.getList() == null || flowListResponse.getList().size() <= 0) {
            onFailure(-1, adsId, "\u6682\u65e0\u5e7f\u544a");
            return;
        }
        FlowListData data = new FlowListData();
        data.items = flowListResponse.getList();
        data.tag = adsId;

        FlowSession presenter = this.presenter;
        List list = data.items;
        if (list != null && list.size() > 0) {
            // runOnUiThread runs the renderer at once when already on the UI thread, and otherwise
            // only queues it.
            presenter.activity.runOnUiThread(new FlowRenderer(presenter, data));
            AdBase.sendMessage(presenter.activity, presenter.eventHandler, 1, null);
        }
    }

    @Override
    public final void onError(int code, String adsId, String detail) {
        // FlowSession is used here through AdBase, which holds the appId, posId, activity and
        // eventHandler read below.
        AdBase presenter = this.presenter;

        AdError2 adError = new AdError2(adsId, code, detail);
        String orderId = "-1";
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty("")) {
            AdBean bean = new AdBean();
            bean.setAppId(presenter.appId);
            AdBeanFiller.fill(bean, presenter.posId, "", "", adsId);
            bean.setOrderId(orderId);
            bean.setReportsUrl("");
            EventReporter.report(2, new ReportData(bean, code, detail));
        }

        AdBase.sendMessage(presenter.activity, presenter.eventHandler, 9, adError);
    }

    @Override
    public final void onFailure(int code, String adsId, String detail) {
        // Unlike onError, this path builds no report and only sends message 9.
        AdBase presenter = this.presenter;
        AdError2 adError = new AdError2(adsId, code, detail);
        AdBase.sendMessage(presenter.activity, presenter.eventHandler, 9, adError);
    }
}
