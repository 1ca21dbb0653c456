/*
 * Handle for a loaded banner ad, giving its price, its interaction type and a way to destroy it.
 */
package cn.jl.ad.sdk.ads.banner;

import cn.jl.ad.sdk.EcpmProvider;

@Deprecated
public interface BannerAd extends EcpmProvider {
    void destroy();
    /**
     * Redeclared from EcpmProvider; the override leaves the inherited contract unchanged.
     */
    @Override
    int getEcpm();
    int getInteractionType();
}
