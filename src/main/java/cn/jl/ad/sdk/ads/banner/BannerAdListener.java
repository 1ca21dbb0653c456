/*
 * Receives banner ad events: onBannerAdLoad hands over the BannerAd, the other methods report
 * show, click and close, and errors arrive through the inherited onError.
 */
package cn.jl.ad.sdk.ads.banner;

import android.view.View;

import cn.jl.ad.sdk.ads.CommonListener;

@Deprecated
public interface BannerAdListener extends CommonListener {
    void onAdClicked(View view);

    void onAdClosed();

    void onAdShow();

    void onBannerAdLoad(BannerAd ad);
}
