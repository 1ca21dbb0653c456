package com.dormelor.sdk.library;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dormelor.sdk.R;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.ReportData;

/** 横幅主图载入后: 放进容器, 接上点击与关闭, 曝光 */
public final class BannerIconCallback implements ImageLoader2.ImageCallback {
    public final BannerAdView owner;

    public BannerIconCallback(BannerAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onLoaded(final Bitmap bitmap) {
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdData adData = owner.loadedAdData;
                ImageView image = owner.view.findViewById(R.id.img);
                image.setImageBitmap(bitmap);
                image.setOnClickListener(owner);
                owner.view.findViewById(R.id.close).setOnClickListener(owner);
                owner.container.removeAllViews();
                owner.container.addView(owner.view);
                AdBean bean = new AdBean();
                bean.setAppId(owner.appId);
                AdBeanFiller.fill(bean, owner.adId, adData.thAppId, adData.thAdsId, adData.slotId);
                bean.setOrderId(adData.requestId);
                bean.setReportsUrl(adData.reportsUrl);
                EventReporter.report(1, new ReportData(bean));
                AdBase.sendMessage(owner.activity, owner.events, 4, bean);
                AdInteractionUtils.trackExpose(adData);
            }
        });
    }

    @Override
    public void onError() {
    }
}
