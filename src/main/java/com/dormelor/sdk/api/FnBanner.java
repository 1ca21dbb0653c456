/*
 * Starts a banner ad request through one shared BannerAdView that every call reconfigures. loadAd
 * lazily creates that view and its ClickGuard and copies the activity, container, position id and
 * listener onto it. If the guard allows the call, it requests an ad from the inscr_jc path with a
 * BannerCallback bound to the view. When the global config is missing or not initialised, it
 * instead posts error 50102 through AdBase.sendMessage with message code 9.
 */
package com.dormelor.sdk.api;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.event.http.databean.ReportData;
import com.dormelor.sdk.library.AdBase;
import com.dormelor.sdk.library.AdBeanFiller;
import com.dormelor.sdk.library.AdError2;
import com.dormelor.sdk.library.AdInteractionUtils;
import com.dormelor.sdk.library.BannerAdView;
import com.dormelor.sdk.library.BannerCallback;
import com.dormelor.sdk.library.ClickGuard;
import com.dormelor.sdk.library.EventReporter;
import com.dormelor.sdk.library.SharedInstanceHolder;

public class FnBanner {

    public static FnBanner instance;

    public static FnBanner getInstance() {
        if (instance == null) {
            instance = new FnBanner();
        }
        return instance;
    }

    /**
     * Because the BannerAdView is shared, each call overwrites the container, activity and
     * listener left by any earlier call.
     */
    public void loadAd(Activity activity, final ViewGroup container, final String posId, FnBaseListener baseListener) {
        if (BannerAdView.instance == null) {
            BannerAdView.instance = new BannerAdView();
        }
        BannerAdView banner = BannerAdView.instance;
        if (banner.clickGuard == null) {
            banner.clickGuard = new ClickGuard();
        }
        banner.listener = baseListener;
        banner.activity = activity;
        banner.container = container;
        banner.adId = posId;
        banner.hostActivity = activity;
        banner.baseListener = baseListener;
        // If ClickGuard rejects this call, loadAd returns without a request and without notifying
        // the listener.
        if (banner.clickGuard.isClickAllowed()) {
            if (DormeLorConf.config() != null && DormeLorConf.config().getIsInitializeSkd()) {
                // The app id is cached on the view as well as placed in the bean.
                String appId = banner.appId = DormeLorConf.config().getAppId();
                AdBean bean = new AdBean();
                bean.setAppId(appId);
                bean.setAdId(banner.adId);
                if (SharedInstanceHolder.instance == null) {
                    SharedInstanceHolder.instance = new SharedInstanceHolder();
                }
                AdInteractionUtils.requestAd(banner.activity, banner.adId, "/dm/inscr_jc", new BannerCallback(banner));
            } else {
                AdError2 error = new AdError2("-1", 50102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
                if (!TextUtils.isEmpty("")) {
                    AdBean bean = new AdBean();
                    bean.setAppId(banner.appId);
                    AdBeanFiller.fill(bean, banner.adId, "", "", "-1");
                    bean.setOrderId("");
                    bean.setReportsUrl(banner.adData.reportsUrl);
                    EventReporter.report(2, new ReportData(bean, 50102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316"));
                }
                AdBase.sendMessage(banner.hostActivity, banner.events, 9, error);
            }
        }
    }

}
