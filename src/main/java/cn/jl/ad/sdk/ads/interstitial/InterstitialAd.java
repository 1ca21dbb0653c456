/*
 * Handle for a loaded interstitial ad: it reports whether it is still valid, shows on an Activity,
 * gives its price and interaction type, and can be destroyed.
 */
package cn.jl.ad.sdk.ads.interstitial;

import android.app.Activity;

import cn.jl.ad.sdk.EcpmProvider;

@Deprecated
public interface InterstitialAd extends EcpmProvider {
    void destroy();
    @Override
    int getEcpm();
    int getInteractionType();
    boolean isValid();
    void show(Activity activity);
}
