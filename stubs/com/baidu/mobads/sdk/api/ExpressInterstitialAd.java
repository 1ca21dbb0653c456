// Stand-in for Baidu's ExpressInterstitialAd (com.baidu.mobads.sdk.api), which can't be had here: load loads
// the ad for the id (loaded, cached) or answers no ad with the code and message set in BaiduStandIn; show puts
// a plain View over the activity (exposed); BaiduStandIn plays the user (click, close). The download window
// listener is taken; a plain view has no download window.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ExpressInterstitialAd {
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private int ecpm;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(InterAdDownloadWindowListener listener) {
    }

    public void load() {
        Object[] fail = BaiduStandIn.load(adPlaceId);
        BaiduStandIn.post(() -> {
            if (fail != null) {
                listener.onNoAd((Integer) fail[0], (String) fail[1]);
                return;
            }
            ecpm = BaiduStandIn.price(adPlaceId);
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        BaiduStandIn.post(() -> {
            View view = BaiduStandIn.cover(activity);
            BaiduStandIn.shown(adPlaceId, new BaiduStandIn.Ad() {
                public void click() {
                    listener.onAdClick();
                }

                public void close() {
                    BaiduStandIn.remove(view);
                    listener.onAdClose();
                }
            });
            listener.onADExposed();
        });
    }

    public String getECPMLevel() {
        return String.valueOf(ecpm);
    }

    public interface InterAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();

        void onADPrivacyClose();
    }
}
