// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: finds a unit by its key.
package mobi.oneway.export.unit;

import java.util.List;

public final class AdUnitFinder {
    public static AdUnit find(List<AdUnit> units, String key) {
        for (AdUnit unit : units) {
            if (unit.key.equals(key)) {
                return unit;
            }
        }
        return null;
    }
}
