package com.belvovik.sdk.api.flow.model;

/** One flow (native) ad handed to the app: its view (of the network's type T), place in the list, price and network data. */
public class AcFlowData<T> {
    private final int type;
    private T views;
    private Object ads;
    private int position;
    private int price;

    public AcFlowData(int type) {
        this.type = type;
    }

    /** Which network the ad comes from. */
    public int getType() {
        return type;
    }

    public T getViews() {
        return views;
    }

    public void setViews(T views) {
        this.views = views;
    }

    public Object getAds() {
        return ads;
    }

    public void setAds(Object ads) {
        this.ads = ads;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
