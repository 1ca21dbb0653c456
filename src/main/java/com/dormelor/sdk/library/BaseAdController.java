package com.dormelor.sdk.library;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dormelor.sdk.api.FnBaseListener;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.ReportData;

/** 开屏、插屏、横幅、激励的公共部分: 广告位, 回调, 点击与出错的上报 */
public abstract class BaseAdController implements SdkListener {
    public String adId;
    public String appId;
    public Activity hostActivity;
    public FnBaseListener baseListener;
    public final MessageCallback events = new EventHandler(this);
    public AdData readyAd;
    public AdData loadedAdData;
    public ImageView shakeHandImage;
    public RelativeLayout shakeLayout;

    public void performClick() {
    }

    public void reportClick(String adsId, String requestId, String thAppId, String thAdsId) {
        AdBean bean = new AdBean();
        bean.setAppId(appId);
        AdBeanFiller.fill(bean, adId, thAppId, thAdsId, adsId);
        bean.setOrderId(requestId);
        bean.setReportsUrl(readyAd == null ? "" : readyAd.reportsUrl);
        EventReporter.report(4, new ReportData(bean));
        AdBase.sendMessage(hostActivity, events, 6, bean);
    }

    public void reportError(String adsId, String requestId, String thAppId, String thAdsId, int code, String msg) {
        if (!TextUtils.isEmpty(requestId)) {
            AdBean bean = new AdBean();
            bean.setAppId(appId);
            AdBeanFiller.fill(bean, adId, thAppId, thAdsId, adsId);
            bean.setOrderId(requestId);
            bean.setReportsUrl(readyAd == null ? "" : readyAd.reportsUrl);
            EventReporter.report(2, new ReportData(bean, code, msg));
        }
        AdBase.sendMessage(hostActivity, events, 9, new AdError2(adsId, code, msg));
    }

    /** 主线程上把事件交给 FnBaseListener */
    public static final class EventHandler implements MessageCallback {
        public final BaseAdController outer;

        public EventHandler(BaseAdController outer) {
            this.outer = outer;
        }

        @Override
        public void dispatch(Message msg) {
            FnBaseListener listener = outer.baseListener;
            if (listener == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    listener.onLoaded();
                    break;
                case 4:
                    listener.onExposure();
                    break;
                case 6:
                    listener.onClick();
                    break;
                case 8:
                    listener.onClose();
                    break;
                case 9:
                    AdError2 error = (AdError2) msg.obj;
                    listener.onError(error.code, "获取广告失败,请稍后重新获取【" + error.adsId + "】", error.message);
                    break;
                default:
                    break;
            }
        }
    }
}
