// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which can't be had here: this class is not part of
// Kuaishou's API but the stand-in's test-facing registry. A test sets the eCPM an id is given or makes an id
// fail with a code and message, plays the user on the last shown ad (click, close, skip, complete) and reads
// back what was loaded and shown. Load results reach the listeners through the main looper.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class KsStandIn {
    static final Map<String, Integer> prices = new HashMap<>();
    static final Map<String, Object[]> failures = new HashMap<>();
    public static final List<String> loaded = new CopyOnWriteArrayList<>();
    public static final List<String> shown = new CopyOnWriteArrayList<>();
    public static volatile String appId;
    static Ad last;

    interface Ad {
        default void click() {}
        default void close() {}
        default void skip() {}
        default void complete() {}
    }

    public static synchronized void setPrice(String posId, int ecpm) {
        prices.put(posId, ecpm);
    }

    public static synchronized void setFail(String posId, int code, String msg) {
        failures.put(posId, new Object[]{code, msg});
    }

    public static synchronized void reset() {
        prices.clear();
        failures.clear();
        loaded.clear();
        shown.clear();
        appId = null;
        last = null;
    }

    public static void click() { last.click(); }

    public static void close() { last.close(); }

    public static void skip() { last.skip(); }

    public static void complete() { last.complete(); }

    static synchronized int price(String posId) {
        Integer p = prices.get(posId);
        return p == null ? 0 : p;
    }

    /** Records the load; answers the failure set for the id, or null. */
    static synchronized Object[] load(String posId) {
        loaded.add(posId);
        return failures.get(posId);
    }

    static void shown(String posId, Ad ad) {
        shown.add(posId);
        last = ad;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A full-screen ad: a plain View over the activity's content. */
    static View cover(Activity activity) {
        View view = new View(activity);
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Runs once when the view first reaches a window (the ad is on screen). */
    static void onScreen(View view, Runnable r) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
