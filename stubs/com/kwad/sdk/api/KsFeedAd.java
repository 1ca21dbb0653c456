// Stand-in for Kuaishou's KsFeedAd (com.kwad.sdk.api), which can't be had here: its feed view is a plain View
// that reports the ad shown when it reaches a window; KsStandIn plays the user (click, close = dislike).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd {
    private final String posId;
    private final int ecpm;
    private AdInteractionListener listener;
    private View view;

    KsFeedAd(String posId) {
        this.posId = posId;
        this.ecpm = KsStandIn.price(posId);
    }

    public int getECPM() {
        return ecpm;
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        if (view == null) {
            view = new View(context);
            KsStandIn.onScreen(view, () -> {
                KsStandIn.shown(posId, new KsStandIn.Ad() {
                    public void click() {
                        listener.onAdClicked();
                    }

                    public void close() {
                        listener.onDislikeClicked();
                    }
                });
                listener.onAdShow();
            });
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDislikeClicked();
    }
}
