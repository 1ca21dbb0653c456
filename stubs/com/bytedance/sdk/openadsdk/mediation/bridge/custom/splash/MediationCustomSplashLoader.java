// Stand-in for GroMore (Pangle's mediation), which can't be had here: the base of a custom network's splash loader; its call backs are recorded.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomSplashLoader extends MediationCustomLoader {
    public abstract void showAd(ViewGroup viewGroup);

    public void callSplashAdShow() {
        events.add("show");
    }

    public void callSplashAdClicked() {
        events.add("click");
    }

    public void callSplashAdDismiss() {
        events.add("close");
    }
}
