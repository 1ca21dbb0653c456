package com.belvovik.sdk.sdk.model.f17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.flow.AcFlowAdListener;
import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.dormelor.sdk.library.FlowSession;
import com.dormelor.sdk.library.SplashAdController;

import fnserver.FnServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ad.splash2.SplashAdLoader2;
import ads.feed.FeedAdLoader;

/** The FN SDK as the mediation SDK's platform-17 channel: splash and flow from their loaders through F17. */
@RunWith(RobolectricTestRunner.class)
public class F17Test {
    private SdkServerStandIn server;
    private FnServer fnServer;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        fnServer = new FnServer();
        System.setProperty("dormelor.server", fnServer.url());
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        fnServer.file("/img/ad.png", png.toByteArray());
        SplashAdController.instance = null;
        FlowSession.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        BelvoVikSDK.initSDK(activity, new BelvoVikConfig("app-1", true));
    }

    @After
    public void tearDown() {
        server.stop();
        fnServer.stop();
    }

    private Map<String, Object> ad(String requestId) {
        Map<String, Object> ad = new HashMap<>();
        ad.put("request_id", requestId);
        ad.put("img_url", fnServer.url() + "/img/ad.png");
        ad.put("jump_url", "https://landing.example/" + requestId);
        return ad;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void splashAndFlowRunThroughThePlatform17Channel() throws Exception {
        fnServer.put("/v1/dm/splash_jc", ad("sp-1"));
        server.strategy("pos-s").waterfall(new SdkServerStandIn.Entry("17", "app-1", "pos-s", "fn-app", "fn-splash", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-s", new AcSplashAdListener() {
            @Override public void onLoaded() { heard.add("loaded"); }
            @Override public void onExposure() { heard.add("exposure"); }
            @Override public void onClick() { heard.add("click"); }
            @Override public void onClose() { heard.add("close"); }
            @Override public void onError(int code, String message, String detail) { heard.add("error " + code); }
        });
        await(() -> heard.contains("exposure"));
        assertEquals(List.of("loaded", "exposure"), heard);
        assertEquals(1, container.getChildCount());
        assertTrue(fnServer.requests("/v1/dm/splash_jc").get(0).contains("ads_id=fn-splash"));

        List<List<AcFlowData>> flows = new ArrayList<>();
        Map<String, Object> ads = new HashMap<>();
        ads.put("list", List.of(ad("fl-1"), ad("fl-2")));
        fnServer.put("/v1/dm/ifow_jc", ads);
        server.strategy("pos-f").waterfall(new SdkServerStandIn.Entry("17", "app-1", "pos-f", "fn-app", "fn-flow", 80));
        new FeedAdLoader().setAdCount(2).loadAd(activity, container, "pos-f", new AcFlowAdListener() {
            @Override public void onLoaded(List<AcFlowData> list) { flows.add(list); }
            @Override public void onExposure() { }
            @Override public void onClick() { }
            @Override public void onClose(AcFlowData data) { }
            @Override public void onError(int code, String message, String detail) { heard.add("flow error " + code); }
        });
        await(() -> !flows.isEmpty() || heard.stream().anyMatch(h -> h.startsWith("flow error")));
        assertEquals(2, flows.get(0).size());
        assertTrue(flows.get(0).get(0).getViews() instanceof View);
    }
}
