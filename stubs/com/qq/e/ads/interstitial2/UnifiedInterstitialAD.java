// Stand-in for Tencent GDT's UnifiedInterstitialAD (com.qq.e.ads.interstitial2), which can't be had here:
// loadAD / loadFullScreenAD load the ad for the id (received, rendered) or its failure from GdtStandIn;
// show / showFullScreenAD put a plain View over the activity (opened, exposed); GdtStandIn plays the user
// (click = clicked and left the app, close).
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.View;

import com.qq.e.comm.managers.GdtStandIn;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private int ecpm;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError fail = GdtStandIn.load(posId);
        GdtStandIn.post(() -> {
            if (fail != null) {
                listener.onNoAD(fail);
                return;
            }
            ecpm = GdtStandIn.price(posId);
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        showFullScreenAD(activity);
    }

    public void showFullScreenAD(Activity activity) {
        GdtStandIn.post(() -> {
            View view = GdtStandIn.cover(activity);
            GdtStandIn.shown(posId, new GdtStandIn.Ad() {
                public void click() {
                    listener.onADClicked();
                    listener.onADLeftApplication();
                }

                public void close() {
                    GdtStandIn.remove(view);
                    listener.onADClosed();
                }
            });
            listener.onADOpened();
            listener.onADExposure();
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public void destroy() {
    }
}
