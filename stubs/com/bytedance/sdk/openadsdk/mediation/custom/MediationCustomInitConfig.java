// Stand-in for GroMore (Pangle's mediation), which can't be had here: the custom network's init settings from the dashboard.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomInitConfig {
    final String appId;

    public MediationCustomInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
