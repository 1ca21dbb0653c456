// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: an interstitial of a placement; loads a plain-View ad and
// shows it over the activity's content (show, click, close).
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.core.api.TopOnStandIn;

public class ATInterstitial extends TopOnStandIn.Ad {
    ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId, 3);
    }

    public void setAdListener(ATInterstitialExListener listener) {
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
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    @Override
    protected void onShow() {
        listener.onInterstitialAdShow(info);
    }

    @Override
    protected void click() {
        listener.onInterstitialAdClicked(info);
    }

    @Override
    protected void close() {
        closePage();
        listener.onInterstitialAdClose(info);
    }
}
