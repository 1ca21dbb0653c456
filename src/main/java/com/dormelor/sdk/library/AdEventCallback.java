package com.dormelor.sdk.library;

public interface AdEventCallback {

    void onSkip(String adsId, String requestId,String thAppId,String thAdsId);

    void onClose(String adsId, String requestId,String thAppId,String thAdsId);
}
