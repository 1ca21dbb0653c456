// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which can't be had here: what each ad request holds.
package com.sigmob.windad;

import java.util.Map;

public class WindAdRequest {
    public final String placementId;
    public final String userId;
    public final Map<String, Object> options;

    public WindAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }
}
