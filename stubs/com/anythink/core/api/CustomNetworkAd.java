// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here; not a TopOn class: TopOn's part for a custom
// network set on a placement. It creates the network's banner or native adapter from its class name, asks it for a
// client-side bid, loads the bid's cached ad (the adapter's ad, or a load with the bid's token as payload), fills the
// placement at the bid's price and shows the ad in a container; what the adapter calls back is kept in events.
package com.anythink.core.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.banner.unitgroup.api.CustomBannerEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CustomNetworkAd extends TopOnStandIn.Ad {
    /** What the adapter and its ad called back, in order ("bid 1.5 RMB", "loaded", "show", "click", "close", "failed ..."). */
    public final List<String> events = new CopyOnWriteArrayList<>();
    final Context context;
    final String adapterClass;
    final Map<String, Object> serverExtra;
    final Map<String, Object> localExtra;
    ATBaseAdAdapter adapter;
    BaseAd cached;

    /** format: 2 banner, 0 native; serverExtra and localExtra as the dashboard and the app set them. */
    public CustomNetworkAd(Context context, String placementId, int format, String adapterClass,
                           Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        super(placementId, format);
        this.context = context;
        this.adapterClass = adapterClass;
        this.serverExtra = serverExtra;
        this.localExtra = localExtra;
    }

    @Override
    protected void fill(ATAdSourceStatusListener sources) {
        try {
            adapter = (ATBaseAdAdapter) Class.forName(adapterClass).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (adapter instanceof CustomBannerAdapter) {
            ((CustomBannerAdapter) adapter).mImpressionEventListener = new CustomBannerEventListener() {
                @Override
                public void onBannerAdShow() {
                    events.add("show");
                }

                @Override
                public void onBannerAdClicked() {
                    events.add("click");
                }

                @Override
                public void onBannerAdClose() {
                    events.add("close");
                }
            };
        }
        adapter.startBiddingRequest(context, serverExtra, localExtra, (result, baseAd) -> {
            if (!result.isSuccess) {
                onFailed(new AdError("", result.errorMsg));
                return;
            }
            events.add("bid " + result.price + " " + result.currency);
            if (baseAd != null) {
                cached = baseAd;
                filled(result.price, sources);
                return;
            }
            // the bid won: TopOn loads its cached ad once the bidding round is over
            TopOnStandIn.post(() -> {
                adapter.mLoadListener = new ATCustomLoadListener() {
                    @Override
                    public void onAdCacheLoaded(BaseAd... baseAds) {
                        filled(result.price, sources);
                    }

                    @Override
                    public void onAdLoadError(String code, String msg) {
                        onFailed(new AdError(code, msg));
                    }
                };
                Map<String, Object> payload = new HashMap<>(serverExtra);
                payload.put("payload", result.token);
                adapter.loadCustomNetworkAd(context, payload, localExtra);
            });
        });
    }

    /** Shows the loaded ad in the container: the banner's view, or the native ad's media view, prepared there. */
    public void show(ViewGroup container) {
        if (!isReady()) {
            return;
        }
        if (adapter instanceof CustomBannerAdapter) {
            container.addView(((CustomBannerAdapter) adapter).getBannerView());
            shown();
            return;
        }
        CustomNativeAd nativeAd = (CustomNativeAd) cached;
        nativeAd.eventListener = event -> {
            events.add(event);
            if (event.equals("show")) {
                shown();
            }
        };
        View media = nativeAd.getAdMediaView();
        container.addView(media);
        nativeAd.prepare(media, new ATNativePrepareInfo());
    }

    @Override
    protected void onLoaded() {
        events.add("loaded");
    }

    @Override
    protected void onFailed(AdError error) {
        events.add("failed " + error.getFullErrorInfo());
    }

    @Override
    protected void onShow() {
        // the adapter's own show event is what events records
    }
}
