// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which can't be had here: why a bid was lost.
package com.sigmob.windad;

public enum WindAdBiddingLossReason {
    LOSS_REASON_LOW_PRICE(1);

    public final int code;

    WindAdBiddingLossReason(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
