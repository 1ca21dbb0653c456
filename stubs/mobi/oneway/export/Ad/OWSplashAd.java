// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: a splash ad, loaded through its placement's
// units by the SDK's SplashAdDispatcher and shown as a plain View in the container.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.OnewayStandIn;
import mobi.oneway.export.dispatch.SplashAdDispatcher;

public class OWSplashAd {
    public static final long TIMEOUT = 5000;
    public final SplashAdDispatcher dispatcher;

    public OWSplashAd(Activity activity, String placementId, OWSplashAdListener listener) {
        dispatcher = new SplashAdDispatcher(OnewayStandIn.unitsOf(placementId));
        dispatcher.listener = listener;
    }

    public void loadSplashAd() {
        dispatcher.reset();
        dispatcher.setDeadline(SystemClock.uptimeMillis() + TIMEOUT);
        dispatcher.start();
    }

    public void showSplashAd(ViewGroup container) {
        if (dispatcher.getCurrentUnit() != null) {
            dispatcher.getCurrentUnit().show(container);
        }
    }

    public int getEcpm() {
        return OnewayStandIn.ecpm(dispatcher);
    }
}
