/*
 * Shared base for ad presenters: it holds the app and slot ids, the host activity, the listener,
 * the ad data and the ad view. It turns ad events into listener calls and report events. Events
 * are delivered by posting a Message with a numeric code to the main looper, where AdEventHandler
 * maps the code to a FnFlowListener method. Each report method builds an AdBean from the base's
 * ids plus the source ids and sends it through EventReporter with its own event code. Closing also
 * fires the ad's close tracking URLs.
 */
package com.dormelor.sdk.library;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dormelor.sdk.api.FnFlowListener;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.ReportData;

import java.util.ArrayList;

public abstract class AdBase implements AdReporter {
    public String appId;
    public String posId;
    public Activity activity;
    public FnFlowListener listener;
    /**
     * Created together with the base itself, so subclasses pass it to sendMessage to reach this
     * instance's listener.
     */
    public final AdEventHandler eventHandler = new AdEventHandler(this);
    public AdData adData;
    public View adView;

    public AdBase() {
    }

    /**
     * Forwards ad events posted to the main looper to the owner's FnFlowListener.
     */
    public static final class AdEventHandler implements MessageCallback {
        public final AdBase outer;

        @Override
        public final void dispatch(Message message) {
            FnFlowListener flowListener;
            switch (message.what) {
                case 1:
                    flowListener = this.outer.listener;
                    if (flowListener == null) {
                        return;
                    }

                    // Code 1 assumes the owner is a FlowSession; any other AdBase subclass would
                    // throw ClassCastException here.
                    FlowSession presenter = (FlowSession)outer;
                    flowListener.onLoaded(presenter.loadedAds);
                    return;
                case 4:
                    flowListener = this.outer.listener;
                    if (flowListener == null) {
                        return;
                    }

                    flowListener.onExposure();
                    return;
                case 6:
                    flowListener = this.outer.listener;
                    if (flowListener == null) {
                        return;
                    }

                    flowListener.onClick();
                    return;
                case 8:
                    flowListener = this.outer.listener;
                    if (flowListener != null) {
                        View adView = outer.adView;
                        flowListener.onClose(adView);
                        return;
                    }
                    return;
                case 9:
                    // Code 9 requires message.obj to be an AdError2. The ad id is embedded in the
                    // fixed user-facing text, while the code and raw detail are passed separately.
                    AdError2 adError = (AdError2)message.obj;
                    String msg = "获取广告失败,请稍后重新获取【" + adError.adsId + "】";
                    flowListener = this.outer.listener;
                    if (flowListener != null) {
                        flowListener.onError(adError.code, msg, adError.message);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }

        public AdEventHandler(AdBase outer) {
            this.outer = outer;
        }
    }

    /**
     * Builds a new handler on the activity's main looper for each call, so the callback runs later
     * on the main thread whatever thread calls this; activity must be non-null.
     */
    public static void sendMessage(Activity activity, MessageCallback h, int what, Object obj) {
        ListenerHandler handler = new ListenerHandler(activity.getMainLooper(), h);
        Message msg = handler.obtainMessage(what, obj);
        msg.sendToTarget();
    }

    @Override
    public final void reportShow(String msg, String orderId, String sourceAppId,
                                 String sourcePosId, String reportsUrl) {
        AdBean bean = new AdBean();
        bean.setAppId(appId);
        AdBeanFiller.fill(bean, this.posId, sourceAppId, sourcePosId, msg);
        bean.setOrderId(orderId);
        bean.setReportsUrl(reportsUrl);
        EventReporter.report(8, new ReportData(bean));
    }

    @Override
    public final void reportClick(String msg, String orderId, String sourceAppId,
                                  String sourcePosId, String reportsUrl) {
        AdBean bean = new AdBean();
        bean.setAppId(appId);
        AdBeanFiller.fill(bean, this.posId, sourceAppId, sourcePosId, msg);
        bean.setOrderId(orderId);
        bean.setReportsUrl(reportsUrl);
        EventReporter.report(7, new ReportData(bean));
    }

    @Override
    public final void reportError(String msg, String orderId, String sourceAppId,
                                  String sourcePosId, String reportsUrl) {
        AdBean bean = new AdBean();
        bean.setAppId(appId);
        AdBeanFiller.fill(bean, this.posId, sourceAppId, sourcePosId, msg);
        bean.setOrderId(orderId);
        bean.setReportsUrl(reportsUrl);
        EventReporter.report(9, new ReportData(bean));
    }

    @Override
    public final void reportClose(String msg, String orderId, String sourceAppId,
                                  String sourcePosId, String reportsUrl) {
        AdBean bean = new AdBean();
        bean.setAppId(appId);
        AdBeanFiller.fill(bean, this.posId, sourceAppId, sourcePosId, msg);
        bean.setOrderId(orderId);
        bean.setReportsUrl(reportsUrl);
        EventReporter.report(6, new ReportData(bean));

        // Only when the ad carries track events are the URLs of type "3" fetched. The cast assumes
        // getTrackingUrls returns an ArrayList, and empty entries are skipped rather than
        // requested.
        if (this.adData != null && this.adData.trackEvents != null && this.adData.trackEvents.size() > 0) {
            ArrayList<String> urls = (ArrayList<String>) this.adData.getTrackingUrls("3");
            for (String str : urls) {
                if (!TextUtils.isEmpty(str)) {
                    AdInteractionUtils.sendTrackingUrl(str);
                }
            }
        }
    }

}
