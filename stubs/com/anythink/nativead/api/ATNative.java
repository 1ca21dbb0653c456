// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the native ads of a placement. A load fills the placement with
// the stand-in's plain native ad, or, where TopOnStandIn.qumengNative set it, with a Qumeng ad wrapped by the TopOn
// native ad class named there (as TopOn, hosting that network, would).
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.basead.adformat.nativead.base.BaseNativeAd;
import com.anythink.basead.event.AdEventInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.core.api.TopOnStandIn;
import com.anythink.core.common.entity.AdRequestInfo;
import com.anythink.core.common.entity.AdSlotConfig;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;

public class ATNative extends TopOnStandIn.Ad {
    final Context context;
    final ATNativeNetworkListener listener;
    ATAdSourceStatusListener sourceListener;
    BaseNativeAd ad;
    NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(placementId, 0);
        this.context = context;
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener sourceListener) {
        this.sourceListener = sourceListener;
    }

    public void makeAdRequest() {
        load(sourceListener);
    }

    public ATAdStatusInfo checkAdStatus() {
        return status();
    }

    /** The loaded ad, to render; null when none is ready. */
    public NativeAd getNativeAd(ATShowConfig showConfig) {
        if (!isReady()) {
            return null;
        }
        nativeAd = new NativeAd(this, ad);
        return nativeAd;
    }

    @Override
    protected void fill(ATAdSourceStatusListener sources) {
        String[] source = TopOnStandIn.nativeSource(placementId);
        if (source == null) {
            ad = new BaseNativeAd(context, new AdRequestInfo(placementId), new AdSlotConfig(placementId), false);
            super.fill(sources);
            return;
        }
        IMultiAdRequest request = AiClkAdManager.getInstance().createAdRequest();
        if (request == null) {
            onFailed(new AdError("4001", "Qumeng is not initialized"));
            return;
        }
        request.invokeADV(new AdRequestParam.Builder()
                .adslotID(source[1])
                .adType(3)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    @Override
                    public void onADLoaded(IMultiAdObject adObject) {
                        try {
                            ad = (BaseNativeAd) Class.forName(source[0]).getConstructor(Context.class, IMultiAdObject.class,
                                            AdRequestInfo.class, AdSlotConfig.class, boolean.class)
                                    .newInstance(context, adObject, new AdRequestInfo(placementId), new AdSlotConfig(placementId), false);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                        filled(adObject.getECPM(), sources);
                    }

                    @Override
                    public void onAdFailed(String msg) {
                        onFailed(new AdError("4001", msg));
                    }
                })
                .build());
    }

    @Override
    protected void onLoaded() {
        listener.onNativeAdLoaded();
    }

    @Override
    protected void onFailed(AdError error) {
        listener.onNativeAdLoadFail(error);
    }

    @Override
    protected void onShow() {
        nativeAd.listener.onAdImpressed(nativeAd.view, info);
    }

    @Override
    protected void click() {
        ad.adEventListener.onAdClick(new AdEventInfo());
    }

    @Override
    protected void close() {
        ad.adEventListener.onAdClosed();
    }
}
