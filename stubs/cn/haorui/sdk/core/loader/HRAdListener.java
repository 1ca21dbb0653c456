// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: what the listeners of each format share; T is the ad
// (or the list of ads) they hear.
package cn.haorui.sdk.core.loader;

public interface HRAdListener<T> {
    void onAdLoaded(T ad);

    void onAdReady(T ad);

    void onAdExposure();

    void onAdClosed();

    void onAdError();

    void onAdPlatformError(AdPlatformError error);

    void onAdRenderFail(String message, int code);
}
