/*
 * Handle for a loaded reward video ad: it reports whether it is still valid, shows on an Activity,
 * and gives its price, its interaction type and its source as a NativeAd.UnionType.
 */
package cn.jl.ad.sdk.ads.rewardvideo;

import android.app.Activity;

import cn.jl.ad.sdk.EcpmProvider;
import cn.jl.ad.sdk.ads.nativ.NativeAd;

@Deprecated
public interface RewardVideoAd extends EcpmProvider {
    @Override
    int getEcpm();
    int getInteractionType();
    NativeAd.UnionType getUnionType();
    boolean isValid();
    void show(Activity activity);
}
