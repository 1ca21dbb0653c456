package com.belvovik.sdk.sdk.model.f8;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.interstitial.AcInterstitialAdListener;
import com.belvovik.sdk.api.reward.AcRewardAdListener;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;

import mobi.oneway.export.OnewayStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.reward.PreloadState;
import ad.reward.RewardAdManager;
import ad.splash2.SplashAdLoader2;
import ad.splash3.InterstitialAd2;
import app.interstitial.InterstitialAdLoader2;
import listener.RewardAdListener;

/** Oneway (F8, channel "8") runs splash, interstitial and reward ads from their format loaders. */
@RunWith(RobolectricTestRunner.class)
public class F8Test {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        OnewayStandIn.reset();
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

    private static SdkServerStandIn.Entry oneway(String pos, String placementId, int price) {
        return new SdkServerStandIn.Entry("8", "app-1", pos, "oneway-app", placementId, price);
    }

    @Test
    public void eachFormatRunsThroughOneway() throws Exception {
        server.strategy("pos-r").waterfall(oneway("pos-r", "p-reward", 100));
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
        assertEquals("oneway-app", mobi.oneway.export.Ad.OnewaySdk.appId);
        OnewayStandIn.complete();
        OnewayStandIn.close();
        await(() -> heard.contains("reward close"));

        server.strategy("pos-i").waterfall(oneway("pos-i", "p-inter", 100));
        new InterstitialAdLoader2().loadAd(activity, container, "pos-i", new AcInterstitialAdListener() {
            @Override public void onCached() { heard.add("inter cached"); }
            @Override public void onOpen() { }
            @Override public void onExposure() { heard.add("inter exposure"); }
            @Override public void onClick() { }
            @Override public void onClose() { heard.add("inter close"); }
            @Override public void onError(String requestId, String message, int code) { heard.add("inter error " + code); }
        });
        await(() -> heard.contains("inter exposure"));
        OnewayStandIn.close();
        await(() -> heard.contains("inter close"));

        server.strategy("pos-s").waterfall(oneway("pos-s", "p-splash", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-s", new AcSplashAdListener() {
            @Override public void onLoaded() { heard.add("splash loaded"); }
            @Override public void onExposure() { heard.add("splash exposure"); }
            @Override public void onClick() { }
            @Override public void onClose() { heard.add("splash close"); }
            @Override public void onError(int code, String message, String detail) { heard.add("splash error " + code); }
        });
        await(() -> heard.contains("splash exposure"));
        OnewayStandIn.close();
        await(() -> heard.contains("splash close"));
        assertEquals(List.of("reward loaded", "reward expose", "reward", "reward close",
                "inter cached", "inter exposure", "inter close", "splash loaded", "splash exposure", "splash close"), heard);
        assertEquals(List.of("p-reward", "p-inter", "p-splash"), OnewayStandIn.shown);
    }

    @Test
    public void anInterstitialWithNoReadyAdReportsNoOpenOnShow() {
        RewardAdListener listener = (RewardAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RewardAdListener.class}, (proxy, method, args) -> heard.add(method.getName()));
        new InterstitialAd2(activity, "", "", "mobi.oneway.export", "pos-i", null, listener).show();
        assertEquals(List.of(), heard);
    }

    @Test
    public void loadErrorReachesOnError() throws Exception {
        OnewayStandIn.fail("p-bad", "no fill");
        server.strategy("pos-i").waterfall(oneway("pos-i", "p-bad", 100));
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
        assertEquals(List.of("p-bad"), OnewayStandIn.loads);
    }
}
