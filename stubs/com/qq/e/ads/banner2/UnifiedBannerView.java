// Stand-in for Tencent GDT's UnifiedBannerView (com.qq.e.ads.banner2), which can't be had here: a plain view;
// loadAD answers the failure set in GdtStandIn for the id or receives the banner, which reports itself exposed
// once it is in a window; GdtStandIn plays the user (click = clicked and left the app, close).
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GdtStandIn;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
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
            listener.onADReceive();
            GdtStandIn.onScreen(this, () -> {
                GdtStandIn.shown(posId, new GdtStandIn.Ad() {
                    public void click() {
                        listener.onADClicked();
                        listener.onADLeftApplication();
                    }

                    public void close() {
                        listener.onADClosed();
                    }
                });
                listener.onADExposure();
            });
        });
    }

    public void destroy() {
    }
}
