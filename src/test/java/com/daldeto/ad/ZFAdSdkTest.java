package com.daldeto.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.daldeto.ad.ad.bean.ZFAdInfo;
import com.daldeto.ad.ad.bean.ZFInterstitialAdInfo;
import com.daldeto.ad.ad.bean.ZFNativeAdInfo;
import com.daldeto.ad.ad.bean.ZFUnifiedAdInfo;
import com.daldeto.ad.ad.impl.ZFBannerAd;
import com.daldeto.ad.ad.impl.ZFInterstitialAd;
import com.daldeto.ad.ad.impl.ZFNativeAd;
import com.daldeto.ad.ad.impl.ZFSplashAd;
import com.daldeto.ad.ad.impl.ZFUnifiedAD;
import com.daldeto.ad.ad.listener.ZFBannerAdListener;
import com.daldeto.ad.ad.listener.ZFInterstitialAdListener;
import com.daldeto.ad.ad.listener.ZFNativeAdListener;
import com.daldeto.ad.ad.listener.ZFSplashAdListener;
import com.daldeto.ad.ad.listener.ZFUnifiedADListener;
import com.daldeto.ad.ad.utils.ZFAdUtil;
import com.daldeto.ad.bean.ExtendChannel;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.h5.AdSdkH5Activity;
import com.daldeto.ad.server.ZFServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The ZF SDK: init against the ZF server stand-in, then each ZF format loads, shows and calls back. */
@RunWith(RobolectricTestRunner.class)
public class ZFAdSdkTest {
    private static final String KEY = "0123456789abcdef";
    private static final String APP = "zf-app";
    private static final String LANDING = "https://landing.example/page";
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==", Base64.DEFAULT);
    // one server for the JVM: the SDK keeps its init config for the process, as it does on a device
    private static ZFServer server;

    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new ZFServer(KEY);
            System.setProperty("zf.server", server.url());
            StringBuilder pos = new StringBuilder();
            for (String p : new String[]{"splash", "native", "inter", "banner", "unified"}) {
                pos.append(pos.length() == 0 ? "" : ",").append("{\"posid\":\"").append(p)
                        .append("\",\"thirdposid\":\"zk-").append(p).append("\",\"type\":\"zhike\",\"price\":100}");
                server.putAd("zk-" + p, new JSONObject().put("img", server.url() + "/img/" + p + ".png")
                        .put("title", "Title " + p).put("description", "Desc").put("ldp", LANDING)
                        .put("bidPrice", 150).toString());
                server.putFile("/img/" + p + ".png", PNG);
            }
            server.setInitConfig(APP, "{\"infoConfigBoList\":[{\"type\":\"zhike\",\"name\":\"zhike\",\"thirdappid\":\"zk-app\",\"sort\":1}],"
                    + "\"posIdRelationList\":[" + pos + "],"
                    + "\"channelUrlList\":[{\"name\":\"zhike\",\"baseUrl\":\"" + server.url() + "\"}]}");
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private boolean init(String appId) {
        List<Boolean> result = new ArrayList<>();
        ZFAdSdk.getInstance().init(RuntimeEnvironment.getApplication(), appId,
                Collections.singletonList(new ExtendChannel("channel", KEY)), result::add);
        waitFor(() -> !result.isEmpty());
        return result.get(0);
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private void waitForEvent(String event) {
        waitFor(() -> events.contains(event));
    }

    private JSONObject lastBody(String pathPrefix) throws Exception {
        List<ZFServer.Request> requests = server.requests(pathPrefix);
        return new JSONObject(requests.get(requests.size() - 1).body);
    }

    @Test
    public void initFetchesConfigAndInitialisesPlatforms() throws Exception {
        assertTrue(init(APP));
        assertEquals(APP, lastBody("/init/" + APP).getString("appid"));
        assertTrue(com.daldeto.ad.api.FunctionConfig.instance().getInitResult("zhike"));
    }

    @Test
    public void loadWithoutInitReportsErrorCode() throws Exception {
        assertFalse(init("unknown-app"));
        ZFNativeAd ad = new ZFNativeAd(activity);
        ad.setZFAdId("native");
        ad.setZFAdListener(new NativeListener());
        ad.loadZFAd();
        assertTrue(events.contains("failed 100"));
        waitFor(() -> server.requests("/reportError").stream().anyMatch(r -> r.body.contains("\"10003\"")));
    }

    @Test
    public void loadDuringInitWaitsForIt() {
        ZFAdSdk.getInstance().init(RuntimeEnvironment.getApplication(), APP,
                Collections.singletonList(new ExtendChannel("channel", KEY)), null);
        ZFNativeAd ad = new ZFNativeAd(activity);
        NativeListener listener = new NativeListener();
        ad.setZFAdId("native");
        ad.setZFAdListener(listener);
        ad.loadZFAd();
        waitFor(() -> listener.items != null);
        waitFor(() -> server.requests("/reportError").stream().anyMatch(r -> r.body.contains("\"10004\"")));
    }

    @Test
    public void splashShowsImageCountsDownAndClicksToLandingPage() throws Exception {
        assertTrue(init(APP));
        ZFSplashAd ad = new ZFSplashAd(activity, container);
        ad.setZFAdId("splash");
        ad.setZFAdListener(new ZFSplashAdListener() {
            public void onAdSkip(ZFAdInfo a) { events.add("skip"); }
            public void onAdTick(long t) { events.add("tick " + t); }
            public void onAdReceive(ZFAdInfo a) { events.add("receive"); }
            public void onAdClick(ZFAdInfo a) { events.add("click"); }
            public void onAdExpose(ZFAdInfo a) { events.add("expose"); }
            public void onAdClose(ZFAdInfo a) { events.add("close"); }
            public void onAdFailed(ZFAdError e) { events.add("failed " + e.errorCode()); }
        });
        ad.loadZFAd();
        waitForEvent("expose");
        assertTrue(events.contains("tick 5"));
        JSONObject slot = lastBody("/getAd/" + APP).getJSONObject("adslot");
        assertEquals("zk-splash", slot.getString("adid"));
        assertEquals(1, slot.getInt("ad_type"));
        ViewGroup splash = (ViewGroup) ad.getContainer().getChildAt(0);
        splash.findViewById(R.id.layout_click).performClick();
        assertTrue(events.contains("click"));
        Intent h5 = shadowOf(activity).getNextStartedActivity();
        assertEquals(LANDING, h5.getStringExtra("url_str"));
        Robolectric.buildActivity(AdSdkH5Activity.class, h5).setup().destroy();
        assertTrue(events.contains("close"));
    }

    @Test
    public void nativeDeliversItemsAndShowsPopUp() {
        assertTrue(init(APP));
        ZFNativeAd ad = new ZFNativeAd(activity);
        NativeListener listener = new NativeListener();
        ad.setZFAdId("native");
        ad.setZFAdListener(listener);
        ad.loadZFAd();
        waitFor(() -> listener.items != null);
        ZFAdUtil.showZFNativeAdConvenient(activity, listener.items.get(0), listener);
        waitForEvent("expose");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.llPopClick).performClick();
        assertTrue(events.contains("click"));
        dialog.findViewById(R.id.layout_native_ad_pop_close_iv).performClick();
        waitForEvent("close");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void interstitialIsShownOnceByZFAdUtil() {
        assertTrue(init(APP));
        ZFInterstitialAd ad = new ZFInterstitialAd(activity);
        List<ZFInterstitialAdInfo> ready = new ArrayList<>();
        ad.setZFAdId("inter");
        ad.setZFAdListener(new ZFInterstitialAdListener() {
            public void onAdReady(ZFInterstitialAdInfo a) { ready.add(a); }
            public void onAdClick(ZFInterstitialAdInfo a, String from) { events.add("click " + from); }
            public void onAdReceive(ZFInterstitialAdInfo a) { events.add("receive"); }
            public void onAdClick(ZFInterstitialAdInfo a) { events.add("click"); }
            public void onAdExpose(ZFInterstitialAdInfo a) { events.add("expose"); }
            public void onAdClose(ZFInterstitialAdInfo a) { events.add("close"); }
            public void onAdFailed(ZFAdError e) { events.add("failed " + e.errorCode()); }
        });
        ad.loadZFAd();
        waitFor(() -> !ready.isEmpty());
        assertEquals(150, ad.getZFBidPrice());
        assertTrue(ZFAdUtil.showInterstitialAd(activity, ready.get(0)));
        waitForEvent("expose");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llPopClick).performClick();
        assertTrue(events.contains("click"));
        dialog.findViewById(R.id.layout_native_ad_pop_close_iv).performClick();
        waitForEvent("close");
        assertFalse(ZFAdUtil.showInterstitialAd(activity, ready.get(0)));
    }

