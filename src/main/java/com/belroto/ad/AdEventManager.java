package com.belroto.ad;

/** Reports the task's jumps to the JJ server. */
public final class AdEventManager {

    private static final AdEventManager instance = new AdEventManager();

    public static AdEventManager getInstance() {
        return instance;
    }

    public void reportJump(AdInfo2 info) {
        AdManager2.post("task/report", null, "event", "jump", "ad", info == null ? "" : info.json.toString());
    }
}
