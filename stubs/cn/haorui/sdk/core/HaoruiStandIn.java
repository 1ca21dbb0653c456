// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here; not a Haorui class: what a test uses
// to set up the stand-in (positions that fail, their eCPM), to read what it was asked (loads, shown ads) and to act
// as the user on the last shown ad (play a reward video to its end, close; the SDK's listeners hear no clicks).
package cn.haorui.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.haorui.sdk.core.ad.fullscreenvideo.IFullScreenVideoAd;
import cn.haorui.sdk.core.ad.interstitial.InterstitialAd;
import cn.haorui.sdk.core.ad.recycler.RecyclerAdData;
import cn.haorui.sdk.core.ad.reward.IRewardVideoAd;
import cn.haorui.sdk.core.ad.reward.RewardVideoAdListener;
import cn.haorui.sdk.core.ad.splash.ISplashAd;
import cn.haorui.sdk.core.loader.AdPlatformError;
import cn.haorui.sdk.core.loader.HRAdListener;
import cn.haorui.sdk.core.utils.ResultBean;

public final class HaoruiStandIn {
    public static final String PLATFORM = "haorui";
    static final Map<String, AdPlatformError> failures = new ConcurrentHashMap<>();
    static final Map<String, Integer> prices = new ConcurrentHashMap<>();
    /** The position ids loaded, and shown, in order. */
    public static final List<String> loads = new CopyOnWriteArrayList<>();
    public static final List<String> shown = new CopyOnWriteArrayList<>();
    static volatile Ad lastShown;

    private HaoruiStandIn() {
    }

    /** Loads of this position fail with this code and message. */
    public static void fail(String posId, int code, String message) {
        failures.put(posId, new AdPlatformError(PLATFORM, code, message));
    }

    /** The eCPM of this position's ads (without it, the ad gives none). */
    public static void price(String posId, int ecpm) {
        prices.put(posId, ecpm);
    }

    /** The last shown reward video plays to its end, and the reward. */
    public static void complete() {
        RewardVideoAdListener listener = (RewardVideoAdListener) lastShown.listener;
        listener.onVideoComplete();
        listener.onReward(java.util.Collections.singletonMap("posId", lastShown.posId));
    }

    public static void close() {
        lastShown.close();
    }

    public static void reset() {
        failures.clear();
        prices.clear();
        loads.clear();
        shown.clear();
        lastShown = null;
        AdSdk.config = null;
    }

    /** Loads an ad for the position on the main thread and tells the listener, which hears the ad as type T. */
    @SuppressWarnings("unchecked")
    public static <T> void load(ViewGroup content, String posId, HRAdListener<T> listener, boolean list) {
        loads.add(posId);
        new Handler(Looper.getMainLooper()).post(() -> {
            AdPlatformError error = AdSdk.config == null ? new AdPlatformError(PLATFORM, -1, "sdk not initialized") : failures.get(posId);
            if (error != null) {
                listener.onAdPlatformError(error);
                return;
            }
            Ad ad = new Ad(content, posId, listener);
            T heard = (T) (list ? java.util.Collections.singletonList(ad) : ad);
            listener.onAdLoaded(heard);
            listener.onAdReady(heard);
        });
    }

    /** An ad of the stand-in: a plain View, shown over the activity's content (full-screen) or where the app puts it (feed). */
    static final class Ad implements IFullScreenVideoAd, InterstitialAd, RecyclerAdData, ISplashAd, IRewardVideoAd {
        final ViewGroup content;
        final String posId;
        final HRAdListener<?> listener;
        View view;

        Ad(ViewGroup content, String posId, HRAdListener<?> listener) {
            this.content = content;
            this.posId = posId;
            this.listener = listener;
        }

        public ResultBean getData() {
            Integer price = prices.get(posId);
            return new ResultBean(price == null ? null : String.valueOf(price));
        }

        public void showAd() {
            view = new View(content.getContext());
            content.addView(view);
            exposed();
        }

        public View getAdView() {
            if (view == null) {
                view = new View(content.getContext());
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    public void onViewAttachedToWindow(View v) {
                        exposed();
                    }

                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
            return view;
        }

        public boolean isNativeExpress() {
            return true;
        }

        public String getPlatFormEcpm() {
            return getData().getEcpm();
        }

        void exposed() {
            shown.add(posId);
            lastShown = this;
            listener.onAdExposure();
        }

        void close() {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            listener.onAdClosed();
        }
    }
}
