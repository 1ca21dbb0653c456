// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the status of a placement's ad: ready or not, and the ready ad's info.
package com.anythink.core.api;

public class ATAdStatusInfo {
    final boolean ready;
    final ATAdInfo topAdInfo;

    ATAdStatusInfo(boolean ready, ATAdInfo topAdInfo) {
        this.ready = ready;
        this.topAdInfo = topAdInfo;
    }

    public boolean isReady() {
        return ready;
    }

    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
