package model;

import java.util.HashMap;
import java.util.Map;

/** One channel entry of a position's strategy: which network, which ids, and what happened to it. */
public class AdInfo2 {
    private final String requestId;
    private final String channelId;
    private final String channelName;
    private String extra;
    private final String secretKey;
    private final String appId;
    private final String adId;
    private final String orderId;
    private final long timeout;
    private final String sdkAppId;
    private final String adsId;
    private final String thirdUnitId;
    private final Map<String, Object> events = new HashMap<>();
    public String errorMessage = "";
    /** The ad loads now and is shown later, by the loader (preload). */
    public boolean deferShow = false;
    /** The app's user id that the network's reward/interstitial request carries (user_id). */
    public String userId;
    /** The play mode FullScreenVideoAd was set to. */
    private int mode;
    private int price;
    private int runWay;
    private int status;
    private int index;
    private String requestTime;
    private String sdkVersion;
    /** The content (CPU) page's dark mode and font size (a CpuLpFontSize name), from AcCpuAd. */
    public boolean lpDarkMode;
    private String lpFontSize;

    public AdInfo2(String requestId, String channelId, String channelName, String extra, String secretKey,
                   String appId, String adId, String orderId, long timeout, String sdkAppId,
                   String adsId, String thirdUnitId) {
        this.requestId = requestId;
        this.channelId = channelId;
        this.channelName = channelName;
        this.extra = extra;
        this.secretKey = secretKey;
        this.appId = appId;
        this.adId = adId;
        this.orderId = orderId;
        this.timeout = timeout;
        this.sdkAppId = sdkAppId;
        this.adsId = adsId;
        this.thirdUnitId = thirdUnitId;
    }

    /** The id of the strategy request that gave this entry. */
    public String getRequestId() {
        return requestId;
    }

    /** The channel identifier, the key of the channel's plug-in. */
    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getExtra() {
        return extra;
    }

    /** The app's extra info for the request; the reports send it as extraInfo. */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    /** The network's app id. */
    public String getAppId() {
        return appId;
    }

    /** The network's ad (slot) id. */
    public String getAdId() {
        return adId;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getTimeout() {
        return timeout;
    }

    /** This SDK's own app id and ads id for the entry. */
    public String getSdkAppId() {
        return sdkAppId;
    }

    public String getAdsId() {
        return adsId;
    }

    public String getThirdUnitId() {
        return thirdUnitId;
    }

    /** Times of the entry's events by code: "1" init, "2" shown, "3" click, "5" reward, "6" fail, "22" loaded, "23" start. */
    public void recordEvent(String event, long time) {
        events.put(event, time);
    }

    public Map<String, Object> getEvents() {
        return events;
    }

    /** The entry's ids as the SDK's reports send them. */
    public Map<String, String> getReportParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", sdkAppId);
        params.put("ads_id", adsId);
        params.put("channelNumber", channelId);
        params.put("channelVersion", sdkVersion == null ? "" : sdkVersion);
        params.put("third_app_id", appId);
        params.put("third_ads_id", adId);
        params.put("extraInfo", extra);
        return params;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRunWay() {
        return runWay;
    }

    public void setRunWay(int runWay) {
        this.runWay = runWay;
    }

    /** 1 once the ad was shown. */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getLpFontSize() {
        return lpFontSize;
    }

    public void setLpFontSize(String lpFontSize) {
        this.lpFontSize = lpFontSize;
    }

    public void setPreload(boolean preload) {
        this.deferShow = preload;
    }

    @Override
    public String toString() {
        return "AdInfo2{channel=" + channelId + ", appId=" + appId + ", adId=" + adId + ", price=" + price + "}";
    }
}
