// Stand-in for Kuaishou's KsFullScreenVideoAd (com.kwad.sdk.api), which can't be had here: shown as a plain
// View over the activity (video start); KsStandIn plays the user (click, complete, skip, close).
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

public class KsFullScreenVideoAd {
    private final String posId;
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd(String posId) {
        this.posId = posId;
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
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
                    listener.onSkippedVideo();
                }

                public void close() {
                    KsStandIn.remove(view);
                    listener.onPageDismiss();
                }
            });
            listener.onVideoPlayStart();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onSkippedVideo();
    }
}
