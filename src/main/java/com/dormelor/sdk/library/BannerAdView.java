package com.dormelor.sdk.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dormelor.sdk.R;
import com.dormelor.sdk.api.FnBaseListener;

/** 横幅: 广告回来后建 fn_view_banner, 主图载入后放进容器; 点图打开落地页, 点关闭移除 */
public final class BannerAdView extends BaseAdController implements View.OnClickListener {
    public static BannerAdView instance;
    public ClickGuard clickGuard;
    public FnBaseListener listener;
    public Activity activity;
    public ViewGroup container;
    public AdData adData;
    public View view;

    @Override
    public void onClick(View v) {
        AdData ad = loadedAdData;
        if (v.getId() == R.id.close) {
            container.removeView(view);
            AdBase.sendMessage(activity, events, 8, null);
        } else {
            reportClick(ad.slotId, ad.requestId, ad.thAppId, ad.thAdsId);
            new AdClickHandler(null, activity, ad, this);
            AdInteractionUtils.handleClick(ad);
        }
    }
}
