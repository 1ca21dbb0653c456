// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which can't be had here; not a Sigmob class: what a test uses
// to set up the stand-in (placements that fail, their eCPM), to read what it was asked (loads, shown ads, win and
// loss notices) and to act as the user on the last shown ad (click, play to the end, close).
package com.sigmob.windad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SigmobStandIn {
    static final Map<String, WindAdError> failures = new ConcurrentHashMap<>();
    static final Map<String, Integer> prices = new ConcurrentHashMap<>();
    /** The placement ids loaded, and shown, in order. */
    public static final List<String> loads = new CopyOnWriteArrayList<>();
    public static final List<String> shown = new CopyOnWriteArrayList<>();
    /** The options of each win and loss notice, in order. */
    public static final List<Map<String, Object>> wins = new CopyOnWriteArrayList<>();
    public static final List<Map<String, Object>> losses = new CopyOnWriteArrayList<>();
    static volatile Ad lastShown;

    private SigmobStandIn() {
    }

    /** Loads of this placement fail with this code and message. */
    public static void fail(String placementId, int code, String message) {
        failures.put(placementId, new WindAdError(code, message));
    }

    /** The eCPM of this placement's ads (without it, getEcpm() gives null). */
    public static void price(String placementId, int ecpm) {
        prices.put(placementId, ecpm);
    }

    public static void click() {
        lastShown.click();
    }

    /** The last shown video plays to its end (for a reward video, the reward). */
    public static void complete() {
        lastShown.complete();
    }

    public static void close() {
        if (lastShown.view != null && lastShown.view.getParent() != null) {
            ((ViewGroup) lastShown.view.getParent()).removeView(lastShown.view);
        }
        lastShown.close();
    }

    public static void reset() {
        failures.clear();
        prices.clear();
        loads.clear();
        shown.clear();
        wins.clear();
        losses.clear();
        lastShown = null;
        WindAds.sharedAds().options = null;
        WindAds.sharedAds().started = false;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** An ad of the stand-in: loads for its request's placement id, shows once, and the user acts on it when it is the last shown. */
    public abstract static class Ad {
        public final WindAdRequest request;
        public boolean ready;
        public int bidEcpm;
        View view;

        protected Ad(WindAdRequest request) {
            this.request = request;
        }

        public void loadAd() {
            loads.add(request.placementId);
            post(() -> {
                WindAdError error = WindAds.sharedAds().started ? failures.get(request.placementId) : new WindAdError(-1, "sdk not started");
                if (error != null) {
                    onLoadError(error);
                } else {
                    ready = true;
                    onLoaded();
                }
            });
        }

        public boolean isReady() {
            return ready;
        }

        public String getEcpm() {
            Integer price = prices.get(request.placementId);
            return price == null ? null : String.valueOf(price);
        }

        public void setBidEcpm(int ecpm) {
            bidEcpm = ecpm;
        }

        public void sendWinNotificationWithInfo(Map<String, Object> options) {
            wins.add(options);
        }

        public void sendLossNotificationWithInfo(Map<String, Object> options) {
            losses.add(options);
        }

        /** Shows the ad, as a plain View in the container when there is one. */
        protected void showIn(ViewGroup container) {
            if (!ready) {
                return;
            }
            ready = false;
            if (container != null) {
                view = new View(container.getContext());
                container.addView(view);
            }
            shown.add(request.placementId);
            lastShown = this;
            onShown();
        }

        protected abstract void onLoaded();

        protected abstract void onLoadError(WindAdError error);

        protected abstract void onShown();

        protected abstract void click();

        protected void complete() {
        }

        protected abstract void close();
    }
}
