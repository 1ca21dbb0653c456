package com.belvovik.sdk.sdk.model.f1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.Heard;
import com.belvovik.sdk.standin.SdkServerStandIn;
import cn.haorui.sdk.core.HaoruiStandIn;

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

/** Haorui (channel "1") runs from SplashAdLoader2 through F1 and SplashAdAdapter; its SDK tells of no clicks. */
@RunWith(RobolectricTestRunner.class)
public class F1Test {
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
        HaoruiStandIn.reset();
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

    private static SdkServerStandIn.Entry haorui(String posId, int price) {
        return new SdkServerStandIn.Entry("1", "app-1", "pos-1", "haorui-app", posId, price);
    }

    @Test
    public void splashIsShownAndTheListenerHearsTheUser() throws Exception {
        server.strategy("pos-1").waterfall(haorui("place-1", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("place-1"), HaoruiStandIn.shown);
        HaoruiStandIn.close();
        await(() -> heard.contains("close"));
        assertEquals(List.of("loaded", "exposure", "close"), heard);
    }

    @Test
    public void biddingWinnerIsShown() throws Exception {
        HaoruiStandIn.price("place-bid", 300);
        server.strategy("pos-1").runWay(RunWay.RUN_WAY_BIDDING.value).bid(haorui("place-bid", 0));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        assertEquals(List.of("place-bid"), HaoruiStandIn.shown);
    }

    @Test
    public void loadErrorReachesOnError() throws Exception {
        HaoruiStandIn.fail("place-bad", 40020, "no fill");
        server.strategy("pos-1").waterfall(haorui("place-bad", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> !heard.isEmpty());
        assertTrue(heard.get(0), heard.get(0).startsWith("error"));
        assertEquals(List.of("place-bad"), HaoruiStandIn.loads);
    }

    @Test
    public void flowRewardInterstitialAndFullScreenRunThroughHaorui() throws Exception {
        Heard h = new Heard();
        for (String pos : List.of("fl", "rw", "in", "fs")) {
            server.strategy(pos).waterfall(new SdkServerStandIn.Entry("1", "app-1", pos, "haorui-app", "place-" + pos, 100));
        }
        new ads.feed.FeedAdLoader().loadAd(activity, container, "fl", h.flow);
        await(() -> h.flows != null);
        container.addView((android.view.View) h.flows.get(0).getViews());
        play(h, "exposure", HaoruiStandIn::close);
        assertEquals(List.of("loaded", "exposure", "close"), h.take());
        new ad.reward.RewardAdManager().setConfig(new ad.reward.PreloadState()).loadRewardAd(activity, container, "app-1", "rw", h.reward);
        play(h, "expose", () -> { HaoruiStandIn.complete(); HaoruiStandIn.close(); });
        assertEquals(List.of("loaded", "expose", "complete", "reward", "close"), h.take());
        new app.interstitial.InterstitialAdLoader2().loadAd(activity, container, "in", h.interstitial);
        play(h, "exposure", HaoruiStandIn::close);
        assertEquals(List.of("cached", "exposure", "close"), h.take());
        ads.fullscreen.FullScreenVideoAd.getInstance().setMode(1).init(activity, container, "fs", h.fullScreen);
        play(h, "play start", HaoruiStandIn::close);
        assertEquals(List.of("load", "play start", "close"), h.take());
        assertEquals(List.of("place-fl", "place-rw", "place-in", "place-fs"), HaoruiStandIn.shown);
    }

    private static void play(Heard h, String shown, Runnable user) throws InterruptedException {
        await(() -> h.contains(shown));
        user.run();
        await(() -> h.contains("close"));
    }
}
