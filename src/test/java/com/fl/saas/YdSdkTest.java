package com.fl.saas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeAdView;
import com.fl.saas.api.mixNative.NativeEventListener;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.base.interfaces.AdViewBannerListener;
import com.fl.saas.base.interfaces.AdViewFullVideoListener;
import com.fl.saas.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.base.interfaces.AdViewSpreadListener;
import com.fl.saas.base.interfaces.AdViewVideoListener;
import com.fl.saas.base.interfaces.SpreadLoadListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.stub.FlServerStandIn;
import com.fl.saas.ydsdk.YdBanner;
import com.fl.saas.ydsdk.YdFullVideo;
import com.fl.saas.ydsdk.YdInterstitial;
import com.fl.saas.ydsdk.YdSpread;
import com.fl.saas.ydsdk.YdVideo;
import com.fl.saas.ydsdk.api.YdSDK;
import com.fl.saas.ydsdk.manager.YdConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The FL (Yd) SDK from its public API: YdConfig.init, then each format requests and shows an FL API ad. */
@RunWith(RobolectricTestRunner.class)
public class YdSdkTest {

    private static FlServerStandIn server;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new FlServerStandIn();
        System.setProperty("fl.config.server", server.url());
        System.setProperty("fl.tracker.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void init() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        YdConfig.getInstance().init(activity, "app1");
    }

    @Test
    public void spreadRequestsShowsAndReports() throws Exception {
        server.putPlace("spread1", place("spread1", 1000, "s1"));
        server.putAd("s1", ad(0), 0);
        SpreadLoadListener.SpreadAd[] loaded = new SpreadLoadListener.SpreadAd[1];
        new YdSpread.Builder(activity).setKey("spread1").setSpreadLoadListener(ad -> loaded[0] = ad)
                .setSpreadListener(new AdViewSpreadListener() {
                    public void onAdClick(String url) { events.add("click"); }
                    public void onAdClose() { events.add("close"); }
                    public void onAdDisplay() { events.add("display"); }
                    public void onAdFailed(YdError error) { events.add("failed " + error); }
                }).build().requestSpread();
        await(() -> loaded[0] != null);
        assertEquals(150, loaded[0].getEcpm());
        FrameLayout container = new FrameLayout(activity);
        loaded[0].show(container);
        container.getChildAt(0).performClick();
        assertEquals(List.of("display", "click"), events);
        await(() -> server.records("/log/click").stream().anyMatch(r -> r.json.optString("tagid").equals("s1")));
        for (String path : new String[]{"/log/newInitialization", "/log/traffic_request", "/log/adv_request_merge_info",
                "/log/adv_response_merge_info", "/log/traffic_response", "/log/impress"}) {
            assertFalse(path, server.records(path).isEmpty());
        }
    }

