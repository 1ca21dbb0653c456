package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.Heard;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.qq.e.comm.managers.GdtStandIn;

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

import ad.splash2.SplashAdLoader2;
import base.RunWay;

/** A GDT splash ad runs from SplashAdLoader2.loadSplash through the GDT plug-in (GdtAdapter) and GdtSplashAdapter. */
@RunWith(RobolectricTestRunner.class)
public class GdtSplashAdapterTest {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();

    private final AcSplashAdListener listener = new AcSplashAdListener() {
        @Override public void onLoaded() { heard.add("loaded"); }
        @Override public void onExposure() { heard.add("exposure"); }
        @Override public void onClick() { heard.add("click"); }
        @Override public void onClose() { heard.add("close"); }
        @Override public void onError(int code, String message, String detail) { heard.add("error " + detail); }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        GdtStandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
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

    private static SdkServerStandIn.Entry gdt(String posId, int price) {
        return new SdkServerStandIn.Entry("4", "app-1", "pos-1", "gdt-app", posId, price);
    }

    @Test
    public void splashIsShownInTheContainerAndTheListenerHearsTheUser() throws Exception {
        server.strategy("pos-1").waterfall(gdt("gdt-pos-1", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        assertEquals("gdt-app", GdtStandIn.appId);
        assertEquals(1, container.getChildCount());
        GdtStandIn.click();
        GdtStandIn.close();
        await(() -> heard.contains("close"));
        assertEquals(List.of("loaded", "exposure", "click", "close"), heard);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void biddingShowsTheHigherPrice() throws Exception {
        GdtStandIn.setPrice("gdt-low", 300);
        GdtStandIn.setPrice("gdt-high", 900);
        server.strategy("pos-1").runWay(RunWay.RUN_WAY_BIDDING.value).timeouts(5000, 1500)
                .bid(gdt("gdt-low", 0)).bid(gdt("gdt-high", 0));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        assertEquals(2, GdtStandIn.loaded.size());
        assertEquals(List.of("gdt-high"), GdtStandIn.shown);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void loadErrorReachesOnError() throws Exception {
        GdtStandIn.setFail("gdt-bad", 5004, "no fill");
        server.strategy("pos-1").waterfall(gdt("gdt-bad", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> !heard.isEmpty());
        assertEquals(1, heard.size());
        assertTrue(heard.get(0), heard.get(0).contains("code:5004, message:no fill"));
    }

    @Test
    public void interstitialRewardAndExpressFeedRunThroughGdt() throws Exception {
        Heard h = new Heard();
        for (String pos : List.of("in", "rw", "fl")) {
            server.strategy(pos).waterfall(new SdkServerStandIn.Entry("4", "app-1", pos, "gdt-app", "gdt-" + pos, 100));
        }
        new app.interstitial.InterstitialAdLoader2().loadAd(activity, container, "in", h.interstitial);
        play(h, "exposure");
        assertEquals(List.of("cached", "open", "exposure", "click", "close"), h.take());
        new ad.reward.RewardAdManager().setConfig(new ad.reward.PreloadState()).loadRewardAd(activity, container, "app-1", "rw", h.reward);
        play(h, "expose");
        assertEquals(List.of("loaded", "show", "expose", "click", "reward", "complete", "close"), h.take());
        new ads.feed.FeedAdLoader().loadAd(activity, container, "fl", h.flow);
        await(() -> h.flows != null);
        container.addView((android.view.View) h.flows.get(0).getViews());
        play(h, "exposure");
        assertEquals(List.of("loaded", "exposure", "click", "close"), h.take());
        assertEquals(List.of("gdt-in", "gdt-rw", "gdt-fl"), GdtStandIn.shown);
    }

    private static void play(Heard h, String shown) throws InterruptedException {
        await(() -> h.contains(shown));
        GdtStandIn.click();
        GdtStandIn.complete();
        GdtStandIn.close();
        await(() -> h.contains("close"));
    }
}
