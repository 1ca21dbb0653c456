package com.dormelor.sdk.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dormelor.sdk.api.FnBaseListener;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.ReportData;

import java.net.URL;

/** 插屏: 广告回来后载入主图, 以对话框展示; 点图打开落地页, 关掉对话框即关闭 */
public final class InterstitialSession extends BaseAdController {
    public static InterstitialSession instance;
    public ClickGuard clickGuard;
    public FnBaseListener listener;
    public Activity activity;
    public AdData adData;

    public void onAdReady() {
        final AdData ad = readyAd;
        try {
            ImageLoader2.loadBitmap(new URL(ad.imageUrl), 0, 0, new ImageLoader2.ImageCallback() {
                @Override
                public void onLoaded(final Bitmap bitmap) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show(ad, bitmap);
                        }
                    });
                }

                @Override
                public void onError() {
                    reportError(adId, ad.requestId, ad.thAppId, ad.thAdsId, 50200, "图片加载错误");
                }
            });
        } catch (Exception e) {
            reportError(adId, ad.requestId, ad.thAppId, ad.thAdsId, 50200, "图片加载错误");
        }
    }

    private void show(final AdData ad, Bitmap bitmap) {
        Dialog dialog = new Dialog(activity);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(bitmap);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportClick(ad.slotId, ad.requestId, ad.thAppId, ad.thAdsId);
                new AdClickHandler(null, activity, ad, InterstitialSession.this);
                AdInteractionUtils.handleClick(ad);
            }
        });
        dialog.setContentView(image);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                AdBase.sendMessage(activity, events, 8, null);
            }
        });
        dialog.show();
        AdBean bean = new AdBean();
        bean.setAppId(appId);
        AdBeanFiller.fill(bean, adId, ad.thAppId, ad.thAdsId, ad.slotId);
        bean.setOrderId(ad.requestId);
        bean.setReportsUrl(ad.reportsUrl);
        EventReporter.report(1, new ReportData(bean));
        AdBase.sendMessage(activity, events, 4, bean);
        AdInteractionUtils.trackExpose(ad);
    }
}