    @Test
    public void videoPlaysToRewardAndCloses() throws Exception {
        server.putPlace("video1", place("video1", 1000, "v1"));
        server.putAd("v1", ad(5), 0);
        YdVideo video = new YdVideo.Builder(activity).setKey("video1").setVideoListener(new AdViewVideoListener() {
            public void onAdClick(String url) { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onAdFailed(YdError error) { events.add("failed " + error); }
            public void onAdShow() { events.add("show"); }
            public void onSkipVideo() { events.add("skip"); }
            public void onVideoCompleted() { events.add("completed"); }
            public void onVideoPrepared() { events.add("prepared"); }
            public void onVideoReward(double amount) { events.add("reward"); }
        }).build();
        video.requestRewardVideo();
        await(video::isReady);
        video.show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        adView().getChildAt(1).performClick();
        assertEquals(List.of("prepared", "show", "completed", "reward", "close"), events);
        assertEquals(0, content().getChildCount());
    }

    @Test
    public void interstitialShowsClicksAndCloses() throws Exception {
        server.putPlace("inter1", place("inter1", 1000, "i1"));
        server.putAd("i1", ad(0), 0);
        YdInterstitial interstitial = new YdInterstitial.Builder(activity).setKey("inter1").setWidth(300).setHeight(400)
                .setInterstitialListener(interstitialListener()).build();
        interstitial.requestInterstitial();
        await(interstitial::isReady);
        interstitial.show(activity);
        adView().performClick();
        adView().getChildAt(1).performClick();
        assertEquals(List.of("ready", "display", "click", "closed"), events);
    }

    @Test
    public void fullVideoShowsInItsActivity() throws Exception {
        server.putPlace("full1", place("full1", 1000, "f1"));
        server.putAd("f1", ad(0), 0);
        YdFullVideo fullVideo = new YdFullVideo.Builder(activity).setKey("full1").setMute(true).setVideoListener(new AdViewFullVideoListener() {
            public void onAdClicked() { events.add("clicked"); }
            public void onAdFailed(YdError error) { events.add("failed " + error); }
            public void onPageDismiss() { events.add("dismiss"); }
            public void onVideoPlayStart() { events.add("start"); }
            public void onVideoPrepared() { events.add("prepared"); }
        }).build();
        fullVideo.requestFullVideo();
        await(fullVideo::isReady);
        fullVideo.show();
        adView().performClick();
        adView().getChildAt(1).performClick();
        assertEquals(List.of("prepared", "start", "clicked", "dismiss"), events);
    }

    @Test
    public void bannerHandsOverItsView() throws Exception {
        server.putPlace("banner1", place("banner1", 1000, "b1"));
        server.putAd("b1", ad(0), 0);
        View[] received = new View[1];
        new YdBanner.Builder(activity).setKey("banner1").setBannerListener(new AdViewBannerListener() {
            public void onAdClick(String url) { events.add("click"); }
            public void onAdExposure() { events.add("exposure"); }
            public void onAdFailed(YdError error) { events.add("failed " + error); }
            public void onClosed() { events.add("closed"); }
            public void onReceived(View view) { received[0] = view; events.add("received"); }
        }).build().requestBanner();
        await(() -> received[0] != null);
        assertEquals(List.of("received"), events);
        activity.setContentView(received[0]);
        ((ViewGroup) received[0]).getChildAt(0).performClick();
        assertEquals(List.of("received", "exposure", "click"), events);
    }

    @Test
    public void mixNativeRendersIntoItsAdView() throws Exception {
        server.putPlace("native1", place("native1", 1000, "n1"));
        server.putAd("n1", ad(0), 0);
        NativeAd[] loaded = new NativeAd[1];
        YdSDK.loadMixNative(activity, new AdParams.Builder("native1").setExpressWidth(300).build(), new NativeLoadListener() {
            public void onAdFailed(YdError error) { events.add("failed " + error); }
            public void onNativeAdLoaded(NativeAd ad) { loaded[0] = ad; }
        });
        await(() -> loaded[0] != null);
        loaded[0].setNativeEventListener(new NativeEventListener() {
            public void onAdImpressed(NativeAdView view) { events.add("impressed"); }
            public void onAdClicked(NativeAdView view) { events.add("clicked"); }
            public void onAdClose(NativeAdView view) { events.add("close"); }
            public void onAdFailed(NativeAdView view, YdError error) { events.add("failed " + error); }
            public void onAdVideoStart(NativeAdView view) { }
            public void onAdVideoProgress(NativeAdView view, long progress) { }
            public void onAdVideoEnd(NativeAdView view) { }
        });
        NativeAdView adView = new NativeAdView(activity);
        content().addView(adView);
        loaded[0].renderAdContainer(adView, null);
        NativePrepareInfo info = new NativePrepareInfo();
        info.setActivity(activity);
        loaded[0].prepare(info);
        ((ViewGroup) adView.getChildAt(0)).performClick();
        assertEquals(List.of("impressed", "clicked"), events);
        assertEquals(150, loaded[0].getECPM());
    }

    /** No source fills: the listener hears "no fill" and the tracker gets each source's error. */
    @Test
    public void noFillFailsAndReportsErrors() throws Exception {
        server.putPlace("empty1", place("empty1", 1000, "none1"));
        YdInterstitial interstitial = new YdInterstitial.Builder(activity).setKey("empty1")
                .setInterstitialListener(interstitialListener()).build();
        interstitial.requestInterstitial();
        await(() -> !events.isEmpty());
        assertTrue(events.get(0), events.get(0).startsWith("failed YdError{code=20401"));
        await(() -> server.records("/log/error_response2").stream().anyMatch(r -> r.json.optString("place_id").equals("empty1")));
    }

    /** A place whose config gives no per-layer request count fails the request instead of leaving it waiting. */
    @Test
    public void placeWithoutRequestCountFails() throws Exception {
        JSONObject place = place("count0", 1000, "c1");
        place.remove("request_num");
        server.putPlace("count0", place);
        new YdInterstitial.Builder(activity).setKey("count0").setInterstitialListener(interstitialListener()).build()
                .requestInterstitial();
        await(() -> !events.isEmpty());
        assertTrue(events.get(0), events.get(0).startsWith("failed YdError{code=20400"));
    }

    /** A tier that times out no longer holds back the next tier's ad; until then it does. */
    @Test
    public void waterfallTierTimeoutLetsNextTierFill() throws Exception {
        JSONObject place = place("tier1", 300, "slow", "fast");
        place.put("request_interval", 100);
        place.getJSONArray("ad_sources").getJSONObject(0).put("bidfloor", 200);
        server.putPlace("tier1", place);
        server.putAd("slow", ad(0), 2000);
        server.putAd("fast", new JSONObject().put("title", "fast"), 0);
        YdInterstitial interstitial = new YdInterstitial.Builder(activity).setKey("tier1")
                .setInterstitialListener(interstitialListener()).build();
        interstitial.requestInterstitial();
        await(() -> bidsFor("slow") == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        await(() -> bidsFor("fast") == 1);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of("ready"), events);
        assertEquals(100, interstitial.getECPM());
    }

    /** When the config server answers later than the cached config's config_timeout, the cached config is used (its answer takes 3 s). */
    @Test
    public void configTimeoutFallsBackToCachedConfig() throws Exception {
        JSONObject place = place("cached1", 1000, "c1");
        place.put("config_timeout", 200);
        server.putPlace("cached1", place);
        server.putAd("c1", ad(0), 0);
        YdInterstitial interstitial = new YdInterstitial.Builder(activity).setKey("cached1")
                .setInterstitialListener(interstitialListener()).build();
        interstitial.requestInterstitial();
        await(() -> events.size() == 1);
        server.setConfigDelay(3000);
        try {
            interstitial.requestInterstitial();
            await(() -> server.records("/server/newConfig").stream().filter(r -> r.json.optString("place_id").equals("cached1")).count() == 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            await(() -> events.size() == 2, 2000);
            assertEquals(List.of("ready", "ready"), events);
        } finally {
            server.setConfigDelay(0);
        }
    }

    private AdViewInterstitialListener interstitialListener() {
        return new AdViewInterstitialListener() {
            public void onAdClick(String url) { events.add("click"); }
            public void onAdClosed() { events.add("closed"); }
            public void onAdDisplay() { events.add("display"); }
            public void onAdFailed(YdError error) { events.add("failed " + error); }
            public void onAdReady() { events.add("ready"); }
        };
    }

    private long bidsFor(String tagid) {
        return server.records("/api/server_bidding").stream()
                .filter(r -> r.json.optJSONArray("imp").optJSONObject(0).optString("tagid").equals(tagid)).count();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private ViewGroup adView() {
        return (ViewGroup) content().getChildAt(content().getChildCount() - 1);
    }

    private static JSONObject place(String placeId, int timeout, String... tagids) throws Exception {
        JSONArray sources = new JSONArray();
        for (String tagid : tagids) {
            sources.put(new JSONObject().put("adv_id", 9).put("tagid", tagid).put("bidfloor", 100)
                    .put("adapter_class", "com.fl.saas.base.adapter.api.YdApiAdapter"));
        }
        return new JSONObject().put("place_id", placeId).put("group_id", "g1").put("test_id", "t1").put("request_num", 1)
                .put("timeout", timeout).put("all_time", 5000).put("ad_sources", sources);
    }

    private static JSONObject ad(int duration) throws Exception {
        return new JSONObject().put("price", 150).put("title", "FL ad").put("creative_id", "cr1").put("duration", duration);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        await(condition, 10000);
    }

    private static void await(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
