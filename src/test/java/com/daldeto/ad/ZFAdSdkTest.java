package com.daldeto.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.util.Base64;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldeto.ad.ad.bean.ZFAdInfo;
import com.daldeto.ad.ad.bean.ZFInterstitialAdInfo;
import com.daldeto.ad.ad.bean.ZFNativeAdInfo;
import com.daldeto.ad.ad.bean.ZFUnifiedAdInfo;
import com.daldeto.ad.ad.impl.ZFBannerAd;
import com.daldeto.ad.ad.impl.ZFInterstitialAd;
import com.daldeto.ad.ad.impl.ZFNativeAd;
import com.daldeto.ad.ad.impl.ZFRewardVideoAd;
import com.daldeto.ad.ad.impl.ZFSplashAd;
import com.daldeto.ad.ad.impl.ZFUnifiedAD;
import com.daldeto.ad.ad.listener.ZFBannerAdListener;
import com.daldeto.ad.ad.listener.ZFInterstitialAdListener;
import com.daldeto.ad.ad.listener.ZFNativeAdListener;
import com.daldeto.ad.ad.listener.ZFRewardVideoAdListener;
import com.daldeto.ad.ad.listener.ZFSplashAdListener;
import com.daldeto.ad.ad.listener.ZFUnifiedADListener;
import com.daldeto.ad.ad.utils.ZFAdUtil;
import com.daldeto.ad.bean.ExtendChannel;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.h5.AdSdkH5Activity;
import com.daldeto.ad.h5.VideoPlayActivity;
import com.daldeto.ad.server.ZFServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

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
    private static final String VIDEO = "https://video.example/ad.mp4";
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
            // the landing page's H5 trackers (types 40-42)
            JSONArray h5Trackers = new JSONArray();
            for (int type = 40; type <= 42; type++) {
                h5Trackers.put(new JSONObject().put("type", type).put("urls", new JSONArray().put(server.url() + "/track/" + type)));
            }
            for (String p : new String[]{"splash", "native", "inter", "banner", "unified"}) {
                pos.append(pos.length() == 0 ? "" : ",").append("{\"posid\":\"").append(p)
                        .append("\",\"thirdposid\":\"zk-").append(p).append("\",\"type\":\"zhike\",\"price\":100}");
                server.putAd("zk-" + p, new JSONObject().put("img", server.url() + "/img/" + p + ".png")
                        .put("title", "Title " + p).put("description", "Desc").put("ldp", LANDING)
                        .put("bidPrice", 150).put("trackers", h5Trackers).toString());
                server.putFile("/img/" + p + ".png", PNG);
            }
            // the reward video: 8 s, reward after 5 s, its trackers (types 20-30) and display/click reports on the server
            JSONArray trackers = new JSONArray();
            for (int type = 20; type <= 30; type++) {
                trackers.put(new JSONObject().put("type", type).put("urls", new JSONArray().put(server.url() + "/track/" + type)));
            }
            pos.append(",{\"posid\":\"reward\",\"thirdposid\":\"zk-reward\",\"type\":\"zhike\",\"price\":100}");
            server.putAd("zk-reward", new JSONObject().put("ldp", LANDING).put("pkg", "com.example.app")
                    .put("video", new JSONObject().put("url", VIDEO).put("duration", 8).put("min_time", 5).put("skip", "1"))
                    .put("trackers", trackers).put("displayReport", new JSONArray().put(server.url() + "/display"))
                    .put("clickReport", new JSONArray().put(server.url() + "/click?ts=__BC_TIME__")).toString());
            // a splash whose image can't be fetched: nothing listens on its port
            pos.append(",{\"posid\":\"noimg\",\"thirdposid\":\"zk-noimg\",\"type\":\"zhike\",\"price\":100}");
            server.putAd("zk-noimg", new JSONObject().put("img", "http://127.0.0.1:1/splash.png").put("ldp", LANDING).toString());
            // a splash that a shake clicks
            pos.append(",{\"posid\":\"shake\",\"thirdposid\":\"zk-shake\",\"type\":\"zhike\",\"price\":100}");
            server.putAd("zk-shake", new JSONObject().put("img", server.url() + "/img/splash.png").put("ldp", LANDING)
                    .put("acceleration", 12).toString());
            // a banner whose deeplink no app opens
            pos.append(",{\"posid\":\"deeplink\",\"thirdposid\":\"zk-deeplink\",\"type\":\"zhike\",\"price\":100}");
            server.putAd("zk-deeplink", new JSONObject().put("img", server.url() + "/img/banner.png").put("ldp", LANDING)
                    .put("deeplink", "zkapp://open").put("dpt", new JSONArray().put(server.url() + "/dpt"))
                    .put("dpf", new JSONArray().put(server.url() + "/dpf")).toString());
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
        ActivityController<AdSdkH5Activity> page = Robolectric.buildActivity(AdSdkH5Activity.class, h5).setup();
        WebView web = (WebView) ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(web).getWebViewClient().onPageFinished(web, LANDING);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zkapp://open"));
        page.destroy();
        assertTrue(events.contains("close"));
        waitFor(() -> server.requests("/track/40").size() == 1 && server.requests("/track/42").size() == 1
                && server.requests("/track/41").size() == 1);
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
    public void deeplinkNoAppOpensFallsBackToLandingPage() {
        assertTrue(init(APP));
        ZFBannerAd ad = new ZFBannerAd(activity, container);
        ad.setZFAdId("deeplink");
        ad.setZFAdListener(new ZFBannerAdListener() {
            public void onAdReceive(ZFAdInfo a) { }
            public void onAdClick(ZFAdInfo a) { events.add("click"); }
            public void onAdExpose(ZFAdInfo a) { events.add("expose"); }
            public void onAdClose(ZFAdInfo a) { }
            public void onAdFailed(ZFAdError e) { }
        });
        ad.loadZFAd();
        waitForEvent("expose");
        ad.getContainer().getChildAt(0).performClick();
        assertTrue(events.contains("click"));
        assertEquals(LANDING, shadowOf(activity).getNextStartedActivity().getStringExtra("url_str"));
        waitFor(() -> server.requests("/dpt").size() == 1 && server.requests("/dpf").size() == 1);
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

    /** Loads the reward ad, shows it, and plays its screen until the player is prepared. */
    private ActivityController<VideoPlayActivity> showRewardVideo(ShadowMediaPlayer.MediaInfo media) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), media);
        ZFRewardVideoAd ad = new ZFRewardVideoAd(activity);
        ad.setZFAdId("reward");
        ad.setZFAdListener(new ZFRewardVideoAdListener() {
            public void onAdReward() { events.add("reward"); }
            public void onAdClick(ZFAdInfo a, String url) { events.add("click " + url); }
            public void onAdReceive(ZFAdInfo a) { events.add("receive"); }
            public void onAdClick(ZFAdInfo a) { events.add("click"); }
            public void onAdExpose(ZFAdInfo a) { events.add("expose"); }
            public void onAdClose(ZFAdInfo a) { events.add("close"); }
            public void onAdFailed(ZFAdError e) { events.add("failed " + e.errorCode()); }
        });
        ad.doNoShow();
        ad.loadZFAd();
        waitForEvent("receive");
        ad.showAd();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<VideoPlayActivity> video = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        SurfaceView surface = video.get().findViewById(R.id.videoView);
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        waitForEvent("expose");
        return video;
    }

    @Test
    public void rewardVideoReportsQuartilesRewardsAndCloses() {
        assertTrue(init(APP));
        ActivityController<VideoPlayActivity> video = showRewardVideo(new ShadowMediaPlayer.MediaInfo(8000, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(events.contains("reward"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(events.contains("reward"));
        video.get().findViewById(R.id.layoutJump).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.get().isFinishing());
        video.destroy();
        assertTrue(events.contains("close"));
        for (String path : new String[]{"/display", "/track/21", "/track/22", "/track/23", "/track/24", "/track/20", "/track/25", "/track/29"}) {
            waitFor(() -> server.requests(path).size() > 0);
        }
    }

    @Test
    public void rewardVideoPlayerErrorFailsTheAdWithoutClose() {
        assertTrue(init(APP));
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(8000, 0);
        media.scheduleErrorAtOffset(1000, 1, 0);
        ActivityController<VideoPlayActivity> video = showRewardVideo(media);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(events.contains("failed -1"));
        assertTrue(video.get().isFinishing());
        // a failed playback is not a finished one: the page does not turn to its end state
        assertNotEquals("关闭", ((TextView) video.get().findViewById(R.id.tv_close_time)).getText().toString());
        video.destroy();
        assertFalse(events.contains("close"));
    }

    @Test
    public void rewardVideoClickOpensLandingPageWithItsExtras() {
        assertTrue(init(APP));
        ActivityController<VideoPlayActivity> video = showRewardVideo(new ShadowMediaPlayer.MediaInfo(8000, 0));
        video.get().findViewById(R.id.layoutClick).performClick();
        assertTrue(events.contains("click"));
        assertTrue(events.contains("click " + LANDING));
        Intent h5 = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdSdkH5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(LANDING, h5.getStringExtra("url_str"));
        assertEquals("zhike", h5.getStringExtra("posPlatName"));
        assertEquals("zk-reward", h5.getStringExtra("inFunctionPosId"));
        assertEquals("com.example.app", h5.getStringExtra("PKG"));
        assertFalse(h5.getBooleanExtra("isDownload", true));
        WebView page = (WebView) ((ViewGroup) Robolectric.buildActivity(AdSdkH5Activity.class, h5).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(LANDING, shadowOf(page).getLastLoadedUrl());
        assertEquals("com.example.app", shadowOf(page).getLastAdditionalHttpHeaders().get("X-Requested-With"));
        waitFor(() -> server.requests("/click").size() > 0);
        video.destroy();
    }

    @Test
    public void shakeClicksSplashThatAllowsIt() {
        assertTrue(init(APP));
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ZFSplashAd ad = new ZFSplashAd(activity, container);
        ad.setZFAdId("shake");
        ad.setZFAdListener(new ZFSplashAdListener() {
            public void onAdSkip(ZFAdInfo a) { }
            public void onAdTick(long t) { }
            public void onAdReceive(ZFAdInfo a) { }
            public void onAdClick(ZFAdInfo a) { events.add("click"); }
            public void onAdExpose(ZFAdInfo a) { events.add("expose"); }
            public void onAdClose(ZFAdInfo a) { }
            public void onAdFailed(ZFAdError e) { }
        });
        ad.loadZFAd();
        waitForEvent("expose");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(events.contains("click"));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 25}).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(events.contains("click"));
        assertEquals(LANDING, shadowOf(activity).getNextStartedActivity().getStringExtra("url_str"));
        waitFor(() -> server.requests("/clickCoordinates").stream().anyMatch(r -> r.body.contains("\"splash\"")));
    }

    @Test
    public void preloadedSplashWhoseImageFailsFailsTheAd() {
        assertTrue(init(APP));
        ZFSplashAd ad = new ZFSplashAd(activity, container);
        ad.setZFAdId("noimg");
        ad.setZFAdListener(new ZFSplashAdListener() {
            public void onAdSkip(ZFAdInfo a) { }
            public void onAdTick(long t) { }
            public void onAdReceive(ZFAdInfo a) { events.add("receive"); }
            public void onAdClick(ZFAdInfo a) { }
            public void onAdExpose(ZFAdInfo a) { }
            public void onAdClose(ZFAdInfo a) { }
            public void onAdFailed(ZFAdError e) { events.add("failed " + e.errorCode()); }
        });
        ad.doNoShow();
        ad.loadZFAd();
        waitForEvent("failed 302");
        assertEquals(List.of("receive", "failed 302"), events);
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
