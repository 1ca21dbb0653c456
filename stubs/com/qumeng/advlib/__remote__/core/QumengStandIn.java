// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: not a Qumeng class: what a test uses to set up the stand-in (the
// eCPM or the failure of a slot), to read what it was asked and told (loads, shown ads, win/loss notices, reports) and
// to act as the user on the last shown ad.
package com.qumeng.advlib.__remote__.core;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QumengStandIn {
    static final Map<String, Integer> prices = new ConcurrentHashMap<>();
    static final Map<String, String> failures = new ConcurrentHashMap<>();
    static final List<String> loads = new CopyOnWriteArrayList<>();
    static final List<String> shown = new CopyOnWriteArrayList<>();
    static final List<String> notices = new CopyOnWriteArrayList<>();
    static final List<String> reports = new CopyOnWriteArrayList<>();
    static volatile MultiAdObject lastShown;

    private QumengStandIn() {
    }

    /** Ads of this slot load with this eCPM. */
    public static void price(String slotId, int ecpm) {
        prices.put(slotId, ecpm);
    }

    /** Loads of this slot fail with this message. */
    public static void fail(String slotId, String msg) {
        failures.put(slotId, msg);
    }

    /** The slots loaded, in order. */
    public static List<String> loads() {
        return loads;
    }

    /** The slots of the ads shown, in order. */
    public static List<String> shown() {
        return shown;
    }

    /** The win and loss notices, as "slot win price" or "slot loss price". */
    public static List<String> notices() {
        return notices;
    }

    /** The SDK's reports (Reporter), in order. */
    public static List<String> reports() {
        return reports;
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
        loads.clear();
        shown.clear();
        notices.clear();
        reports.clear();
        lastShown = null;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
