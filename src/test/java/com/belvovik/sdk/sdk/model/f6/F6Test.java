package com.belvovik.sdk.sdk.model.f6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.brisazo.AcBrisaZoAd;
import com.belvovik.sdk.api.brisazo.AcBrisaZoData;
import com.belvovik.sdk.api.brisazo.AllianceListener;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.Heard;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.belvovik.sdk.api.draw.AcDrawAd;
import com.kwad.sdk.api.KsStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.reward.PreloadState;
import ad.reward.RewardAdManager;
import ad.splash2.SplashAdLoader2;
import ads.feed.FeedAdLoader;
import ads.fullscreen.FullScreenVideoAd;
import app.interstitial.InterstitialAdLoader2;

/** Kuaishou (F6) formats run from their loaders; the BrisaZo content feed runs from AcBrisaZoAd. */
@RunWith(RobolectricTestRunner.class)
public class F6Test {
    private SdkServerStandIn server;
    private ActivityController<Activity> controller;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();
    private String errorDetail;

    private final AcSplashAdListener splashListener = new AcSplashAdListener() {
        @Override public void onLoaded() { heard.add("loaded"); }
        @Override public void onExposure() { heard.add("exposure"); }
        @Override public void onClick() { heard.add("click"); }
        @Override public void onClose() { heard.add("close"); }
        @Override public void onError(int code, String message, String detail) { heard.add("error " + code); errorDetail = detail; }
    };

    private AcBrisaZoData view;

