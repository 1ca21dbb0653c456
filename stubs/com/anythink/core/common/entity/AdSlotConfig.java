// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the settings of a placement.
package com.anythink.core.common.entity;

public class AdSlotConfig {
    public final String placementId;

    public AdSlotConfig(String placementId) {
        this.placementId = placementId;
    }
}
