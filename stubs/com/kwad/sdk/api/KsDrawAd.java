// Stand-in for Kuaishou's KsDrawAd (com.kwad.sdk.api), which can't be had here: its draw view is a plain View
// that reports the ad shown and its video started when it reaches a window; KsStandIn plays the user (click,
// complete = video end).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd {
    private final String posId;
    private AdInteractionListener listener;
    private View view;

    KsDrawAd(String posId) {
        this.posId = posId;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (view == null) {
            view = new View(context);
            KsStandIn.onScreen(view, () -> {
                KsStandIn.shown(posId, new KsStandIn.Ad() {
                    public void click() {
                        listener.onAdClicked();
                    }

                    public void complete() {
                        listener.onVideoPlayEnd();
                    }
                });
                listener.onAdShow();
                listener.onVideoPlayStart();
            });
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
