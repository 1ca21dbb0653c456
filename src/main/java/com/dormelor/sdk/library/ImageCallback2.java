package com.dormelor.sdk.library;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dormelor.sdk.R;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.ReportData;

/** 开屏主图载入后: 放进容器, 接上点击与关闭, 曝光, 开始倒计时 */
public final class ImageCallback2 implements ImageLoader2.ImageCallback {
    public final SplashAdController owner;

    public ImageCallback2(SplashAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(final Bitmap bitmap) {
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ImageView) owner.rootView.findViewById(R.id.img)).setImageBitmap(bitmap);
                owner.rootView.findViewById(R.id.splashParent).setOnClickListener(owner);
                owner.rootView.findViewById(R.id.splashParent).setOnTouchListener(owner);
                owner.rootView.findViewById(R.id.hotLayout).setOnClickListener(owner);
                owner.rootView.findViewById(R.id.hotLayout).setOnTouchListener(owner);
                owner.rootView.findViewById(R.id.close).setOnClickListener(owner);
                owner.container.removeAllViews();
                owner.container.addView(owner.rootView);
                owner.isShowing = true;
                AdData adData = owner.adData;
                AdBean bean = new AdBean();
                bean.setAppId(owner.appId);
                AdBeanFiller.fill(bean, owner.adId, adData.thAppId, adData.thAdsId, adData.slotId);
                bean.setOrderId(adData.requestId);
                bean.setReportsUrl(adData.reportsUrl);
                EventReporter.report(1, new ReportData(bean));
                AdBase.sendMessage(owner.activity, owner.events, 4, bean);
                adData.trackParams.put("__SHOW_TIME__", TimestampUtil.appendTimestamp(new StringBuilder("")));
                AdInteractionUtils.trackExpose(adData);
                owner.adDialog = new AdDialog(owner, 5000);
                owner.adDialog.start();
            }
        });
    }

    @Override
    public void onError() {
        owner.reportError(owner.adId, owner.adData.requestId, owner.adData.thAppId, owner.adData.thAdsId, 50200, "图片加载错误");
    }
}
