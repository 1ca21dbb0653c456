package mobi.oneway.export.dispatch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.OnewayStandIn;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/** A rewarded video loaded through two units: the first fails, the dispatcher falls through to the second. */
@RunWith(RobolectricTestRunner.class)
public class AdMonitorDispatcherTest {
    final List<String> heard = new ArrayList<>();

    @Test
    public void fallsThroughToNextUnitWhenOneFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OnewayStandIn.reset();
        OnewayStandIn.units("ow-reward", "unit-a", "unit-b");
        OnewayStandIn.fail("unit-a", "no fill");
        OnewayStandIn.price("unit-b", 450);
        OnewaySdk.configure(activity, "ow-app");
        OWRewardedAd ad = new OWRewardedAd(activity, "ow-reward", new OWRewardedAdListener() {
            public void onAdReady() { heard.add("ready"); }
            public void onSdkError(OnewaySdkError error, String message) { heard.add("error " + message); }
            public void onAdShow(String key) { heard.add("shown " + key); }
            public void onAdClick(String key) { heard.add("clicked"); }
            public void onAdClose(String key, OnewayAdCloseType type) { heard.add("closed"); }
            public void onAdFinish(String key, OnewayAdCloseType type, String message) { heard.add("finished " + type); }
        });
        ad.loadAd();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("unit-a", "unit-b"), OnewayStandIn.loads);
        assertEquals(450, ad.getEcpm());
        ad.show(activity);
        OnewayStandIn.complete();
        OnewayStandIn.close();
        assertEquals(List.of("ready", "shown unit-b", "finished COMPLETED", "closed"), heard);
    }
}
