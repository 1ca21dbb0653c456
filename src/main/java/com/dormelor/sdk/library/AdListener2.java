package com.dormelor.sdk.library;

public interface AdListener2 {
    void onLoad(String adsId, String requestId, String thAppId, String thAdsId);

    void onShow(String adsId, String requestId, String thAppId, String thAdsId);

    void onExpose(String adsId, String requestId, String thAppId, String thAdsId);

    void onComplete(String adsId, String requestId, String thAppId, String thAdsId);
}
