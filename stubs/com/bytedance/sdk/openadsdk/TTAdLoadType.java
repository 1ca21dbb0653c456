// Stand-in for Pangle (CSJ, com.bytedance.sdk.openadsdk), which can't be had here: how an ad is loaded (kept by AdSlot).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
