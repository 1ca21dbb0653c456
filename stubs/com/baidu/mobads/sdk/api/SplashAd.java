// Stand-in for Baidu's SplashAd (com.baidu.mobads.sdk.api), which can't be had here: load loads the ad for the
// id (loaded, cached) or its failure from BaiduStandIn; show puts a plain View in the container (present,
// exposed when the listener hears them); BaiduStandIn plays the user (click, skip, close = dismissed).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final String adPlaceId;
    private final SplashAdListener listener;
    private int ecpm;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        Object[] fail = BaiduStandIn.load(adPlaceId);
        BaiduStandIn.post(() -> {
            if (fail != null) {
                listener.onAdFailed((String) fail[1]);
                return;
            }
            ecpm = BaiduStandIn.price(adPlaceId);
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        BaiduStandIn.post(() -> {
            View view = new View(container.getContext());
            container.addView(view);
            BaiduStandIn.shown(adPlaceId, new BaiduStandIn.Ad() {
                public void click() {
                    listener.onAdClick();
                }

                public void skip() {
                    BaiduStandIn.remove(view);
                    if (listener instanceof SplashInteractionListener) {
                        ((SplashInteractionListener) listener).onAdSkip();
                    }
                }

                public void close() {
                    BaiduStandIn.remove(view);
                    listener.onAdDismissed();
                }
            });
            listener.onAdPresent();
            if (listener instanceof SplashInteractionListener) {
                ((SplashInteractionListener) listener).onAdExposed();
            }
        });
    }

    public String getECPMLevel() {
        return String.valueOf(ecpm);
    }
}
