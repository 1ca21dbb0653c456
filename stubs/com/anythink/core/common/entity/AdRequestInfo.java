// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a request for a placement's ad.
package com.anythink.core.common.entity;

public class AdRequestInfo {
    public final String placementId;

    public AdRequestInfo(String placementId) {
        this.placementId = placementId;
    }
}
