// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the tracking info TopOn sends with its reports: the placement and
// the offer.
package com.anythink.basead.tracking;

import com.anythink.core.common.entity.AdSlotConfig;
import com.anythink.core.common.entity.OfferInfo;

import java.util.HashMap;
import java.util.Map;

public class TrackingHelper {
    public static Map<String, String> createTrackingInfo(OfferInfo offer, AdSlotConfig placement) {
        Map<String, String> info = new HashMap<>();
        info.put("placement_id", placement.placementId);
        info.put("offer_id", offer.offerId);
        return info;
    }
}
