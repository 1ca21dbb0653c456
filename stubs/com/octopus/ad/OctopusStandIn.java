// Stand-in for the Octopus ad SDK (com.octopus.ad), which can't be had here; not an Octopus class: what a test uses
// to set up the stand-in (ad ids that fail, their eCPM), to read what it was asked (loads, shown ads, win notices)
// and to act as the user on the last shown ad (click, play to the end, close).
package com.octopus.ad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OctopusStandIn {
    static final Map<String, Integer> failures = new ConcurrentHashMap<>();
    static final Map<String, Integer> prices = new ConcurrentHashMap<>();
    /** The ad ids loaded, and shown, in order. */
    public static final List<String> loads = new CopyOnWriteArrayList<>();
    public static final List<String> shown = new CopyOnWriteArrayList<>();
    /** "adId price" of each win notice, in order. */
    public static final List<String> wins = new CopyOnWriteArrayList<>();
    static volatile Ad lastShown;

    private OctopusStandIn() {
    }

    /** Loads of this ad id fail with this error code. */
    public static void fail(String adId, int errorCode) {
        failures.put(adId, errorCode);
    }

    /** The eCPM of this ad id's ads. */
    public static void price(String adId, int ecpm) {
        prices.put(adId, ecpm);
    }

    public static void click() {
        lastShown.click();
    }

    /** The last shown video plays to its end (for a reward video, the reward). */
    public static void complete() {
        lastShown.complete();
    }

    public static void close() {
        if (lastShown.view.getParent() != null) {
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
        lastShown = null;
        Octopus.appId = null;
    }

    /** An ad of the stand-in: loads for its ad id, shows once as a plain View, and the user acts on it when it is the last shown. */
    abstract static class Ad {
        final String adId;
        boolean loaded;
        boolean nativeBrowser;
        View view;

        Ad(String adId) {
            this.adId = adId;
        }

        public void loadAd() {
            loads.add(adId);
            new Handler(Looper.getMainLooper()).post(() -> {
                Integer error = Octopus.appId == null ? Integer.valueOf(-1) : failures.get(adId);
                if (error != null) {
                    onFailed(error);
                } else {
                    loaded = true;
                    onLoaded();
                }
            });
        }

        public boolean isLoaded() {
            return loaded;
        }

        public int getPrice() {
            return prices.getOrDefault(adId, 0);
        }

        public void openAdInNativeBrowser(boolean nativeBrowser) {
            this.nativeBrowser = nativeBrowser;
        }

        public void sendWinNotice(int price) {
            wins.add(adId + " " + price);
        }

        final void showIn(ViewGroup container) {
            if (!loaded) {
                return;
            }
            loaded = false;
            view = new View(container.getContext());
            container.addView(view);
            shown.add(adId);
            lastShown = this;
            onShown();
        }

        abstract void onLoaded();

        abstract void onFailed(int errorCode);

        abstract void onShown();

        abstract void click();

        void complete() {
        }

        abstract void close();
    }
}
