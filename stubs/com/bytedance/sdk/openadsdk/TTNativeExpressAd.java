// Stand-in for Pangle (CSJ, com.bytedance.sdk.openadsdk), which can't be had here: an express ad (feed, banner,
// draw video), a plain View that renders at the slot's express size (or fails to, for a code id set so in
// PangleStandIn) and shows once it is on screen; a draw video starts playing when shown. The user clicks it, closes
// it by "dislike", pauses, resumes or plays it to the end.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends PangleStandIn.Ad {
    /** A landing-page ad (4 would be a download ad). */
    static final int INTERACTION_TYPE = 3;

    final View expressAdView;
    ExpressAdInteractionListener listener;
    ExpressVideoAdListener videoListener;
    TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(slot);
        expressAdView = view(context);
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoAdListener(ExpressVideoAdListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislikeCallback) {
        this.dislikeCallback = dislikeCallback;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // the stand-in's ads download nothing
    }

    public void setSlideIntervalTime(int intervalTime) {
        // one ad per load: nothing to slide to
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        // the stand-in's video is paused only by PangleStandIn.pause()
    }

    public void render() {
        CSJAdError failure = PangleStandIn.renderFailures.get(slot.getCodeId());
        PangleStandIn.post(() -> {
            if (listener != null && failure != null) {
                listener.onRenderFail(expressAdView, failure.getMsg(), failure.getCode());
            } else if (listener != null) {
                listener.onRenderSuccess(expressAdView, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
        });
    }

    public void destroy() {
        listener = null;
        videoListener = null;
        dislikeCallback = null;
    }

    @Override
    void onShow() {
        if (listener != null) {
            listener.onAdShow(expressAdView, INTERACTION_TYPE);
        }
        if (videoListener != null) {
            videoListener.onVideoLoad();
            videoListener.onVideoAdStartPlay();
        }
    }

    @Override
    void click() {
        if (listener != null) {
            listener.onAdClicked(expressAdView, INTERACTION_TYPE);
        }
    }

    @Override
    void close() {
        if (dislikeCallback != null) {
            dislikeCallback.onSelected(0, "", false);
        }
    }

    @Override
    void pause() {
        if (videoListener != null) {
            videoListener.onVideoAdPaused();
        }
    }

    @Override
    void resume() {
        if (videoListener != null) {
            videoListener.onVideoAdContinuePlay();
        }
    }

    @Override
    void complete() {
        if (videoListener != null) {
            videoListener.onVideoAdComplete();
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long currTime, long totalTime);

        void onVideoAdComplete();

        void onClickRetry();
    }
}
