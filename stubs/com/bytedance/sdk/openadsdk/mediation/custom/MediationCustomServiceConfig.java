// Stand-in for GroMore (Pangle's mediation), which can't be had here: the custom network's slot settings from the dashboard.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    final String slotId;

    public MediationCustomServiceConfig(String slotId) {
        this.slotId = slotId;
    }

    public String getADNNetworkSlotId() {
        return slotId;
    }
}
