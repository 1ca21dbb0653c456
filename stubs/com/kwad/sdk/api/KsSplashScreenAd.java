// Stand-in for Kuaishou's KsSplashScreenAd (com.kwad.sdk.api), which can't be had here: its view is a plain
// View that reports the show start when it reaches a window; KsStandIn plays the user (click, skip, close =
// the splash time ends).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsSplashScreenAd {
    private final String posId;
    private final int ecpm;

    KsSplashScreenAd(String posId) {
        this.posId = posId;
        this.ecpm = KsStandIn.price(posId);
    }

    public boolean isAdEnable() {
        return true;
    }

    public int getECPM() {
        return ecpm;
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = new View(context);
        KsStandIn.onScreen(view, () -> {
            KsStandIn.shown(posId, new KsStandIn.Ad() {
                public void click() {
                    listener.onAdClicked();
                }

                public void skip() {
                    listener.onSkippedAd();
                }

                public void close() {
                    listener.onAdShowEnd();
                }
            });
            listener.onAdShowStart();
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }
}
