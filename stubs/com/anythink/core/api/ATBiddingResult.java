// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a custom network's client-side bid (its price and token) or its failure.
package com.anythink.core.api;

public class ATBiddingResult {
    public final boolean isSuccess;
    public final double price;
    public final String token;
    public final ATAdConst.CURRENCY currency;
    public final String errorMsg;

    ATBiddingResult(boolean isSuccess, double price, String token, ATAdConst.CURRENCY currency, String errorMsg) {
        this.isSuccess = isSuccess;
        this.price = price;
        this.token = token;
        this.currency = currency;
        this.errorMsg = errorMsg;
    }

    /** notice: TopOn's win/loss notice object; the stand-in sends none. */
    public static ATBiddingResult success(double price, String token, Object notice, ATAdConst.CURRENCY currency) {
        return new ATBiddingResult(true, price, token, currency, null);
    }

    public static ATBiddingResult fail(String errorMsg) {
        return new ATBiddingResult(false, 0, null, null, errorMsg);
    }
}
