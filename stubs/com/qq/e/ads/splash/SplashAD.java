// Stand-in for Tencent GDT's SplashAD (com.qq.e.ads.splash), which can't be had here: fetchAdOnly loads the ad
// for the id (or its failure from GdtStandIn); showAd puts a plain View in the container and reports it
// presented and exposed; GdtStandIn plays the user (click, skip or close = dismissed).
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GdtStandIn;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final long EXPIRY_MILLIS = 30 * 60 * 1000L;
    private final String posId;
    private final SplashADListener listener;
    private int ecpm;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdError fail = GdtStandIn.load(posId);
        GdtStandIn.post(() -> {
            if (fail != null) {
                listener.onNoAD(fail);
                return;
            }
            ecpm = GdtStandIn.price(posId);
            listener.onADLoaded(System.currentTimeMillis() + EXPIRY_MILLIS);
        });
    }

    public void showAd(ViewGroup container) {
        GdtStandIn.post(() -> {
            View view = new View(container.getContext());
            container.addView(view);
            Runnable dismiss = () -> {
                GdtStandIn.remove(view);
                listener.onADDismissed();
            };
            GdtStandIn.shown(posId, new GdtStandIn.Ad() {
                public void click() {
                    listener.onADClicked();
                }

                public void skip() {
                    dismiss.run();
                }

                public void close() {
                    dismiss.run();
                }
            });
            listener.onADPresent();
            listener.onADExposure();
        });
    }

    public int getECPM() {
        return ecpm;
    }
}
