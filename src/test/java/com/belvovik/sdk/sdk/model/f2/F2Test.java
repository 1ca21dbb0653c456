package com.belvovik.sdk.sdk.model.f2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.Heard;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.sigmob.windad.SigmobStandIn;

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

/** Sigmob (channel "2") runs from SplashAdLoader2 through F2 and SigmobSplashAd. */
@RunWith(RobolectricTestRunner.class)
public class F2Test {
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
        SigmobStandIn.reset();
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

    private static SdkServerStandIn.Entry sigmob(String placementId, int price) {
        return new SdkServerStandIn.Entry("2", "app-1", "pos-1", "sigmob-app", placementId, price);
    }

    @Test
    public void splashIsShownAndTheListenerHearsTheUser() throws Exception {
        server.strategy("pos-1").waterfall(sigmob("place-1", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("place-1"), SigmobStandIn.shown);
        SigmobStandIn.click();
        SigmobStandIn.close();
        await(() -> heard.contains("close"));
        assertEquals(List.of("loaded", "exposure", "click", "close"), heard);
    }

    @Test
    public void biddingWinnerIsShownAndNotifiedOfTheWin() throws Exception {
        SigmobStandIn.price("place-bid", 300);
        server.strategy("pos-1").runWay(RunWay.RUN_WAY_BIDDING.value).bid(sigmob("place-bid", 0));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        await(() -> !SigmobStandIn.wins.isEmpty());
        assertEquals(List.of("place-bid"), SigmobStandIn.shown);
        assertEquals(300, SigmobStandIn.wins.get(0).get("AUCTION_PRICE"));
    }

    @Test
    public void loadErrorReachesOnError() throws Exception {
        SigmobStandIn.fail("place-bad", 600100, "no fill");
        server.strategy("pos-1").waterfall(sigmob("place-bad", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> !heard.isEmpty());
        assertTrue(heard.get(0), heard.get(0).startsWith("error"));
        assertEquals(List.of("place-bad"), SigmobStandIn.loads);
    }

    @Test
    public void rewardInterstitialAndFullScreenRunThroughSigmob() throws Exception {
        Heard h = new Heard();
        for (String pos : List.of("rw", "in", "fs")) {
            server.strategy(pos).waterfall(new SdkServerStandIn.Entry("2", "app-1", pos, "sigmob-app", "place-" + pos, 100));
        }
        Runnable user = () -> { SigmobStandIn.click(); SigmobStandIn.complete(); SigmobStandIn.close(); };
        new ad.reward.RewardAdManager().setConfig(new ad.reward.PreloadState()).loadRewardAd(activity, container, "app-1", "rw", h.reward);
        play(h, "expose", user);
        assertEquals(List.of("loaded", "expose", "click", "reward", "complete", "close"), h.take());
        new app.interstitial.InterstitialAdLoader2().loadAd(activity, container, "in", h.interstitial);
        play(h, "exposure", user);
        assertEquals(List.of("cached", "exposure", "click", "close"), h.take());
        ads.fullscreen.FullScreenVideoAd.getInstance().setMode(1).init(activity, container, "fs", h.fullScreen);
        play(h, "play start", user);
        assertEquals(List.of("load", "play start", "click", "close"), h.take());
        assertEquals(List.of("place-rw", "place-in", "place-fs"), SigmobStandIn.shown);
    }

    private static void play(Heard h, String shown, Runnable user) throws InterruptedException {
        await(() -> h.contains(shown));
        user.run();
        await(() -> h.contains("close"));
    }
}
