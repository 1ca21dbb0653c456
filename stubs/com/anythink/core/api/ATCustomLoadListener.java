// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: how a custom network's adapter reports its load to TopOn.
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdCacheLoaded(BaseAd... baseAds);

    void onAdLoadError(String code, String msg);
}
