package com.belvovik.sdk.sdk.model.f37;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.interstitial.AcInterstitialAdListener;
import com.belvovik.sdk.api.reward.AcRewardAdListener;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.fl.saas.stub.FlServerStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.reward.PreloadState;
import ad.reward.RewardAdManager;
import ad.splash2.SplashAdLoader2;
import app.interstitial.InterstitialAdLoader2;

import static org.robolectric.Shadows.shadowOf;

/** FL (channel "37") runs from the splash, interstitial and reward loaders through F37 and the FL SDK's API ads. */
@RunWith(RobolectricTestRunner.class)
public class F37Test {
    private SdkServerStandIn server;
    private FlServerStandIn fl;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        fl = new FlServerStandIn();
        System.setProperty("fl.config.server", fl.url());
        System.setProperty("fl.tracker.server", fl.url());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        BelvoVikSDK.initSDK(activity, new BelvoVikConfig("app-1", true));
    }

    @After
    public void tearDown() {
        server.stop();
        fl.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The position's strategy names FL placement {@code placeId}; FL's server serves an API ad for it. */
    private void flEntry(String posId, String placeId, int duration) throws Exception {
        server.strategy(posId).waterfall(new SdkServerStandIn.Entry("37", "app-1", posId, "fl-app", placeId, 100));
        JSONArray sources = new JSONArray().put(new JSONObject().put("adv_id", 9).put("tagid", placeId + "-tag")
                .put("bidfloor", 100).put("adapter_class", "com.fl.saas.base.adapter.api.YdApiAdapter"));
        fl.putPlace(placeId, new JSONObject().put("place_id", placeId).put("group_id", "g1").put("test_id", "t1")
                .put("request_num", 1).put("timeout", 1000).put("all_time", 5000).put("ad_sources", sources));
        fl.putAd(placeId + "-tag", new JSONObject().put("price", 150).put("title", "FL ad").put("duration", duration), 0);
    }

    private ViewGroup adView(ViewGroup parent) {
        return (ViewGroup) parent.getChildAt(parent.getChildCount() - 1);
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void splashInterstitialAndRewardLoadShowAndCallBack() throws Exception {
        flEntry("pos-s", "fl-spread", 0);
        new SplashAdLoader2().loadSplash(activity, container, "pos-s", new AcSplashAdListener() {
            @Override public void onLoaded() { heard.add("loaded"); }
            @Override public void onExposure() { heard.add("exposure"); }
            @Override public void onClick() { heard.add("click"); }
            @Override public void onClose() { heard.add("close"); }
            @Override public void onError(int code, String message, String detail) { heard.add("error " + code); }
        });
        await(() -> heard.contains("exposure"));
        adView(container).performClick();
        adView(container).getChildAt(1).performClick();
        await(() -> heard.contains("close"));
        assertEquals(List.of("loaded", "exposure", "click", "close"), heard);
        await(() -> !fl.records("/log/click").isEmpty());
        assertFalse(fl.records("/log/click").isEmpty());

        heard.clear();
        flEntry("pos-i", "fl-inter", 0);
        new InterstitialAdLoader2().loadAd(activity, container, "pos-i", new AcInterstitialAdListener() {
            @Override public void onCached() { heard.add("cached"); }
            @Override public void onOpen() { heard.add("open"); }
            @Override public void onExposure() { heard.add("exposure"); }
            @Override public void onClick() { heard.add("click"); }
            @Override public void onClose() { heard.add("close"); }
            @Override public void onError(String requestId, String message, int code) { heard.add("error " + code); }
        });
        await(() -> heard.contains("exposure"));
        adView(content()).performClick();
        adView(content()).getChildAt(1).performClick();
        await(() -> heard.contains("close"));
        assertEquals(List.of("cached", "exposure", "click", "close"), heard);

        heard.clear();
        String orderId = server.strategy("pos-r").orderId;
        flEntry("pos-r", "fl-video", 5);
        PreloadState state = new PreloadState();
        state.setEnabled(false);
        new RewardAdManager().setConfig(state).loadRewardAd(activity, container, "app-1", "pos-r", new AcRewardAdListener() {
            @Override public void onLoaded() { heard.add("loaded"); }
            @Override public void onCached() { heard.add("cached"); }
            @Override public void onShow() { heard.add("show"); }
            @Override public void onExpose() { heard.add("expose"); }
            @Override public void onReward(String id) { heard.add("reward " + id); }
            @Override public void onClick() { heard.add("click"); }
            @Override public void onComplete() { heard.add("complete"); }
            @Override public void onClose() { heard.add("close"); }
            @Override public void onError(int code, String message, String detail) { heard.add("error " + code); }
        });
        await(() -> heard.contains("expose"));
        adView(content()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        adView(content()).getChildAt(1).performClick();
        await(() -> heard.contains("close"));
        assertEquals(List.of("loaded", "expose", "click", "complete", "reward " + orderId, "close"), heard);
        // the click report carries the click's own time ("3") beside the exposure's ("2")
        await(() -> server.requests("v6/common/click").stream().anyMatch(r -> orderId.equals(r.fields.get("order_id"))));
        assertTrue(server.requests("v6/common/click").stream().anyMatch(r -> orderId.equals(r.fields.get("order_id")) && r.fields.get("event").contains("\"3\"")));
    }
}
