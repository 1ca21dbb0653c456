// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: reports an ad space's events to the
// SDK's server; here it records them in BeiZiStandIn.events.
package com.dalrilor.fusion.events;

import com.dalrilor.fusion.BeiZiStandIn;

public class EventManager {
    private final EventCenter eventCenter = new EventCenter();

    public EventCenter getEventCenter() {
        return eventCenter;
    }

    public void report(String buyerSpaceUuid, String event, EventBean eventBean) {
        BeiZiStandIn.events.add(buyerSpaceUuid + " " + event + " " + eventBean);
    }
}
