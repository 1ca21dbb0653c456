/*
 * Handle for a native ad delivered as a ready View: render() starts rendering, the listener
 * reports success or failure, and getNativeExpressView returns the view.
 */
package cn.jl.ad.sdk.ads.nativ;

import android.view.View;

import cn.jl.ad.sdk.EcpmProvider;

@Deprecated
public interface NativeExpressAd extends EcpmProvider {
    void destroy();
    @Override
    int getEcpm();
    int getInteractionType();
    View getNativeExpressView();
    void render();
}
