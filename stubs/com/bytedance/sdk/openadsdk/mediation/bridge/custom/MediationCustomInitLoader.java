// Stand-in for GroMore (Pangle's mediation), which can't be had here: the base of a custom network's init class; GroMoreStandIn inits it and hears its success.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {
    volatile boolean isInit;

    public abstract String getNetworkSdkVersion();

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> map);

    public boolean isInit() {
        return isInit;
    }

    public void callInitSuccess() {
        isInit = true;
    }
}