    @Test
    public void bannerFillsContainerAndCloses() {
        assertTrue(init(APP));
        ZFBannerAd ad = new ZFBannerAd(activity, container);
        ad.setZFAdId("banner");
        ad.showCloseView();
        ad.setZFAdListener(new ZFBannerAdListener() {
            public void onAdReceive(ZFAdInfo a) { events.add("receive"); }
            public void onAdClick(ZFAdInfo a) { events.add("click"); }
            public void onAdExpose(ZFAdInfo a) { events.add("expose"); }
            public void onAdClose(ZFAdInfo a) { events.add("close"); }
            public void onAdFailed(ZFAdError e) { events.add("failed " + e.errorCode()); }
        });
        ad.loadZFAd();
        waitForEvent("expose");
        ViewGroup banner = ad.getContainer();
        assertEquals(2, banner.getChildCount());
        banner.getChildAt(0).performClick();
        assertTrue(events.contains("click"));
        banner.getChildAt(1).performClick();
        assertTrue(events.contains("close"));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void unifiedBindsToContainerExposesAndClicks() {
        assertTrue(init(APP));
        List<ZFUnifiedAdInfo> loaded = new ArrayList<>();
        ZFUnifiedAD ad = new ZFUnifiedAD(activity, "unified", new ZFUnifiedADListener() {
            public void onADLoaded(ZFUnifiedAdInfo a) { loaded.add(a); }
            public void onAdClick(ZFUnifiedAdInfo a, String s) { events.add("click " + s); }
            public void onAdExpose(ZFUnifiedAdInfo a) { events.add("expose"); }
            public void onAdClose(ZFUnifiedAdInfo a) { events.add("close"); }
        });
        ad.loadZFAd();
        waitFor(() -> !loaded.isEmpty());
        ZFUnifiedAdInfo info = loaded.get(0);
        assertEquals("Title unified", info.getZFTitle());
        ZFUnifiedADContainer adContainer = new ZFUnifiedADContainer(activity);
        Button button = new Button(activity);
        adContainer.addView(button);
        container.addView(adContainer, new ViewGroup.LayoutParams(200, 200));
        info.bindZFAdToView(activity, adContainer, Collections.singletonList(button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(events.contains("expose"));
        button.performClick();
        assertTrue(events.contains("click " + LANDING));
    }

    @Test
    public void winAndLossNoticesReachServer() throws Exception {
        assertTrue(init(APP));
        ZFNativeAd ad = new ZFNativeAd(activity);
        NativeListener listener = new NativeListener();
        ad.setZFAdId("native");
        ad.setZFAdListener(listener);
        ad.loadZFAd();
        waitFor(() -> listener.items != null);
        int before = server.requests("/priceNotice").size();
        ad.sendZFWinNotice(ad.getZFBidPrice());
        ad.sendZFLossNotice(90);
        waitFor(() -> server.requests("/priceNotice").size() == before + 2);
        List<String> notices = new ArrayList<>();
        for (ZFServer.Request r : server.requests("/priceNotice").subList(before, before + 2)) {
            JSONObject body = new JSONObject(r.body);
            notices.add(body.getString("posid") + " " + body.getString("winOrLoss") + " " + body.getString("price"));
        }
        Collections.sort(notices);
        assertEquals("[native loss 90, native win 150]", notices.toString());
    }

    private class NativeListener extends ZFNativeAdListener {
        List<ZFNativeAdInfo> items;

        public void onAdReceive(List<ZFNativeAdInfo> list) { items = list; }
        public void onAdClick(ZFNativeAdInfo a, String from) { events.add("click " + from); }
        public void onRenderFailed(ZFNativeAdInfo a, ZFAdError e) { events.add("render failed"); }
        public void onAdClick(ZFNativeAdInfo a) { events.add("click"); }
        public void onAdExpose(ZFNativeAdInfo a) { events.add("expose"); }
        public void onAdClose(ZFNativeAdInfo a) { events.add("close"); }
        public void onAdFailed(ZFAdError e) { events.add("failed " + e.errorCode()); }
    }
}
