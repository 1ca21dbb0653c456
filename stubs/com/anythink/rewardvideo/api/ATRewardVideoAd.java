// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a reward video of a placement; loads a plain-View ad and shows it
// over the activity's content (play start, click, play end and reward, close).
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.core.api.TopOnStandIn;

import java.util.Map;

public class ATRewardVideoAd extends TopOnStandIn.Ad {
    ATRewardVideoExListener listener;
    Map<String, Object> localExtra;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId, 1);
    }

    /** The user id and custom data the reward is given under. */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void load() {
        load(null);
    }

    public boolean isAdReady() {
        return isReady();
    }

    public ATAdStatusInfo checkAdStatus() {
        return status();
    }

    public void show(Activity activity, ATShowConfig showConfig) {
        showPage(activity, null);
    }

    @Override
    protected void onLoaded() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    @Override
    protected void onShow() {
        listener.onRewardedVideoAdPlayStart(info);
    }

    @Override
    protected void click() {
        listener.onRewardedVideoAdPlayClicked(info);
    }

    @Override
    protected void complete() {
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
    }

    @Override
    protected void close() {
        closePage();
        listener.onRewardedVideoAdClosed(info);
    }
}
