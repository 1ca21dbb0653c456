package app.adapter.baidu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduStandIn;
import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.Heard;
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

import ad.splash2.SplashAdLoader2;

/** The Baidu formats run through their format loaders and the Baidu plug-in (channel "3"). */
@RunWith(RobolectricTestRunner.class)
public class BaiduFormatsTest {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        BaiduStandIn.reset();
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

    @Test
    public void splashLoadsShowsAndTheListenerHearsTheUser() throws Exception {
        server.strategy("pos-1").waterfall(new SdkServerStandIn.Entry("3", "app-1", "pos-1", "bd-app", "bd-splash", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", new AcSplashAdListener() {
            @Override public void onLoaded() { heard.add("loaded"); }
            @Override public void onExposure() { heard.add("exposure"); }
            @Override public void onClick() { heard.add("click"); }
            @Override public void onClose() { heard.add("close"); }
            @Override public void onError(int code, String message, String detail) { heard.add("error " + code); }
        });
        await(() -> heard.contains("exposure"));
        assertEquals(1, container.getChildCount());
        BaiduStandIn.click();
        BaiduStandIn.close();
        await(() -> heard.contains("close"));
        assertEquals(List.of("loaded", "exposure", "click", "close"), heard);
        assertEquals(List.of("bd-splash"), BaiduStandIn.shown);
    }

    @Test
    public void rewardAndInterstitialRunThroughBaidu() throws Exception {
        Heard h = new Heard();
        server.strategy("rw").waterfall(new SdkServerStandIn.Entry("3", "app-1", "rw", "bd-app", "bd-reward", 100));
        server.strategy("in").waterfall(new SdkServerStandIn.Entry("3", "app-1", "in", "bd-app", "bd-inter", 100));
        new ad.reward.RewardAdManager().setConfig(new ad.reward.PreloadState()).loadRewardAd(activity, container, "app-1", "rw", h.reward);
        play(h, "expose");
        assertEquals(List.of("loaded", "show", "expose", "click", "complete", "reward", "close"), h.take());
        new app.interstitial.InterstitialAdLoader2().loadAd(activity, container, "in", h.interstitial);
        play(h, "exposure");
        assertEquals(List.of("cached", "exposure", "click", "close"), h.take());
        assertEquals(List.of("bd-reward", "bd-inter"), BaiduStandIn.shown);
    }

    private static void play(Heard h, String shown) throws InterruptedException {
        await(() -> h.contains(shown));
        BaiduStandIn.click();
        BaiduStandIn.complete();
        BaiduStandIn.close();
        await(() -> h.contains("close"));
    }
}
