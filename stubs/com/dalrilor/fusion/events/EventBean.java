// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: the event record of one buyer of an ad
// space, which the SDK reports to its server.
package com.dalrilor.fusion.events;

public class EventBean implements Cloneable {
    private String channel;
    private String appId;
    private String spaceId;
    private String isCacheAd;
    private String cacheTime;
    private String complain;
    private String callBackStrategyUuid;
    private String winPrice;
    private String adnId;
    private String lossReason;
    private String highestLossPrice;
    private String secondPrice;
    private String shakeViewUuid;
    private String regionalClickUuid;
    private String fullScreenClickUuid;
    private String scrollClickUuid;
    private String eulerAngleUuid;

    @Override
    public EventBean clone() throws CloneNotSupportedException {
        return (EventBean) super.clone();
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setIsCacheAd(String isCacheAd) {
        this.isCacheAd = isCacheAd;
    }

    public void setCacheTime(String cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setComplain(String complain) {
        this.complain = complain;
    }

    public void setCallBackStrategyUuid(String callBackStrategyUuid) {
        this.callBackStrategyUuid = callBackStrategyUuid;
    }

    public void setWinPrice(String winPrice) {
        this.winPrice = winPrice;
    }

    public void setAdnId(String adnId) {
        this.adnId = adnId;
    }

    public void setLossReason(String lossReason) {
        this.lossReason = lossReason;
    }

    public void setHighestLossPrice(String highestLossPrice) {
        this.highestLossPrice = highestLossPrice;
    }

    public void setSecondPrice(String secondPrice) {
        this.secondPrice = secondPrice;
    }

    public void setShakeViewUuid(String shakeViewUuid) {
        this.shakeViewUuid = shakeViewUuid;
    }

    public void setRegionalClickUuid(String regionalClickUuid) {
        this.regionalClickUuid = regionalClickUuid;
    }

    public void setFullScreenClickUuid(String fullScreenClickUuid) {
        this.fullScreenClickUuid = fullScreenClickUuid;
    }

    public void setScrollClickUuid(String scrollClickUuid) {
        this.scrollClickUuid = scrollClickUuid;
    }

    public void setEulerAngleUuid(String eulerAngleUuid) {
        this.eulerAngleUuid = eulerAngleUuid;
    }

    /** The fields set, as the report carries them. */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        String[] names = {"channel", "appId", "spaceId", "isCacheAd", "cacheTime", "complain", "callBackStrategyUuid",
                "winPrice", "adnId", "lossReason", "highestLossPrice", "secondPrice", "shakeViewUuid",
                "regionalClickUuid", "fullScreenClickUuid", "scrollClickUuid", "eulerAngleUuid"};
        String[] values = {channel, appId, spaceId, isCacheAd, cacheTime, complain, callBackStrategyUuid, winPrice,
                adnId, lossReason, highestLossPrice, secondPrice, shakeViewUuid, regionalClickUuid,
                fullScreenClickUuid, scrollClickUuid, eulerAngleUuid};
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null) {
                s.append(s.length() == 0 ? "" : " ").append(names[i]).append('=').append(values[i]);
            }
        }
        return s.toString();
    }
}
