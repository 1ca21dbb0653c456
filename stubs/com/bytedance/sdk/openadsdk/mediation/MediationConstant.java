// Stand-in for GroMore (Pangle's mediation, com.bytedance.sdk.openadsdk.mediation), which can't be had here: the constants a custom network's loader answers with.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY
    }
}
