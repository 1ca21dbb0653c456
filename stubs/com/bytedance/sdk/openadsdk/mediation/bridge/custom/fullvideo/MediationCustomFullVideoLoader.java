// Stand-in for GroMore (Pangle's mediation), which can't be had here: the base of a custom network's fullvideo loader; its call backs are recorded.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomFullVideoLoader extends MediationCustomLoader {
    public abstract void showAd(Activity activity);

    public void callFullVideoAdShow() {
        events.add("show");
    }

    public void callFullVideoAdClick() {
        events.add("click");
    }

    public void callFullVideoAdClosed() {
        events.add("close");
    }
}
