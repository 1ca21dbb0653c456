// Stand-in for GroMore (Pangle's mediation), which can't be had here: the base of a custom network's interstitial loader; its call backs are recorded.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomInterstitialLoader extends MediationCustomLoader {
    public abstract void showAd(Activity activity);

    public void callInterstitialShow() {
        events.add("show");
    }

    public void callInterstitialAdClick() {
        events.add("click");
    }

    public void callInterstitialClosed() {
        events.add("close");
    }
}
