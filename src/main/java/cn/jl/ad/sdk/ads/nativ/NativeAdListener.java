/*
 * Receives native ad events: onNativeAdLoad hands over a list of NativeAd handles, while click and
 * show name the ad involved; errors arrive through onError.
 */
package cn.jl.ad.sdk.ads.nativ;

import cn.jl.ad.sdk.ads.CommonListener;

import java.util.List;

@Deprecated
public interface NativeAdListener extends CommonListener {
    void onAdClicked(NativeAd ad);

    void onAdShow(NativeAd ad);

    void onNativeAdLoad(List<NativeAd> ads);
}
