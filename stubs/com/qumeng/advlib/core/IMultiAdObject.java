// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: a loaded ad, as the SDK's plug-in implements it: its eCPM and
// win/loss notices, its material, and its ways to show (splash, reward video, bound to the app's native view).
package com.qumeng.advlib.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface IMultiAdObject {
    int getECPM();

    void winNotice(int price);

    void lossNotice(int price, String reason, String winner);

    void showSplashView(ViewGroup container, SplashEventListener listener);

    void showRewardVideo(Activity activity, AdRequestParam.ADRewardVideoListener listener);

    /** Shows an interstitial over the activity; closing it comes to the ADStateListener (event 2). */
    void showInteractionAd(Activity activity, ADEventListener listener);

    /** 1-3 image, 4 and 9 video. */
    int getMaterialType();

    /** 1 landing page, 2 download. */
    int getInteractionType();

    Pair<Integer, Integer> getMediaSize();

    AppInformation getAppInformation();

    String getTitle();

    String getDesc();

    String getAppName();

    String getAppLogoUrl();

    List<String> getImageUrls();

    String getQMLogo();

    long getVideoDuration();

    View getVideoView(Context context);

    View getTwistView(Context context);

    void setOnMediaStateListener(MediaStateListener listener);

    void setDownloadListener(IAppDownloadListener listener);

    void setADStateListener(ADStateListener listener);

    void bindView(View view, ADEventListener listener);

    void bindEvent(ViewGroup container, List<View> clickViews, ADEventListener listener);

    void bindEvent(ViewGroup container, List<View> clickViews, List<View> creativeViews, ADEventListener listener);

    interface SplashEventListener {
        void onObShow();

        void onObClicked();

        void onObTimeOver();

        void onObSkip();
    }

    interface ADEventListener {
        void onADExposed();

        void onAdClick();

        void onAdFailed(String message);
    }

    /** Event 2: the ad was closed. */
    interface ADStateListener {
        void onAdEvent(int event, Bundle bundle);
    }

    interface MediaStateListener {
        void onVideoReady();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onVideoStop();
    }
}
