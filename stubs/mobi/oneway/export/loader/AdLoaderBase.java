// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: the base of the SDK's loaders, which load an
// ad through a list of units and hear each unit's events (the dispatchers in mobi/oneway/export/dispatch extend it).
package mobi.oneway.export.loader;

import java.util.ArrayList;
import java.util.List;

import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;
import mobi.oneway.export.unit.AdUnit;

public abstract class AdLoaderBase<T> {
    public final AdType adType;
    public final List<AdUnit> units;
    public T listener;
    public boolean futureReady;

    public AdLoaderBase(AdType adType, List<AdUnit> units) {
        this.adType = adType;
        this.units = units;
    }

    /** What the units call back: the loader itself. */
    public AdLoaderBase<T> getCallback() {
        return this;
    }

    public List<AdUnit> getUnits() {
        return units;
    }

    public List<String> getUnitKeys() {
        List<String> keys = new ArrayList<>();
        for (AdUnit unit : units) {
            keys.add(unit.key);
        }
        return keys;
    }

    public void setFutureReady(boolean futureReady) {
        this.futureReady = futureReady;
    }

    /** A hook: an event of a unit is about to be passed on. */
    public void willProcessEvent(AdUnit unit, EventType type) {
    }

    public abstract void reset();

    public abstract void tryNext(String key);

    public abstract void markReady(String key);

    public abstract void start();

    public void release() {
        listener = null;
        reset();
    }

    public abstract void onReady(String key);

    public abstract void onFail(String key, OnewaySdkError error, String message);

    public abstract void onReward(String key);

    public abstract void onFeedLoad(String key, List<IFeedAd> ads);

    public abstract void onAdShow(String key);

    public abstract void onAdClick(String key);

    public abstract void onAdClose(String key, OnewayAdCloseType type);

    public abstract void onAdFinish(String key, OnewayAdCloseType type, String message);
}
