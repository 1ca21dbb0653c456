/*
 * Carries a position id, a win-or-loss value and a price, all as strings, with plain getters and
 * setters.
 */
package com.daldeto.ad.api.bean;

public class PriceNoticeBean {
    private String posid,price,winOrLoss;

    /**
     * The constructor takes winOrLoss before price, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public PriceNoticeBean(String posid,String winOrLoss, String price) {
        this.posid = posid;
        this.winOrLoss = winOrLoss;
        this.price = price;
    }

    public String getPosid() {
        return posid;
    }

    public String getPrice() {
        return price;
    }

    public String getWinOrLoss() {
        return winOrLoss;
    }

    public void setPosid(String posid) {
        this.posid = posid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setWinOrLoss(String winOrLoss) {
        this.winOrLoss = winOrLoss;
    }
}
