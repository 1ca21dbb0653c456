// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: what TopOn is told with an ad's show or click event.
package com.anythink.basead.event;

public class AdEventInfo {
}
