// Stand-in for TopOn (AnyThink, com.anythink), an ad network and mediation host that can't be had here; not a TopOn
// class: what a test uses to set up the stand-in (the eCPM or the failure of a placement, a placement filled by a
// Qumeng native ad through a TopOn native ad class, a click guide on a placement's full-screen ads), to read what it
// was asked (app id, loads, shown ads, guide shows) and to act as the user on the last shown ad.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.basead.ui.clickguide.ClickGuideContainer;
import com.anythink.basead.ui.guidetoclickv2.BaseG2CV2View;
import com.anythink.core.common.entity.AdSlotConfig;
import com.anythink.core.common.entity.OfferInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TopOnStandIn {
    static final Map<String, Double> prices = new ConcurrentHashMap<>();
    static final Map<String, AdError> failures = new ConcurrentHashMap<>();
    static final Map<String, String[]> nativeSources = new ConcurrentHashMap<>();
    static final Map<String, Object[]> guides = new ConcurrentHashMap<>();
    static final List<String> loads = new CopyOnWriteArrayList<>();
    static final List<String> shown = new CopyOnWriteArrayList<>();
    static final List<String> guideShows = new CopyOnWriteArrayList<>();
    static volatile Ad lastShown;

    private TopOnStandIn() {
    }

    /** Ads of this placement load with this eCPM. */
    public static void price(String placementId, double ecpm) {
        prices.put(placementId, ecpm);
    }

    /** Loads of this placement fail with this code and message. */
    public static void fail(String placementId, String code, String msg) {
        failures.put(placementId, new AdError(code, msg));
    }

    /**
     * Native ads of this placement come from Qumeng's slot, wrapped by the TopOn native ad class named (a BaseNativeAd
     * made with (Context, IMultiAdObject, AdRequestInfo, AdSlotConfig, boolean)), as the dashboard would set it.
     */
    public static void qumengNative(String placementId, String nativeAdClass, String qumengSlotId) {
        nativeSources.put(placementId, new String[]{nativeAdClass, qumengSlotId});
    }

    /** Full-screen ads of this placement show a click guide of this display type, run by the manager class named. */
    public static void clickGuide(String placementId, String managerClass, int displayType) {
        guides.put(placementId, new Object[]{managerClass, displayType});
    }

    /** The app id ATSDK.init was given, or null. */
    public static String appId() {
        return ATSDK.appId;
    }

    /** The placements loaded, in order. */
    public static List<String> loads() {
        return loads;
    }

    /** The placements of the ads shown, in order. */
    public static List<String> shown() {
        return shown;
    }

    /** The click guides reported shown, as "placement format displayType". */
    public static List<String> guideShows() {
        return guideShows;
    }

    public static void click() {
        lastShown.click();
    }

    public static void close() {
        lastShown.close();
    }

    /** The video of the last shown ad plays to its end (a reward video then rewards). */
    public static void complete() {
        lastShown.complete();
    }

    public static void reset() {
        prices.clear();
        failures.clear();
        nativeSources.clear();
        guides.clear();
        loads.clear();
        shown.clear();
        guideShows.clear();
        lastShown = null;
        ATSDK.appId = null;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The Qumeng slot and TopOn native ad class that fill this placement, or null. */
    public static String[] nativeSource(String placementId) {
        return nativeSources.get(placementId);
    }

    /** An ad of one placement: loads, shows once, and is acted on by the user when it is the last shown. */
    public abstract static class Ad {
        public final String placementId;
        /** TopOn's format id: 0 native, 1 reward video, 3 interstitial, 4 splash. */
        final int format;
        /** The loaded ad's info, or null before it loads. */
        public ATAdInfo info;
        RelativeLayout page;
        Object guide;
        boolean isShown;

        protected Ad(String placementId, int format) {
            this.placementId = placementId;
            this.format = format;
        }

        /** Loads on the main thread: onLoaded with the eCPM set for the placement, or onFailed with its error. */
        public void load(ATAdSourceStatusListener sources) {
            loads.add(placementId);
            info = null;
            post(() -> {
                ATAdInfo attempt = new ATAdInfo(placementId, 0);
                if (sources != null) {
                    sources.onAdSourceAttempt(attempt);
                }
                AdError error = failures.get(placementId);
                if (error != null) {
                    if (sources != null) {
                        sources.onAdSourceLoadFail(attempt, error);
                    }
                    onFailed(error);
                    return;
                }
                fill(sources);
            });
        }

        /** Fills the loaded ad with the eCPM set for the placement. */
        protected void fill(ATAdSourceStatusListener sources) {
            Double price = prices.get(placementId);
            filled(price == null ? 0 : price, sources);
        }

        public final void filled(double ecpm, ATAdSourceStatusListener sources) {
            info = new ATAdInfo(placementId, ecpm);
            if (sources != null) {
                sources.onAdSourceLoadFilled(info);
            }
            onLoaded();
        }

        public boolean isReady() {
            return info != null && !isShown;
        }

        public ATAdStatusInfo status() {
            return new ATAdStatusInfo(isReady(), isReady() ? info : null);
        }

        /** Shows the ad as a page (its plain view) in the container, or over the activity's content. */
        public final void showPage(Activity activity, ViewGroup container) {
            page = new RelativeLayout(activity);
            View adView = new View(activity);
            adView.setOnClickListener(v -> click());
            page.addView(adView, new RelativeLayout.LayoutParams(-1, -1));
            View hint = new View(activity);
            page.addView(hint, new RelativeLayout.LayoutParams(-2, -2));
            page.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    shown();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            if (container != null) {
                container.addView(page, new ViewGroup.LayoutParams(-1, -1));
            } else {
                activity.addContentView(page, new ViewGroup.LayoutParams(-1, -1));
            }
            guide = startGuide(hint);
        }

        /** The ad is on screen: it counts as shown, once. */
        public final void shown() {
            if (isShown) {
                return;
            }
            isShown = true;
            shown.add(placementId);
            lastShown = this;
            onShow();
        }

        /** Takes the page down, ending its click guide. */
        public final void closePage() {
            if (guide != null) {
                call(guide, "destroy");
                guide = null;
            }
            if (page != null && page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
        }

        final Object startGuide(View hint) {
            Object[] setting = guides.get(placementId);
            if (setting == null) {
                return null;
            }
            try {
                Class<?> manager = Class.forName((String) setting[0]);
                Class<?> config = Class.forName(setting[0] + "$GuideConfig");
                Object guideConfig = config.getConstructor(int.class, int.class, long.class, long.class, String.class, int.class)
                        .newInstance(format, setting[1], 5000L, 0L, "", 1);
                Object guide = manager.getConstructor(Context.class, OfferInfo.class, AdSlotConfig.class, int.class, config,
                                RelativeLayout.class, View.class, ClickGuideContainer.ClickGuideOptions.class, BaseG2CV2View.GuideViewListener.class)
                        .newInstance(page.getContext(), new OfferInfo(placementId), new AdSlotConfig(placementId), 1, guideConfig,
                                page, hint, new ClickGuideContainer.ClickGuideOptions(), null);
                call(guide, "start");
                return guide;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        static void call(Object target, String method) {
            try {
                target.getClass().getMethod(method).invoke(target);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        protected abstract void onLoaded();

        protected abstract void onFailed(AdError error);

        protected abstract void onShow();

        protected void click() {
        }

        protected void close() {
        }

        protected void complete() {
        }
    }
}
