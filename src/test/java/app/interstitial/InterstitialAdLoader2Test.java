package app.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.interstitial.AcInterstitialAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.bytedance.sdk.openadsdk.PangleStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * An interstitial runs from InterstitialAdLoader2.loadAd through F7 (Pangle), by each run way. Pangle reports no
 * price, so a bid of Pangle entries never wins: bidding falls back to the waterfall, and both at once show the
 * waterfall ad held back while the bids ran.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLoader2Test {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();

    private final AcInterstitialAdListener listener = new AcInterstitialAdListener() {
        @Override public void onCached() { heard.add("cached"); }
        @Override public void onOpen() { heard.add("open"); }
        @Override public void onExposure() { heard.add("exposure"); }
        @Override public void onClick() { heard.add("click"); }
        @Override public void onClose() { heard.add("close"); }
        @Override public void onError(String requestId, String message, int code) { heard.add("error " + code); }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        PangleStandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        BelvoVikSDK.initSDK(activity, new BelvoVikConfig("app-1", true));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    private static SdkServerStandIn.Entry pangle(String codeId, int price) {
        return new SdkServerStandIn.Entry("7", "app-1", "pos-1", "pangle-app", codeId, price);
    }

    @Test
    public void interstitialIsShownAndTheListenerHearsTheUser() throws Exception {
        server.strategy("pos-1").waterfall(pangle("code-1", 100));
        new InterstitialAdLoader2().loadAd(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        PangleStandIn.click();
        PangleStandIn.close();
        await(() -> heard.contains("close"));
        assertEquals(List.of("cached", "exposure", "click", "close"), heard);
        assertNotNull(server.await("v6/common/success", 5000));
    }

    @Test
    public void biddingWithNoPricedBidFallsBackToTheWaterfall() throws Exception {
        server.strategy("pos-1").runWay(1).timeouts(5000, 1500).bid(pangle("bid-1", 0)).waterfall(pangle("code-1", 100));
        new InterstitialAdLoader2().loadAd(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        assertEquals(List.of("cached", "exposure"), heard);
        assertEquals(List.of("code-1"), PangleStandIn.shown());
        assertEquals(2, PangleStandIn.loads().size());
    }

    @Test
    public void bothAtOnceShowTheHeldWaterfallAdWhenNoBidWins() throws Exception {
        server.strategy("pos-1").runWay(2).timeouts(5000, 3000).bid(pangle("bid-1", 0)).waterfall(pangle("code-1", 100));
        new InterstitialAdLoader2().loadAd(activity, container, "pos-1", listener);
        await(() -> heard.contains("cached"));
        await(() -> heard.contains("exposure"));
        assertEquals(List.of("code-1"), PangleStandIn.shown());
    }

    @Test
    public void bothAtOnceWithOnlyBidsEndWhenTheBidsDo() throws Exception {
        server.strategy("pos-1").runWay(2).timeouts(5000, 1500).bid(pangle("bid-1", 0));
        long start = System.currentTimeMillis();
        new InterstitialAdLoader2().loadAd(activity, container, "pos-1", listener);
        await(() -> !heard.isEmpty());
        assertEquals(List.of("error 0"), heard);
        assertTrue(System.currentTimeMillis() - start < 5000);
    }

    @Test
    public void positionWithNoChannelsEndsInOnError() throws Exception {
        server.strategy("pos-1");
        new InterstitialAdLoader2().loadAd(activity, container, "pos-1", listener);
        await(() -> !heard.isEmpty());
        assertEquals(List.of("error 110"), heard);
    }
}
