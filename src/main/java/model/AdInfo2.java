package model;

import java.util.HashMap;
import java.util.Map;

/** One channel entry of a position's strategy: which network, which ids, and what happened to it. */
public class AdInfo2 {
    private final String posId;
    private final String channelId;
    private final String channelIdentifier;
    private final String extra;
    private final String secretKey;
    private final String thirdAppId;
    private final String thirdAdsId;
    private final String orderId;
    private final long timeout;
    private final String appId;
    private final String adsId;
    private final String thirdUnitId;
    private final Map<String, Long> events = new HashMap<>();

    public AdInfo2(String posId, String channelId, String channelIdentifier, String extra, String secretKey,
                   String thirdAppId, String thirdAdsId, String orderId, long timeout, String appId,
                   String adsId, String thirdUnitId) {
        this.posId = posId;
        this.channelId = channelId;
        this.channelIdentifier = channelIdentifier;
        this.extra = extra;
        this.secretKey = secretKey;
        this.thirdAppId = thirdAppId;
        this.thirdAdsId = thirdAdsId;
        this.orderId = orderId;
        this.timeout = timeout;
        this.appId = appId;
        this.adsId = adsId;
        this.thirdUnitId = thirdUnitId;
    }
}
