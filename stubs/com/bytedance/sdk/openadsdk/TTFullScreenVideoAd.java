// Stand-in for Pangle (CSJ, com.bytedance.sdk.openadsdk), which can't be had here: a full-screen video, shown by
// calling back (no Activity); the user clicks, skips, watches it to the end and closes it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd extends PangleStandIn.Ad {
    FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // the stand-in's ads download nothing
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        show();
    }

    @Override
    void onShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    void click() {
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
    }

    @Override
    void skip() {
        if (listener != null) {
            listener.onSkippedVideo();
        }
    }

    @Override
    void complete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    void close() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