    private final AllianceListener allianceListener = new AllianceListener() {
        @Override public void onTimeOut(String key, int errorCode, String errorMsg) { heard.add("timeout " + errorCode); }
        @Override public void onError(int errorCode, String errorMsg, String key) { heard.add("error " + errorCode); }
        @Override public void onLoadView(AcBrisaZoData data) { view = data; heard.add("view"); }
        @Override public void onPageEnter(AcBrisaZoData.ContentItem item) { heard.add("enter " + item.getPosition()); }
        @Override public void onPageLeave(AcBrisaZoData.ContentItem item) { heard.add("leave " + item.getPosition()); }
        @Override public void onPagePause(AcBrisaZoData.ContentItem item) { heard.add("pause " + item.getPosition()); }
        @Override public void onPageResume(AcBrisaZoData.ContentItem item) { heard.add("resume " + item.getPosition()); }
        @Override public void onVideoPlayStart(AcBrisaZoData.ContentItem item) { heard.add("play " + item.getPosition()); }
        @Override public void onVideoPlayPaused(AcBrisaZoData.ContentItem item) { heard.add("video paused " + item.getPosition()); }
        @Override public void onVideoPlayResume(AcBrisaZoData.ContentItem item) { heard.add("video resumed " + item.getPosition()); }
        @Override public void onVideoPlayCompleted(AcBrisaZoData.ContentItem item) { heard.add("completed " + item.getPosition()); }
        @Override public void onVideoPlayError(AcBrisaZoData.ContentItem item) { heard.add("video error " + item.getPosition()); }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        KsStandIn.reset();
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        container = new FrameLayout(activity);
        container.setId(android.R.id.custom);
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

    private static SdkServerStandIn.Entry kuaishou(String adsId, String posId) {
        return new SdkServerStandIn.Entry("6", "app-1", adsId, "ks-app", posId, 100);
    }

    @Test
    public void splashRunsThroughKuaishou() throws Exception {
        server.strategy("pos-1").waterfall(kuaishou("pos-1", "8001"));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", splashListener);
        await(() -> heard.contains("exposure"));
        assertEquals("ks-app", KsStandIn.appId);
        assertEquals(1, container.getChildCount());
        KsStandIn.click();
        KsStandIn.close();
        await(() -> heard.contains("close"));
        assertEquals(List.of("loaded", "exposure", "click", "close"), heard);
        assertEquals(List.of("8001"), KsStandIn.shown);
    }

    @Test
    public void kuaishouSplashBidsWithItsEcpmAndTheWinnerShows() throws Exception {
        KsStandIn.setPrice("8004", 300);
        server.strategy("pos-1").runWay(1).bid(kuaishou("pos-1", "8004"));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", splashListener);
        await(() -> heard.contains("exposure"));
        assertEquals(List.of("8004"), KsStandIn.shown);
        assertEquals(1, container.getChildCount());
        String bid = server.await("v6/common/bid", 5000).fields.get("data");
        assertTrue(bid, bid.contains("\"price\":300"));
    }

    @Test
    public void kuaishouLoadErrorReachesTheSplashError() throws Exception {
        KsStandIn.setFail("8002", 40003, "no fill");
        server.strategy("pos-1").waterfall(kuaishou("pos-1", "8002"));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", splashListener);
        await(() -> !heard.isEmpty());
        assertEquals(List.of("error 107"), heard);
        assertTrue(errorDetail, errorDetail.contains("no fill"));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void brisaZoShowsTheContentPageAndItsEventsReachTheListener() throws Exception {
        server.strategy("pos-2").waterfall(kuaishou("pos-2", "9001"));
        new AcBrisaZoAd().loadAd(activity, "pos-2", allianceListener);
        await(() -> view != null);
        activity.getFragmentManager().beginTransaction().add(android.R.id.custom, (Fragment) view.getItem()).commitNow();
        await(() -> heard.contains("play 1"));
        KsStandIn.complete();
        KsStandIn.skip();
        controller.pause();
        controller.resume();
        await(() -> heard.contains("video resumed 2"));
        assertEquals(List.of("view", "enter 0", "enter 1", "play 1", "completed 1", "leave 1", "enter 2", "play 2",
                "video paused 2", "pause 2", "resume 2", "video resumed 2"), heard);
        assertEquals(List.of("9001"), KsStandIn.loaded);
    }

    @Test
    public void rewardInterstitialFullScreenFlowAndDrawRunThroughKuaishou() throws Exception {
        Heard h = new Heard();
        List<String> positions = List.of("rw", "in", "fs", "fl", "dr");
        for (String pos : positions) {
            server.strategy(pos).waterfall(kuaishou(pos, "810" + positions.indexOf(pos)));
        }
        new RewardAdManager().setConfig(new PreloadState()).loadRewardAd(activity, container, "app-1", "rw", h.reward);
        play(h, "expose");
        assertEquals(List.of("loaded", "expose", "click", "reward", "complete", "close"), h.take());
        new InterstitialAdLoader2().loadAd(activity, container, "in", h.interstitial);
        play(h, "exposure");
        assertEquals(List.of("cached", "exposure", "click", "close"), h.take());
        FullScreenVideoAd.getInstance().setMode(1).init(activity, container, "fs", h.fullScreen);
        play(h, "play start");
        assertEquals(List.of("load", "play start", "click", "play end", "close"), h.take());
        new FeedAdLoader().loadAd(activity, container, "fl", h.flow);
        await(() -> h.flows != null);
        container.addView((android.view.View) h.flows.get(0).getViews());
        play(h, "exposure");
        assertEquals(List.of("loaded", "exposure", "click", "close"), h.take());
        new AcDrawAd().loadAd(activity, "dr", h.draw);
        await(() -> h.draws != null);
        container.addView(h.draws.get(0).getDrawView(activity));
        await(() -> h.contains("start"));
        KsStandIn.complete();
        KsStandIn.click();
        await(() -> h.contains("click"));
        assertEquals(List.of("loaded", "exposure", "start", "end", "click"), h.take());
        assertEquals(List.of("8100", "8101", "8102", "8103", "8104"), KsStandIn.shown);
    }

    private static void play(Heard h, String shown) throws InterruptedException {
        await(() -> h.contains(shown));
        KsStandIn.click();
        KsStandIn.complete();
        KsStandIn.close();
        await(() -> h.contains("close"));
    }
}
