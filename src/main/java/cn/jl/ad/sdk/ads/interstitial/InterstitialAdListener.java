/*
 * Receives interstitial ad events: onInterstitialAdLoad hands over the ad, the other methods
 * report show, click and close, and errors arrive through onError.
 */
package cn.jl.ad.sdk.ads.interstitial;

import cn.jl.ad.sdk.ads.CommonListener;

@Deprecated
public interface InterstitialAdListener extends CommonListener {
    void onAdClicked();

    void onAdClosed();

    void onAdShow();

    void onInterstitialAdLoad(InterstitialAd ad);
}
