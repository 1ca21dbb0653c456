// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here; not a BeiZi class: what a test uses
// to set up the stand-in (space ids that fail, their eCPM), to read what it was asked (loads, shown ads, win and loss
// notices, event reports) and to act as the user on the last shown ad (click, close).
package com.dalrilor.fusion;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BeiZiStandIn {
    static final Map<String, Integer> failures = new ConcurrentHashMap<>();
    static final Map<String, Integer> prices = new ConcurrentHashMap<>();
    /** The space ids loaded, and shown, in order. */
    public static final List<String> loads = new CopyOnWriteArrayList<>();
    public static final List<String> shown = new CopyOnWriteArrayList<>();
    /** "spaceId winPrice" of each win notice, "spaceId winPrice lossReason" of each loss notice, in order. */
    public static final List<String> wins = new CopyOnWriteArrayList<>();
    public static final List<String> losses = new CopyOnWriteArrayList<>();
    /** "buyerSpaceUuid event" of each event the SDK reports to its server, in order. */
    public static final List<String> events = new CopyOnWriteArrayList<>();
    static volatile Ad lastShown;

    private BeiZiStandIn() {
    }

    /** Loads of this space id fail with this error code. */
    public static void fail(String spaceId, int errorCode) {
        failures.put(spaceId, errorCode);
    }

    /** The eCPM of this space id's ads. */
    public static void price(String spaceId, int ecpm) {
        prices.put(spaceId, ecpm);
    }

    public static void click() {
        lastShown.onClicked();
    }

    public static void close() {
        if (lastShown.view.getParent() != null) {
            ((ViewGroup) lastShown.view.getParent()).removeView(lastShown.view);
        }
        lastShown.onClosed();
    }

    public static void reset() {
        failures.clear();
        prices.clear();
        loads.clear();
        shown.clear();
        wins.clear();
        losses.clear();
        events.clear();
        lastShown = null;
        BeiZis.appId = null;
    }

    /** An ad of the stand-in: loads for its space id, shows once as a plain View, and the user acts on it when it is the last shown. */
    public abstract static class Ad {
        protected String spaceId;
        private boolean loaded;
        private View view;

        protected final void load() {
            loads.add(spaceId);
            new Handler(Looper.getMainLooper()).post(() -> {
                Integer error = BeiZis.appId == null ? Integer.valueOf(-1) : failures.get(spaceId);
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

        protected final int price() {
            return prices.getOrDefault(spaceId, 0);
        }

        protected final void showIn(ViewGroup container) {
            if (!loaded) {
                return;
            }
            loaded = false;
            view = new View(container.getContext());
            container.addView(view);
            shown.add(spaceId);
            lastShown = this;
            onShown();
        }

        protected abstract void onLoaded();

        protected abstract void onFailed(int errorCode);

        protected abstract void onShown();

        protected abstract void onClicked();

        protected abstract void onClosed();
    }
}
