package com.dormelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.dormelor.sdk.api.FnBanner;
import com.dormelor.sdk.api.FnBaseListener;
import com.dormelor.sdk.api.FnFlow;
import com.dormelor.sdk.api.FnFlowListener;
import com.dormelor.sdk.api.FnInterstitial;
import com.dormelor.sdk.api.FnSplash;
import com.dormelor.sdk.library.BannerAdView;
import com.dormelor.sdk.library.FlowSession;
import com.dormelor.sdk.library.InterstitialSession;
import com.dormelor.sdk.library.SplashAdController;
import com.dormelor.sdk.widget.ui.ItemFlow;

import fnserver.FnServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The FN SDK's jobs from its public API, against the FN server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FnSdkTest {
    private FnServer server;
    private Activity activity;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new FnServer();
        System.setProperty("dormelor.server", server.url());
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        server.file("/img/ad.png", png.toByteArray());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdController.instance = null;
        InterstitialSession.instance = null;
        BannerAdView.instance = null;
        FlowSession.instance = null;
        new DormeLorConf.Builder().setAppId("app-1").build().init(activity, new DormeLorConf.Listener() {
        });
        await(() -> DormeLorConf.config().getIsInitializeSkd());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Map<String, Object> ad(String requestId) {
        Map<String, Object> ad = new HashMap<>();
        ad.put("request_id", requestId);
        ad.put("img_url", server.url() + "/img/ad.png");
        ad.put("jump_url", "https://landing.example/" + requestId);
        ad.put("reports_jc_url", server.url() + "/report");
        Map<String, Object> expose = new HashMap<>();
        expose.put("type", "1");
        expose.put("urls", Arrays.asList(server.url() + "/track/expose?ip=__IP__"));
        ad.put("track_event", Arrays.asList(expose));
        return ad;
    }

    private FnBaseListener listener() {
        return new FnBaseListener() {
            public void onLoaded() { heard.add("loaded"); }
            public void onExposure() { heard.add("exposure"); }
            public void onClick() { heard.add("click"); }
            public void onClose() { heard.add("close"); }
            public void onError(int code, String reqId, String msg) { heard.add("error " + code); }
        };
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    @Test
    public void splashLoadsShowsOpensLandingAndCloses() throws Exception {
        server.put("/v1/dm/splash_jc", ad("sp-1"));
        FnSplash.getInstance().loadAd(activity, "pos-splash", listener());
        await(() -> heard.contains("loaded"));
        assertTrue(server.requests("/v1/dm/splash_jc").get(0).contains("ads_id=pos-splash"));

        FrameLayout container = new FrameLayout(activity);
        FnSplash.getInstance().show(container);
        await(() -> heard.contains("exposure") && !server.requests("/track/expose").isEmpty());
        assertEquals(1, container.getChildCount());
        assertFalse(server.requests("/track/expose").get(0).contains("__IP__"));
        await(() -> server.requests("/report").get(0).contains("event=1"));

        Thread.sleep(600); // a tap of an earlier test may be less than 500 ms ago
        container.findViewById(R.id.splashParent).performClick();
        ShadowLooper.idleMainLooper();
        await(() -> heard.contains("click") && server.requests("/report").size() == 2);
        assertTrue(server.requests("/report").get(1).contains("event=4"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://landing.example/sp-1", opened.getDataString());

        Thread.sleep(600); // the SDK ignores a second tap within 500 ms
        container.findViewById(R.id.close).performClick();
        await(() -> heard.contains("close"));
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialLoadsAndShowsItsDialog() throws Exception {
        server.put("/v1/dm/inscr_jc", ad("in-1"));
        FnInterstitial.getInstance().loadAd(activity, "pos-inter", listener());
        await(() -> heard.contains("loaded") && heard.contains("exposure"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        await(() -> heard.contains("close"));
    }

    @Test
    public void bannerLoadsIntoItsContainer() throws Exception {
        server.put("/v1/dm/inscr_jc", ad("bn-1"));
        FrameLayout container = new FrameLayout(activity);
        FnBanner.getInstance().loadAd(activity, container, "pos-banner", listener());
        await(() -> heard.contains("loaded") && heard.contains("exposure"));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void flowLoadsOneViewPerAd() throws Exception {
        Map<String, Object> list = new HashMap<>();
        list.put("list", Arrays.asList(ad("fl-1"), ad("fl-2")));
        server.put("/v1/dm/ifow_jc", list);
        final List<View> views = new ArrayList<>();
        FnFlow.getInstance().loadAd(activity, "pos-flow", 2, new FnFlowListener() {
            public void onLoaded(List<View> loaded) { views.addAll(loaded); }
            public void onExposure() { }
            public void onClick() { }
            public void onClose(View v) { }
            public void onError(int code, String reqId, String msg) { heard.add("error " + code); }
        });
        await(() -> !views.isEmpty());
        assertEquals(2, views.size());
        assertTrue(views.get(0) instanceof ItemFlow);
        assertTrue(server.requests("/v1/dm/ifow_jc").get(0).contains("ad_count=2"));
    }

    @Test
    public void flowWithAnEmptyListEndsInAnError() throws Exception {
        Map<String, Object> list = new HashMap<>();
        list.put("list", new ArrayList<>());
        server.put("/v1/dm/ifow_jc", list);
        FnFlow.getInstance().loadAd(activity, "pos-flow", 1, new FnFlowListener() {
            public void onLoaded(List<View> loaded) { heard.add("loaded"); }
            public void onExposure() { }
            public void onClick() { }
            public void onClose(View v) { }
            public void onError(int code, String reqId, String msg) { heard.add("error " + code); }
        });
        await(() -> heard.contains("error -1"));
        assertFalse(heard.contains("loaded"));
    }

    @Test
    public void loadWithNoAdEndsInTheServersError() throws Exception {
        FnInterstitial.getInstance().loadAd(activity, "pos-none", listener());
        await(() -> heard.contains("error 40004"));
        assertFalse(heard.contains("loaded"));
    }

    @Test
    public void loadBeforeInitEndsIn50102() throws Exception {
        DormeLorConf.initializeSkd = false;
        FnBanner.getInstance().loadAd(activity, new FrameLayout(activity), "pos-banner-2", listener());
        await(() -> heard.contains("error 50102"));
        assertTrue(server.requests("/v1/dm/").isEmpty());
    }
}
