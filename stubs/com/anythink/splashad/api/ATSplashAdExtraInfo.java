// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: how a splash was dismissed.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    /** The user skipped the splash. */
    static final int SKIP = 1;

    final int dismissType;

    ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    public int getDismissType() {
        return dismissType;
    }
}
