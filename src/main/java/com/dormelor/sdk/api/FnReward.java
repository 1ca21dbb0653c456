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
        ad.loadOnly = false;
        ad.rewardListener = rewardListener;
        ad.activity = activity;
        ad.posId = posId;
        ad.requestAd();
    }

    public void load(Activity activity, final String posId, FnRewardListener rewardListener) {
        ad = new RewardAdController();
        ad.loadOnly = true;
        ad.rewardListener = rewardListener;
        ad.activity = activity;
        ad.posId = posId;
        ad.requestAd();
    }

    public void show() {
        if (ad != null) {
            if (ad.adData == null) {
                if (ad.rewardListener != null) {
                    ad.eventReporter.reportError("", "-1", "", "", 50204, "广告加载失败, 请先加载广告");
                }
            } else {
                ad.showVideo(ad.adData);
            }
        }
    }

}
