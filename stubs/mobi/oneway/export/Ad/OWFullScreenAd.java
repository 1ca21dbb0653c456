// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: what its interstitial and rewarded video share:
// loaded through the placement's units by the SDK's AdMonitorDispatcher, shown as a plain View over the activity.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.OnewayStandIn;
import mobi.oneway.export.dispatch.AdMonitorDispatcher;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.unit.AdUnit;

abstract class OWFullScreenAd {
    public final AdMonitorDispatcher dispatcher;

    OWFullScreenAd(AdType type, String placementId, AdMonitor listener) {
        dispatcher = new AdMonitorDispatcher(type, OnewayStandIn.unitsOf(placementId));
        dispatcher.listener = listener;
    }

    public void loadAd() {
        dispatcher.reset();
        dispatcher.start();
    }

    public boolean isReady() {
        return dispatcher.futureReady;
    }

    public void show(Activity activity) {
        AdUnit unit = OnewayStandIn.readyUnit(dispatcher);
        if (unit != null) {
            unit.show((ViewGroup) activity.findViewById(android.R.id.content));
        }
    }

    public int getEcpm() {
        return OnewayStandIn.ecpm(dispatcher);
    }
}
