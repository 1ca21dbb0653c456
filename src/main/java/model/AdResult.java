package model;

import adapter.ReflectBase;

/** What one channel gave back: its entry, its task (the loaded ad) and its price; sorted by price, highest first. */
public class AdResult implements Comparable<AdResult> {
    private AdInfo2 adInfo;
    private ReflectBase loader;
    private int price = -1;

    public AdInfo2 getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo2 adInfo) {
        this.adInfo = adInfo;
    }

    public ReflectBase getAction() {
        return loader;
    }

    public void setLoader(ReflectBase loader) {
        this.loader = loader;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /** The key under which BaseAdLoader keeps the result of this channel. */
    public String getKey() {
        return adInfo == null ? "" : adInfo.getChannelId() + "-" + adInfo.getChannelName() + "-" + adInfo.getSdkAppId() + "-" + adInfo.getAdsId();
    }

    @Override
    public int compareTo(AdResult other) {
        return Integer.compare(other.price, price);
    }
}
