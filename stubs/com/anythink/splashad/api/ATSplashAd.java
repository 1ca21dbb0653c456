// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a splash of a placement; loads a plain-View ad and shows it in the
// container it is given (show once on screen, click, dismiss when the user skips it).
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.core.api.TopOnStandIn;

public class ATSplashAd extends TopOnStandIn.Ad {
    final ATSplashExListener listener;
    ATAdSourceStatusListener sourceListener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        super(placementId, 4);
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener sourceListener) {
        this.sourceListener = sourceListener;
    }

    public void loadAd() {
        load(sourceListener);
    }

    public boolean isAdReady() {
        return isReady();
    }

    public ATAdStatusInfo checkAdStatus() {
        return status();
    }

    public void show(Activity activity, ViewGroup container, View skipView, ATShowConfig showConfig) {
        showPage(activity, container);
    }

    @Override
    protected void onLoaded() {
        listener.onAdLoaded(false);
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onNoAdError(error);
    }

    @Override
    protected void onShow() {
        listener.onAdShow(info);
    }

    @Override
    protected void click() {
        listener.onAdClick(info);
    }

    @Override
    protected void close() {
        closePage();
        listener.onAdDismiss(info, new ATSplashAdExtraInfo(ATSplashAdExtraInfo.SKIP));
    }
}
