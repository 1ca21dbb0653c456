package com.belvovik.sdk.sdk.model.f31;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.flow.AcFlowAdListener;
import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.belvovik.sdk.api.interstitial.AcInterstitialAdListener;
import com.belvovik.sdk.api.reward.AcRewardAdListener;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.qumeng.advlib.__remote__.core.QumengStandIn;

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

/** Qumeng (channel "31") runs each of its formats from its loader through F31 and the ads/video tasks. */
@RunWith(RobolectricTestRunner.class)
public class F31Test {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();
    private List<AcFlowData> loaded;

    private final AcSplashAdListener splash = new AcSplashAdListener() {
        @Override public void onLoaded() { heard.add("loaded"); }
        @Override public void onExposure() { heard.add("exposure"); }
        @Override public void onClick() { heard.add("click"); }
        @Override public void onClose() { heard.add("close"); }
        @Override public void onError(int code, String message, String detail) { heard.add("error " + code); }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        QumengStandIn.reset();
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

    private static SdkServerStandIn.Entry qumeng(String pos, String slotId) {
        return new SdkServerStandIn.Entry("31", "app-1", pos, "qm-app", slotId, 100);
    }

    /** The user clicks and closes the ad shown last, once the listener heard it shown. */
    private void userClicksAndCloses(String shown, String closed) throws InterruptedException {
        await(() -> heard.contains(shown));
        QumengStandIn.click();
        QumengStandIn.close();
        await(() -> heard.contains(closed));
    }

    @Test
    public void eachFormatIsShownAndTheListenerHearsTheUser() throws Exception {
        server.strategy("splash-1").waterfall(qumeng("splash-1", "slot-s"));
        new SplashAdLoader2().loadSplash(activity, container, "splash-1", splash);
        userClicksAndCloses("exposure", "close");
        assertEquals(List.of("loaded", "exposure", "click", "close"), heard);
        assertEquals(1, container.getChildCount());

        heard.clear();
        server.strategy("reward-1").waterfall(qumeng("reward-1", "slot-r"));
        String orderId = server.strategy("reward-1").orderId;
        PreloadState state = new PreloadState();
        state.setEnabled(false);
        new RewardAdManager().setConfig(state).loadRewardAd(activity, container, "app-1", "reward-1", new AcRewardAdListener() {
            @Override public void onLoaded() { heard.add("loaded"); }
            @Override public void onCached() { heard.add("cached"); }
            @Override public void onShow() { heard.add("show"); }
            @Override public void onExpose() { heard.add("expose"); }
            @Override public void onReward(String order) { heard.add("reward " + order); }
            @Override public void onClick() { heard.add("click"); }
            @Override public void onComplete() { heard.add("complete"); }
            @Override public void onClose() { heard.add("close"); }
            @Override public void onError(int code, String message, String detail) { heard.add("error " + code); }
        });
        await(() -> heard.contains("expose"));
        QumengStandIn.click();
        QumengStandIn.complete();
        QumengStandIn.close();
        await(() -> heard.contains("close"));
        assertEquals(List.of("loaded", "show", "expose", "click", "complete", "reward " + orderId, "close"), heard);

        heard.clear();
        server.strategy("inter-1").waterfall(qumeng("inter-1", "slot-i"));
        new InterstitialAdLoader2().loadAd(activity, container, "inter-1", new AcInterstitialAdListener() {
            @Override public void onCached() { heard.add("cached"); }
            @Override public void onOpen() { heard.add("open"); }
            @Override public void onExposure() { heard.add("exposure"); }
            @Override public void onClick() { heard.add("click"); }
            @Override public void onClose() { heard.add("close"); }
            @Override public void onError(String requestId, String message, int code) { heard.add("error " + code); }
        });
        userClicksAndCloses("exposure", "close");
        assertEquals(List.of("cached", "exposure", "click", "close"), heard);

        heard.clear();
        QumengStandIn.price("slot-f", 120);
        server.strategy("flow-1").waterfall(qumeng("flow-1", "slot-f"));
        new FeedAdLoader().loadAd(activity, container, "flow-1", new AcFlowAdListener() {
            @Override public void onLoaded(List<AcFlowData> list) { loaded = list; heard.add("loaded"); }
            @Override public void onExposure() { heard.add("exposure"); }
            @Override public void onClick() { heard.add("click"); }
            @Override public void onClose(AcFlowData data) { heard.add("close " + (data == loaded.get(0))); }
            @Override public void onError(int code, String message, String detail) { heard.add("error " + code); }
        });
        await(() -> loaded != null);
        assertEquals(120, loaded.get(0).getPrice());
        container.addView((View) loaded.get(0).getViews());
        userClicksAndCloses("exposure", "close true");
        assertEquals(List.of("loaded", "exposure", "click", "close true"), heard);

        assertEquals(List.of("slot-s", "slot-r", "slot-i", "slot-f"), QumengStandIn.shown());
    }

    @Test
    public void loadErrorReachesOnError() throws Exception {
        QumengStandIn.fail("slot-bad", "no fill");
        server.strategy("splash-1").waterfall(qumeng("splash-1", "slot-bad"));
        new SplashAdLoader2().loadSplash(activity, container, "splash-1", splash);
        await(() -> !heard.isEmpty());
        assertTrue(heard.get(0), heard.get(0).startsWith("error"));
        assertEquals(List.of("slot-bad"), QumengStandIn.loads());
    }
}
