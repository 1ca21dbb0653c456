// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the load events of a placement's native ads.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
