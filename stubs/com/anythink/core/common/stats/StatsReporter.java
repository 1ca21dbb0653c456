// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: TopOn's stats reports; a click guide shown is recorded where
// TopOnStandIn.guideShows reads it.
package com.anythink.core.common.stats;

import com.anythink.core.api.TopOnStandIn;
import com.anythink.core.common.entity.AdSlotConfig;
import com.anythink.core.common.entity.OfferInfo;

import java.util.Map;

public class StatsReporter {
    public static void reportGuideShow(AdSlotConfig placement, OfferInfo offer, Map<String, String> trackingInfo,
                                       int adFormat, int displayType, long showTime, long showDuration) {
        TopOnStandIn.guideShows().add(placement.placementId + " " + adFormat + " " + displayType);
    }
}
