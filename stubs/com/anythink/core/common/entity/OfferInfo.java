// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: an offer (ad) TopOn shows; the stand-in's plain ads have no image
// and no question for a click guide to use.
package com.anythink.core.common.entity;

public class OfferInfo {
    public final String offerId;

    public OfferInfo(String offerId) {
        this.offerId = offerId;
    }

    public String getImageUrl() {
        return null;
    }

    public String getQuestionText() {
        return null;
    }

    public String getBackupQuestionText() {
        return null;
    }
}
