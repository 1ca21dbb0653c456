/*
 * Starts an interstitial ad request through one shared InterstitialSession that every call
 * reconfigures. loadAd lazily creates the session and its ClickGuard and copies the activity,
 * position id and listener onto it. If the guard allows the call, it requests from the inscr_jc
 * path with a VideoSplashRequestCallback bound to the session. When the global config is missing
 * or not initialised, it reports 50102 through session.reportError instead.
 */
package com.dormelor.sdk.api;

import android.app.Activity;

import com.dormelor.sdk.DormeLorConf;
import com.dormelor.sdk.event.http.databean.AdBean;
import com.dormelor.sdk.library.AdInteractionUtils;
import com.dormelor.sdk.library.ClickGuard;
import com.dormelor.sdk.library.InterstitialSession;
import com.dormelor.sdk.library.SharedInstanceHolder;
import com.dormelor.sdk.library.VideoSplashRequestCallback;

public class FnInterstitial {

    public static FnInterstitial instance;

    public static FnInterstitial getInstance() {
        if (instance == null) {
            instance = new FnInterstitial();
        }
        return instance;
    }

    public void loadAd(Activity activity, final String posId, final FnBaseListener baseListener) {
        if (InterstitialSession.instance == null) {
            InterstitialSession.instance = new InterstitialSession();
        }
        InterstitialSession session = InterstitialSession.instance;
        if (session.clickGuard == null) {
            session.clickGuard = new ClickGuard();
        }
        session.listener = baseListener;
        session.activity = activity;
        session.adId = posId;
        session.hostActivity = activity;
        session.baseListener = baseListener;
        // A refused ClickGuard check ends the call with no request and no listener callback.
        if (session.clickGuard.isClickAllowed()) {
            if (DormeLorConf.config() != null && DormeLorConf.config().getIsInitializeSkd()) {
                // Stored on the session as well as in the bean.
                String appId = session.appId = DormeLorConf.config().getAppId();
                AdBean bean = new AdBean();
                bean.setAppId(appId);
                bean.setAdId(session.adId);
                if (SharedInstanceHolder.instance == null) {
                    SharedInstanceHolder.instance = new SharedInstanceHolder();
                }
                AdInteractionUtils.requestAd(session.activity, session.adId, "/dm/inscr_jc", new VideoSplashRequestCallback(session));
            } else {
                session.reportError("-1", "", "", "", 50102, "sdk \u672a\u6b63\u5e38\u521d\u59cb\u5316");
            }
        }
    }

}
