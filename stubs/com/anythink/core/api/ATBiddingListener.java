// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: how a custom network's adapter answers TopOn's client-side bidding request.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, BaseAd baseAd);
}
