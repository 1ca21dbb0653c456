/*
 * Holds one ad channel's settings in public fields that also have setters, and fromInitSdk copies
 * each value from an InitRequestResponse.ItemInitSdk entry into a new instance. requestId is the
 * one field fromInitSdk leaves unset, so it stays null until setRequestId is called. A fresh
 * instance has thirdNum 0.
 */
package channeldata;

import com.belvovik.sdk.httpapi.databean.initsdk.InitRequestResponse;

/**
 * @说明 按照渠道区分出来的广告对象
 */
public class ChannelData {

    public String appId;
    public String adsId;
    public String thirdUrl;
    public String channelNumber;
    public String thirdChannel;
    public int thirdNum;
    public String thirdAppKey;
    public String thirdSecret;
    public String thirdAdsId;
    public String thirdAppId;
    public String requestId;


    /**
     * 由初始化下发的渠道配置生成
     */
    public static ChannelData fromInitSdk(InitRequestResponse.ItemInitSdk itemInitSdk) {
        // itemInitSdk must be non-null; each getter result is stored as it comes, so null values
        // in the init response stay null here.
        ChannelData channelData = new ChannelData();
        channelData.setAppId(itemInitSdk.getAppId());
        channelData.setChannelNumber(itemInitSdk.getChannelNumber());
        channelData.setThirdAppKey(itemInitSdk.getThirdAppKey());
        channelData.setThirdChannel(itemInitSdk.getThirdChannel());
        channelData.setThirdSecret(itemInitSdk.getThirdSecret());
        channelData.setThirdNum(itemInitSdk.getThirdNum());
        channelData.setThirdUrl(itemInitSdk.getThirdUrl());
        channelData.setThirdAppId(itemInitSdk.getThirdAppId());
        channelData.setThirdAdsId(itemInitSdk.getThirdAdsId());
        channelData.setThirdAdsId(itemInitSdk.getThirdAdsId());
        // adsId comes from getAds_id on the response item.
        channelData.setAdsId(itemInitSdk.getAds_id());
        return channelData;
    }

    /**
     * Only appId and channelNumber have getters; the other fields are read directly because they
     * are public.
     */
    public String getAppId() {
        return appId;
    }

    public void setThirdNum(int thirdNum) {
        this.thirdNum = thirdNum;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }


    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setThirdAdsId(String thirdAdsId) {
        this.thirdAdsId = thirdAdsId;
    }

    public void setThirdAppKey(String thirdAppKey) {
        this.thirdAppKey = thirdAppKey;
    }

    public void setThirdAppId(String thirdAppId) {
        this.thirdAppId = thirdAppId;
    }

    public void setThirdChannel(String thirdChannel) {
        this.thirdChannel = thirdChannel;
    }

    public void setThirdSecret(String thirdSecret) {
        this.thirdSecret = thirdSecret;
    }

    public void setThirdUrl(String thirdUrl) {
        this.thirdUrl = thirdUrl;
    }

    @Override
    public String toString() {
        // The text starts with ChannelDataBean rather than the class name and lists all eleven
        // fields in declaration order, with requestId last.
        return "ChannelDataBean{" +
                "appId='" + appId + '\'' +
                ", adsId='" + adsId + '\'' +
                ", thirdUrl='" + thirdUrl + '\'' +
                ", channelNumber='" + channelNumber + '\'' +
                ", thirdChannel='" + thirdChannel + '\'' +
                ", thirdNum=" + thirdNum +
                ", thirdAppKey='" + thirdAppKey + '\'' +
                ", thirdSecret='" + thirdSecret + '\'' +
                ", thirdAdsId='" + thirdAdsId + '\'' +
                ", thirdAppid='" + thirdAppId + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }
}
