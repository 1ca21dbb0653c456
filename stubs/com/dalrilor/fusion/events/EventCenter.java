// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: the event records of an ad space's
// buyers, by buyer space uuid.
package com.dalrilor.fusion.events;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventCenter {
    private final Map<String, EventBean> beans = new ConcurrentHashMap<>();

    public EventBean getEventBean(String buyerSpaceUuid) {
        return beans.get(buyerSpaceUuid);
    }

    public void putEventBean(String buyerSpaceUuid, EventBean eventBean) {
        beans.put(buyerSpaceUuid, eventBean);
    }
}
