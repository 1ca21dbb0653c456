// Stand-in for Kuaishou's KsInterstitialAd (com.kwad.sdk.api), which can't be had here: shown as a plain View
// over the activity (show, then video start); KsStandIn plays the user (click, complete, skip, close).
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

public class KsInterstitialAd {
    private final String posId;
    private final int ecpm;
    private AdInteractionListener listener;

    KsInterstitialAd(String posId) {
        this.posId = posId;
        this.ecpm = KsStandIn.price(posId);
    }

    public int getECPM() {
        return ecpm;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        KsStandIn.post(() -> {
            View view = KsStandIn.cover(activity);
            KsStandIn.shown(posId, new KsStandIn.Ad() {
                public void click() {
                    listener.onAdClicked();
                }

                public void complete() {
                    listener.onVideoPlayEnd();
                }

                public void skip() {
                    listener.onSkippedAd();
                }

                public void close() {
                    KsStandIn.remove(view);
                    listener.onAdClosed();
                    listener.onPageDismiss();
                }
            });
            listener.onAdShow();
            listener.onVideoPlayStart();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
