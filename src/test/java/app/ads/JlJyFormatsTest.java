package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import cn.jl.ad.code.Jladfy;

/** The JL (channel "38") and JY ("36") plug-ins run each format once from its format loader through the JL/JY shell. */
@RunWith(RobolectricTestRunner.class)
public class JlJyFormatsTest {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();
    private List<AcFlowData> flows;

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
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

    private void entry(String channel, String pos, String codeId, int ecpm) {
        Jladfy.ECPM.put(codeId, ecpm);
        server.strategy(pos).waterfall(new SdkServerStandIn.Entry(channel, "app-1", pos, "jl-app", codeId, ecpm));
    }

    /** the user clicks the ad view last added to the group, and the listener hears the end */
    private void clickLast(ViewGroup group, String last) throws InterruptedException {
        group.getChildAt(group.getChildCount() - 1).performClick();
        await(() -> heard.contains(last));
    }

    private final AcSplashAdListener splash = new AcSplashAdListener() {
        @Override public void onLoaded() { heard.add("splash loaded"); }
        @Override public void onExposure() { heard.add("splash exposure"); }
        @Override public void onClick() { heard.add("splash click"); }
        @Override public void onClose() { heard.add("splash close"); }
        @Override public void onError(int code, String message, String detail) { heard.add("splash error " + code); }
    };

    @Test
    public void eachFormatRunsThroughTheJlAndJyPlugins() throws Exception {
        for (String channel : List.of("38", "36")) {
            heard.clear();
            entry(channel, "splash-" + channel, "jl-splash", 90);
            new SplashAdLoader2().loadSplash(activity, container, "splash-" + channel, splash);
            await(() -> heard.contains("splash exposure"));
            clickLast(container, "splash close");
            assertEquals(List.of("splash loaded", "splash exposure", "splash click", "splash close"), heard);
        }
        heard.clear();

        ViewGroup content = activity.findViewById(android.R.id.content);
        entry("36", "inter-1", "jl-inter", 150);
        new InterstitialAdLoader2().loadAd(activity, container, "inter-1", new AcInterstitialAdListener() {
            @Override public void onCached() { heard.add("cached"); }
            @Override public void onOpen() { heard.add("open"); }
            @Override public void onExposure() { heard.add("exposure"); }
            @Override public void onClick() { heard.add("click"); }
            @Override public void onClose() { heard.add("close"); }
            @Override public void onError(String requestId, String message, int code) { heard.add("error " + code); }
        });
        await(() -> heard.contains("exposure"));
        clickLast(content, "close");
        assertEquals(List.of("cached", "exposure", "click", "close"), heard);
        heard.clear();

        String orderId = server.strategy("reward-1").orderId;
        entry("38", "reward-1", "jl-reward", 320);
        new RewardAdManager().setConfig(new PreloadState()).loadRewardAd(activity, container, "app-1", "reward-1", new AcRewardAdListener() {
            @Override public void onLoaded() { heard.add("loaded"); }
            @Override public void onCached() { heard.add("cached"); }
            @Override public void onShow() { heard.add("show"); }
            @Override public void onExpose() { heard.add("expose"); }
            @Override public void onReward(String orderId) { heard.add("reward " + orderId); }
            @Override public void onClick() { heard.add("click"); }
            @Override public void onComplete() { heard.add("complete"); }
            @Override public void onClose() { heard.add("close"); }
            @Override public void onError(int code, String message, String detail) { heard.add("error " + code); }
        });
        await(() -> heard.contains("expose"));
        clickLast(content, "close");
        assertEquals(List.of("loaded", "expose", "click", "complete", "reward " + orderId, "close"), heard);
        // the click report carries the click's own time ("3") beside the exposure's ("2")
        await(() -> server.requests("v6/common/click").stream().anyMatch(r -> orderId.equals(r.fields.get("order_id"))));
        assertTrue(server.requests("v6/common/click").stream().anyMatch(r -> orderId.equals(r.fields.get("order_id")) && r.fields.get("event").contains("\"3\"")));
        heard.clear();

        entry("38", "flow-1", "jl-flow", 120);
        new FeedAdLoader().loadAd(activity, container, "flow-1", new AcFlowAdListener() {
            @Override public void onLoaded(List<AcFlowData> list) { flows = list; heard.add("loaded"); }
            @Override public void onExposure() { heard.add("exposure"); }
            @Override public void onClick() { heard.add("click"); }
            @Override public void onClose(AcFlowData data) { heard.add("close " + (data == flows.get(0))); }
            @Override public void onError(int code, String message, String detail) { heard.add("error " + code); }
        });
        await(() -> flows != null);
        assertEquals(120, flows.get(0).getPrice());
        container.addView((View) flows.get(0).getViews());
        await(() -> heard.contains("exposure"));
        clickLast(container, "close true");
        assertEquals(List.of("loaded", "exposure", "click", "close true"), heard);
    }
}
