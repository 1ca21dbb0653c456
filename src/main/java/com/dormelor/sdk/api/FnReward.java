/*
 * Wraps a RewardAdController for rewarded video. loadAndShow and load each build a new controller
 * and call loadRewardAd, differing only in the loading flag. show plays the stored videoParams, or
 * reports 50204 when none are present.
 */
package com.dormelor.sdk.api;

import android.app.Activity;

import com.dormelor.sdk.library.RewardAdController;

public class FnReward {

    public RewardAdController ad = null;

    public static FnReward instance;

    public static FnReward getInstance() {
        if (instance == null) instance = new FnReward();
        return instance;
    }

    public void loadAndShow(Activity activity, final String posId, FnRewardListener rewardListener) {
        ad = new RewardAdController();
        ad.loading = false;
        ad.rewardListener = rewardListener;
        ad.activity = activity;
        ad.adId = posId;
        ad.loadRewardAd();
    }

    /**
     * Each call replaces ad, so show acts on the most recent load only.
     */
    public void load(Activity activity, final String posId, FnRewardListener rewardListener) {
        ad = new RewardAdController();
        ad.loading = true;
        ad.rewardListener = rewardListener;
        ad.activity = activity;
        ad.adId = posId;
        ad.loadRewardAd();
    }

    /**
     * Does nothing if no load has been started; the 50204 report is only made when a listener is
     * set.
     */
    public void show() {
        if (ad != null) {
            if (ad.videoParams == null) {
                if (ad.rewardListener != null) {
                    ad.eventReporter.reportLoadFailure("", "-1", "", "", 50204, "广告加载失败, 请先加载广告");
                }
            } else {
                ad.showVideo(ad.videoParams);
            }
        }
    }

}
