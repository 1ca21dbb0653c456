package com.fl.saas.s2s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.GroMoreStandIn;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.fl.saas.stub.FlServerStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** GroMore creates FL's custom-network classes by name: init, then splash, reward, full video and interstitial load and show FL API ads. */
@RunWith(RobolectricTestRunner.class)
public class GromoreAdaptersTest {

    private final FlServerStandIn server = new FlServerStandIn();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    public GromoreAdaptersTest() throws Exception {
        System.setProperty("fl.config.server", server.url());
        System.setProperty("fl.tracker.server", server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void adaptersLoadAndShowFlAds() throws Exception {
        MediationCustomInitLoader init = GroMoreStandIn.init(activity, "com.fl.saas.s2s.gromore.FLGromoreCustomInit", "app1");
        await(init::isInit);

        FrameLayout container = new FrameLayout(activity);
        content().addView(container);
        MediationCustomLoader splash = loadAndShow("FLGromoreSplashLoader", "spread1", 0, container);
        container.getChildAt(0).performClick();
        assertEquals(List.of("loaded 150.0", "win 150.0", "show", "click"), splash.events);

        MediationCustomLoader reward = loadAndShow("FLGromoreRewardVideoLoader", "video1", 5, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        adView().getChildAt(1).performClick();
        assertEquals(List.of("loaded 150.0", "cached", "win 150.0", "show", "complete", "reward", "close"), reward.events);
        await(() -> ((MediationCustomRewardVideoLoader) reward).reward.getCustomData() != null);
        assertEquals(server.records("/server/serverVerify").get(0).json.getString("transaction_id"),
                ((MediationCustomRewardVideoLoader) reward).reward.getCustomData().get("transID"));

        MediationCustomLoader fullVideo = loadAndShow("FLGromoreFullVideoLoader", "full1", 0, null);
        adView().performClick();
        adView().getChildAt(1).performClick();
        assertEquals(List.of("loaded 150.0", "cached", "win 150.0", "show", "click", "close"), fullVideo.events);

        MediationCustomLoader interstitial = loadAndShow("FLGromoreInterstitialLoader", "inter1", 0, null);
        adView().performClick();
        adView().getChildAt(1).performClick();
        assertEquals(List.of("loaded 150.0", "win 150.0", "show", "click", "close"), interstitial.events);
    }

    private MediationCustomLoader loadAndShow(String loaderClass, String placeId, int duration, ViewGroup container) throws Exception {
        JSONObject source = new JSONObject().put("adv_id", 9).put("tagid", placeId + "_tag").put("bidfloor", 100)
                .put("adapter_class", "com.fl.saas.base.adapter.api.YdApiAdapter");
        server.putPlace(placeId, new JSONObject().put("place_id", placeId).put("group_id", "g1").put("test_id", "t1")
                .put("request_num", 1).put("timeout", 1000).put("all_time", 5000).put("server_verify", true)
                .put("ad_sources", new JSONArray().put(source)));
        server.putAd(placeId + "_tag", new JSONObject().put("price", 150).put("title", "FL ad").put("creative_id", "cr1")
                .put("duration", duration), 0);
        AdSlot slot = new AdSlot.Builder().setCodeId("gm_" + placeId).setUserID("user1").setUserData("data1").build();
        MediationCustomLoader loader = GroMoreStandIn.load(activity, "com.fl.saas.s2s.gromore." + loaderClass, slot, placeId, 1);
        await(() -> !loader.events.isEmpty());
        GroMoreStandIn.show(loader, activity, container);
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private ViewGroup adView() {
        return (ViewGroup) content().getChildAt(content().getChildCount() - 1);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
