// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: what TopOn tells of a loaded ad: its placement and eCPM.
package com.anythink.core.api;

public class ATAdInfo {
    final String placementId;
    final double ecpm;

    ATAdInfo(String placementId, double ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", ecpm=" + ecpm + "}";
    }
}
