/*
 * Receives events for NativeExpressAd handles: a list on load, and per ad the render result, show,
 * close and click, with click also passing the View that was clicked. Errors arrive through
 * onError.
 */
package cn.jl.ad.sdk.ads.nativ;

import android.view.View;

import cn.jl.ad.sdk.ads.CommonListener;

import java.util.List;

@Deprecated
public interface NativeExpressAdListener extends CommonListener {
    void onAdClicked(NativeExpressAd ad, View view);

    void onAdClosed(NativeExpressAd ad);

    void onAdShow(NativeExpressAd ad);

    void onNativeExpressAdLoad(List<NativeExpressAd> ads);

    void onRenderFail(NativeExpressAd ad);

    void onRenderSuccess(NativeExpressAd ad);
}
