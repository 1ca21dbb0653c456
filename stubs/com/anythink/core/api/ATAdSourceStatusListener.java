// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the events of a placement's ad sources (the stand-in has one source
// per placement, loaded without bidding).
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceBiddingAttempt(ATAdInfo atAdInfo);

    void onAdSourceBiddingFilled(ATAdInfo atAdInfo);

    void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError);

    void onAdSourceAttempt(ATAdInfo atAdInfo);

    void onAdSourceLoadFilled(ATAdInfo atAdInfo);

    void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError);
}
