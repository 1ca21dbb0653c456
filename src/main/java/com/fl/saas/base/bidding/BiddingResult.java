package com.fl.saas.base.bidding;

/**
 * 竞价结果回传
 */
public interface BiddingResult {

    void biddingResult(boolean win, int price, int secondPrice, int secondAdvId);
}
