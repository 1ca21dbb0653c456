package com.belvovik.sdk.sdk.model.f29;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.Heard;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.octopus.ad.OctopusStandIn;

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

/** Octopus (channel "29") runs from SplashAdLoader2 through F29 and OctopusSplash. */
@RunWith(RobolectricTestRunner.class)
public class F29Test {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();

    private final AcSplashAdListener listener = new AcSplashAdListener() {
        @Override public void onLoaded() { heard.add("loaded"); }
        @Override public void onExposure() { heard.add("exposure"); }
        @Override public void onClick() { heard.add("click"); }
        @Override public void onClose() { heard.add("close"); }
        @Override public void onError(int code, String message, String detail) { heard.add("error " + code); }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        OctopusStandIn.reset();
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

    private static SdkServerStandIn.Entry octopus(String adId, int price) {
        return new SdkServerStandIn.Entry("29", "app-1", "pos-1", "octopus-app", adId, price);
    }

    @Test
    public void splashIsShownAndTheListenerHearsTheUser() throws Exception {
        server.strategy("pos-1").waterfall(octopus("place-1", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("place-1"), OctopusStandIn.shown);
        OctopusStandIn.click();
        OctopusStandIn.close();
        await(() -> heard.contains("close"));
        assertEquals(List.of("loaded", "exposure", "click", "close"), heard);
    }

    @Test
    public void biddingWinnerIsShownAndNotifiedOfTheWin() throws Exception {
        OctopusStandIn.price("place-bid", 300);
        server.strategy("pos-1").runWay(RunWay.RUN_WAY_BIDDING.value).bid(octopus("place-bid", 0));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        await(() -> !OctopusStandIn.wins.isEmpty());
        assertEquals(List.of("place-bid"), OctopusStandIn.shown);
        assertEquals(List.of("place-bid 300"), OctopusStandIn.wins);
    }

    @Test
    public void loadErrorReachesOnError() throws Exception {
        OctopusStandIn.fail("place-bad", 40020);
        server.strategy("pos-1").waterfall(octopus("place-bad", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> !heard.isEmpty());
        assertTrue(heard.get(0), heard.get(0).startsWith("error"));
        assertEquals(List.of("place-bad"), OctopusStandIn.loads);
    }

    @Test
    public void interstitialAndRewardRunThroughOctopus() throws Exception {
        Heard h = new Heard();
        for (String pos : List.of("in", "rw")) {
            server.strategy(pos).waterfall(new SdkServerStandIn.Entry("29", "app-1", pos, "octopus-app", "place-" + pos, 100));
        }
        Runnable user = () -> { OctopusStandIn.click(); OctopusStandIn.complete(); OctopusStandIn.close(); };
        new app.interstitial.InterstitialAdLoader2().loadAd(activity, container, "in", h.interstitial);
        play(h, "exposure", user);
        assertEquals(List.of("cached", "exposure", "click", "close"), h.take());
        new ad.reward.RewardAdManager().setConfig(new ad.reward.PreloadState()).loadRewardAd(activity, container, "app-1", "rw", h.reward);
        play(h, "expose", user);
        assertEquals(List.of("loaded", "expose", "click", "reward", "complete", "close"), h.take());
        assertEquals(List.of("place-in", "place-rw"), OctopusStandIn.shown);
    }

    private static void play(Heard h, String shown, Runnable user) throws InterruptedException {
        await(() -> h.contains(shown));
        user.run();
        await(() -> h.contains("close"));
    }
}
