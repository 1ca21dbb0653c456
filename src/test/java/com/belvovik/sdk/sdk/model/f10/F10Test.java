package com.belvovik.sdk.sdk.model.f10;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.TopOnStandIn;
import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.flow.AcFlowAdListener;
import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.belvovik.sdk.api.interstitial.AcInterstitialAdListener;
import com.belvovik.sdk.api.reward.AcRewardAdListener;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;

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

import ad.reward.PreloadState;
import ad.reward.RewardAdManager;
import ad.splash2.SplashAdLoader2;
import ads.feed.FeedAdLoader;
import app.interstitial.InterstitialAdLoader2;

/** TopOn (F10, channel "10") runs flow, reward, interstitial and splash ads from their format loaders. */
@RunWith(RobolectricTestRunner.class)
public class F10Test {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();
    private List<AcFlowData> loaded;

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        TopOnStandIn.reset();
        anythink.init.AnythinkInitializer.initialized = false;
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

    private static SdkServerStandIn.Entry topOn(String pos, String placementId, int price) {
        return new SdkServerStandIn.Entry("10", "app-1", pos, "topon-app", placementId, price);
    }

    @Test
    public void eachFormatRunsThroughTopOn() throws Exception {
        server.strategy("flow-1").waterfall(topOn("flow-1", "p-flow", 120));
        TopOnStandIn.price("p-flow", 120);
        new FeedAdLoader().loadAd(activity, container, "flow-1", new AcFlowAdListener() {
            @Override public void onLoaded(List<AcFlowData> list) { loaded = list; heard.add("flow loaded"); }
            @Override public void onExposure() { heard.add("flow exposure"); }
            @Override public void onClick() { heard.add("flow click"); }
            @Override public void onClose(AcFlowData data) { heard.add("flow close"); }
            @Override public void onError(int code, String message, String detail) { heard.add("flow error " + code); }
        });
        await(() -> loaded != null);
        container.addView((View) loaded.get(0).getViews());
        await(() -> heard.contains("flow exposure"));
        TopOnStandIn.click();
        assertEquals("topon-app", TopOnStandIn.appId());

        server.strategy("pos-r").waterfall(topOn("pos-r", "p-reward", 100));
        PreloadState state = new PreloadState();
        state.setEnabled(false);
        new RewardAdManager().setConfig(state).loadRewardAd(activity, container, "app-1", "pos-r", new AcRewardAdListener() {
            @Override public void onLoaded() { heard.add("reward loaded"); }
            @Override public void onCached() { }
            @Override public void onShow() { }
            @Override public void onExpose() { heard.add("reward expose"); }
            @Override public void onReward(String orderId) { heard.add("reward"); }
            @Override public void onClick() { }
            @Override public void onComplete() { }
            @Override public void onClose() { heard.add("reward close"); }
            @Override public void onError(int code, String message, String detail) { heard.add("reward error " + code); }
        });
        await(() -> heard.contains("reward expose"));
        TopOnStandIn.complete();
        TopOnStandIn.close();
        await(() -> heard.contains("reward close"));

        server.strategy("pos-i").waterfall(topOn("pos-i", "p-inter", 100));
        new InterstitialAdLoader2().loadAd(activity, container, "pos-i", new AcInterstitialAdListener() {
            @Override public void onCached() { heard.add("inter cached"); }
            @Override public void onOpen() { }
            @Override public void onExposure() { heard.add("inter exposure"); }
            @Override public void onClick() { }
            @Override public void onClose() { heard.add("inter close"); }
            @Override public void onError(String requestId, String message, int code) { heard.add("inter error " + code); }
        });
        await(() -> heard.contains("inter exposure"));
        TopOnStandIn.close();
        await(() -> heard.contains("inter close"));

        server.strategy("pos-s").waterfall(topOn("pos-s", "p-splash", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-s", new AcSplashAdListener() {
            @Override public void onLoaded() { heard.add("splash loaded"); }
            @Override public void onExposure() { heard.add("splash exposure"); }
            @Override public void onClick() { }
            @Override public void onClose() { heard.add("splash close"); }
            @Override public void onError(int code, String message, String detail) { heard.add("splash error " + code); }
        });
        await(() -> heard.contains("splash exposure"));
        TopOnStandIn.close();
        await(() -> heard.contains("splash close"));
        assertEquals(List.of("flow loaded", "flow exposure", "flow click", "reward loaded", "reward expose", "reward", "reward close",
                "inter cached", "inter exposure", "inter close", "splash loaded", "splash exposure", "splash close"), heard);
        assertEquals(List.of("p-flow", "p-reward", "p-inter", "p-splash"), TopOnStandIn.shown());
    }

    @Test
    public void loadErrorReachesOnError() throws Exception {
        TopOnStandIn.fail("p-bad", "4001", "no fill");
        server.strategy("pos-i").waterfall(topOn("pos-i", "p-bad", 100));
        new InterstitialAdLoader2().loadAd(activity, container, "pos-i", new AcInterstitialAdListener() {
            @Override public void onCached() { heard.add("cached"); }
            @Override public void onOpen() { }
            @Override public void onExposure() { heard.add("exposure"); }
            @Override public void onClick() { }
            @Override public void onClose() { }
            @Override public void onError(String requestId, String message, int code) { heard.add("error " + code); }
        });
        await(() -> heard.stream().anyMatch(h -> h.startsWith("error")));
        assertEquals(List.of("error 107"), heard);
        assertEquals(List.of("p-bad"), TopOnStandIn.loads());
    }
}
