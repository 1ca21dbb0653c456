/*
 * Callbacks for native express feed ads. FnGdtFlowInformation calls onRequest before each load,
 * and the rest arrive through MethodProxy. MethodProxy matches each one to the library listener's
 * method by name and parameter types, so every signature here must mirror the library's. The
 * exception is onNoAD, which gets the error's code and message instead of the error object.
 */
package com.belvovik.sdk.gdt.listener;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public interface FnNativeExpressADListener {
    void onRequest();

    void onADLoaded(List<NativeExpressADView> adList);

    void onNoAD(int code, String msg);

    void onADExposure(NativeExpressADView adView);

    void onADClicked(NativeExpressADView adView);

    void onADClosed(NativeExpressADView adView);

    void onADLeftApplication(NativeExpressADView adView);

    void onADCloseOverlay(NativeExpressADView adView);

    void onADOpenOverlay(NativeExpressADView adView);

    void onRenderFail(NativeExpressADView adView);

    void onRenderSuccess(NativeExpressADView adView);
}
