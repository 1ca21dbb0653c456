// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here; not a Oneway class: what a test uses
// to set up the stand-in (the units of a placement, units that fail, their eCPM), to read what it was asked (units
// loaded, shown) and to act as the user on the last shown ad (click, play to the end, close).
package mobi.oneway.export;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.dispatch.AdEventDispatcher;
import mobi.oneway.export.unit.AdUnit;

public final class OnewayStandIn {
    static final Map<String, String[]> units = new ConcurrentHashMap<>();
    static final Map<String, String> failures = new ConcurrentHashMap<>();
    static final Map<String, Integer> prices = new ConcurrentHashMap<>();
    public static final List<String> loads = new CopyOnWriteArrayList<>();
    public static final List<String> shown = new CopyOnWriteArrayList<>();
    public static volatile AdUnit lastShown;

    private OnewayStandIn() {
    }

    /** A placement's ad is loaded through these units, in order (without this, through one unit keyed by its id). */
    public static void units(String placementId, String... unitKeys) {
        units.put(placementId, unitKeys);
    }

    /** Loads of this unit fail with this message. */
    public static void fail(String unitKey, String message) {
        failures.put(unitKey, message);
    }

    /** The eCPM of this unit's ad. */
    public static void price(String unitKey, int ecpm) {
        prices.put(unitKey, ecpm);
    }

    public static void click() {
        lastShown.click();
    }

    /** The last shown ad plays to its end (a rewarded video's reward). */
    public static void complete() {
        lastShown.complete();
    }

    public static void close() {
        lastShown.close();
    }

    /** Forgets all, as a new run of the app. */
    public static void reset() {
        units.clear();
        failures.clear();
        prices.clear();
        loads.clear();
        shown.clear();
        lastShown = null;
        OnewaySdk.appId = null;
    }

    public static String failure(String unitKey) {
        return OnewaySdk.appId == null ? "sdk not configured" : failures.get(unitKey);
    }

    public static List<AdUnit> unitsOf(String placementId) {
        List<AdUnit> list = new ArrayList<>();
        for (String key : units.containsKey(placementId) ? units.get(placementId) : new String[]{placementId}) {
            list.add(new AdUnit(key));
        }
        return list;
    }

    /** The unit whose ad is ready, or null. */
    public static AdUnit readyUnit(AdEventDispatcher<?> dispatcher) {
        for (AdUnit unit : dispatcher.getUnits()) {
            if (dispatcher.isReady(unit.key)) {
                return unit;
            }
        }
        return null;
    }

    /** The eCPM of the ready ad, -1 when none is. */
    public static int ecpm(AdEventDispatcher<?> dispatcher) {
        AdUnit unit = readyUnit(dispatcher);
        return unit == null ? -1 : prices.getOrDefault(unit.key, 0);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
