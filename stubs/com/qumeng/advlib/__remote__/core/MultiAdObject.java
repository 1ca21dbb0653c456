// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the plug-in's loaded ad, a plain View (a video material with no
// text, image or app). It shows once on screen: in the splash container, bound to the app's native view, or (a
// reward video or interstitial) by calling back; the user then clicks, closes or plays it to the end through QumengStandIn.
package com.qumeng.advlib.__remote__.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.AppInformation;
import com.qumeng.advlib.core.IAppDownloadListener;
import com.qumeng.advlib.core.IMultiAdObject;

import java.util.List;

public class MultiAdObject implements IMultiAdObject {
    final String slotId;
    final int ecpm;
    SplashEventListener splashListener;
    AdRequestParam.ADRewardVideoListener rewardListener;
    ADEventListener eventListener;
    ADStateListener stateListener;
    MediaStateListener mediaListener;
    boolean isShown;

    MultiAdObject(String slotId, int ecpm) {
        this.slotId = slotId;
        this.ecpm = ecpm;
    }

    @Override
    public int getECPM() {
        return ecpm;
    }

    @Override
    public void winNotice(int price) {
        QumengStandIn.notices.add(slotId + " win " + price);
    }

    @Override
    public void lossNotice(int price, String reason, String winner) {
        QumengStandIn.notices.add(slotId + " loss " + price);
    }

    @Override
    public void showSplashView(ViewGroup container, SplashEventListener listener) {
        splashListener = listener;
        container.addView(showOnScreen(getVideoView(container.getContext())));
    }

    @Override
    public void showRewardVideo(Activity activity, AdRequestParam.ADRewardVideoListener listener) {
        rewardListener = listener;
        QumengStandIn.post(this::show);
    }

    @Override
    public void showInteractionAd(Activity activity, ADEventListener listener) {
        eventListener = listener;
        QumengStandIn.post(this::show);
    }

    @Override
    public void bindView(View view, ADEventListener listener) {
        eventListener = listener;
        showOnScreen(view);
    }

    @Override
    public void bindEvent(ViewGroup container, List<View> clickViews, ADEventListener listener) {
        bindView(container, listener);
    }

    @Override
    public void bindEvent(ViewGroup container, List<View> clickViews, List<View> creativeViews, ADEventListener listener) {
        bindView(container, listener);
    }

    @Override
    public void setADStateListener(ADStateListener listener) {
        stateListener = listener;
    }

    @Override
    public void setOnMediaStateListener(MediaStateListener listener) {
        mediaListener = listener;
    }

    @Override
    public void setDownloadListener(IAppDownloadListener listener) {
        // the plain ad is no app to download
    }

    @Override
    public int getMaterialType() {
        return 4;
    }

    @Override
    public int getInteractionType() {
        return 1;
    }

    @Override
    public Pair<Integer, Integer> getMediaSize() {
        return new Pair<>(0, 0);
    }

    @Override
    public View getVideoView(Context context) {
        return new View(context);
    }

    @Override
    public AppInformation getAppInformation() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String getAppLogoUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        return null;
    }

    @Override
    public String getQMLogo() {
        return null;
    }

    @Override
    public long getVideoDuration() {
        return 0;
    }

    @Override
    public View getTwistView(Context context) {
        return null;
    }

    /** The view shows the ad once it is on screen. */
    final View showOnScreen(View view) {
        if (view.isAttachedToWindow()) {
            QumengStandIn.post(this::show);
            return view;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                QumengStandIn.post(MultiAdObject.this::show);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    final void show() {
        if (isShown) {
            return;
        }
        isShown = true;
        QumengStandIn.shown.add(slotId);
        QumengStandIn.lastShown = this;
        if (splashListener != null) {
            splashListener.onObShow();
        }
        if (rewardListener != null) {
            rewardListener.onAdShow(new Bundle());
        }
        if (eventListener != null) {
            eventListener.onADExposed();
        }
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }

    final void click() {
        if (splashListener != null) {
            splashListener.onObClicked();
        }
        if (rewardListener != null) {
            rewardListener.onAdClick(new Bundle());
        }
        if (eventListener != null) {
            eventListener.onAdClick();
        }
    }

    final void close() {
        if (splashListener != null) {
            splashListener.onObSkip();
        }
        if (rewardListener != null) {
            rewardListener.onAdClose(new Bundle());
        }
        if (stateListener != null) {
            stateListener.onAdEvent(2, new Bundle());
        }
    }

    final void complete() {
        if (mediaListener != null) {
            mediaListener.onVideoCompleted();
        }
        if (rewardListener != null) {
            rewardListener.onVideoComplete(new Bundle());
            rewardListener.onReward(new Bundle());
        }
    }
}
