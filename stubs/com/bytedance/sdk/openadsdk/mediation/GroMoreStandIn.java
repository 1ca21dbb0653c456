// Stand-in for GroMore (Pangle's mediation), which can't be had here; not a GroMore class: the host's part for a custom
// network set on the dashboard. It creates the network's init class and loaders from their class names, inits, loads
// the network's slot with the AdSlot it is given and shows the ad; each loader records what it calls back.
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.HashMap;

public final class GroMoreStandIn {

    private GroMoreStandIn() {
    }

    /** Creates the network's init class by name and inits it with the app id; isInit() tells when it has succeeded. */
    public static MediationCustomInitLoader init(Context context, String initClass, String appId) {
        MediationCustomInitLoader init = create(initClass);
        init.initializeADN(context, new MediationCustomInitConfig(appId), new HashMap<>());
        return init;
    }

    /** Creates the network's loader by name and loads its slot; biddingType 1 is client bidding (the load reports a price). */
    public static <T extends MediationCustomLoader> T load(Context context, String loaderClass, AdSlot slot, String adnSlotId, int biddingType) {
        T loader = create(loaderClass);
        loader.biddingType = biddingType;
        loader.load(context, slot, new MediationCustomServiceConfig(adnSlotId));
        return loader;
    }

    /** Shows a ready ad (a splash into the container, the others over the activity); a client-bidding ad first hears it won at its price. */
    public static void show(MediationCustomLoader loader, Activity activity, ViewGroup container) {
        if (loader.isReadyCondition() != MediationConstant.AdIsReadyStatus.AD_IS_READY) {
            return;
        }
        if (loader.getBiddingType() == 1) {
            loader.receiveBidResult(true, loader.price, 0, null);
        }
        if (loader instanceof MediationCustomSplashLoader) {
            ((MediationCustomSplashLoader) loader).showAd(container);
        } else if (loader instanceof MediationCustomRewardVideoLoader) {
            ((MediationCustomRewardVideoLoader) loader).showAd(activity);
        } else if (loader instanceof MediationCustomFullVideoLoader) {
            ((MediationCustomFullVideoLoader) loader).showAd(activity);
        } else {
            ((MediationCustomInterstitialLoader) loader).showAd(activity);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T create(String className) {
        try {
            return (T) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
