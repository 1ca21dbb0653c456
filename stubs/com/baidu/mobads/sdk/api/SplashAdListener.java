// Stand-in for Baidu's SplashAdListener (com.baidu.mobads.sdk.api), which can't be had here.
package com.baidu.mobads.sdk.api;

public interface SplashAdListener {
    void onADLoaded();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
