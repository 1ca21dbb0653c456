package com.belroto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.belroto.activity.IncentiveAdWebView2;
import com.belroto.open.AdManager;
import com.belroto.open.IncentiveAd;
import com.belroto.server.JjServer;
import com.belroto.views.CommonWebView;
import com.belroto.views.JjSdk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The JJ incentive SDK from JjSdk: the ad from the JJ server stand-in, its H5 task page, reward and close. */
@RunWith(RobolectricTestRunner.class)
public class JjIncentiveAdTest {
    private JjServer server;
    private final List<String> heard = new ArrayList<>();
    private IncentiveAdWebView2 page;
    private CommonWebView web;
    private CommonWebView.JsBridge client;

    @Before
    public void setUp() throws Exception {
        server = new JjServer();
        System.setProperty("jj.server", server.url());
        JjSdk.init(RuntimeEnvironment.getApplication(), "app1");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("jj.server");
    }

    @Test
    public void taskCompletesWithRewardThenCloses() throws Exception {
        show(new JSONObject().put("url", "http://task.example/list").put("taskSeconds", 20));
        client.onPageReady();
        client.onAdInfo("{\"startTime\":1}");
        openPage("http://shop.example/item");
        await(() -> heard.contains("complete"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.jj_complete_tv).performClick();
        assertEquals(Arrays.asList("show", "click", "verify", "complete", "close"), heard);
        assertTrue(page.isFinishing());
        await(() -> server.received.stream().anyMatch(r -> r.startsWith("/task/report") && r.contains("\"event\":\"verify\"")));
    }

    @Test
    public void pageClosedBeforeTaskEndsGivesNoReward() throws Exception {
        show(new JSONObject().put("url", "http://task.example/list").put("closeDelaySeconds", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.jj_colse_iv).performClick();
        assertEquals(Arrays.asList("show", "countdown", "skip", "close"), heard);
        assertTrue(page.isFinishing());
    }

    @Test
    public void illegalPageIsReportedAndClosed() throws Exception {
        server.illegalIps.add("127.0.0.1");
        show(new JSONObject().put("url", "http://task.example/list").put("verifyIp", true).put("closeIllegalPageTime", 0));
        openPage("http://127.0.0.1/landing");
        await(() -> server.received.stream().anyMatch(r -> r.startsWith("/illegal/report") && r.contains("landing") && r.contains("\"type\":\"1\"")));
        assertEquals(Arrays.asList("show", "skip", "close"), heard);
    }

    /** Requests the ad, shows it from an activity and opens the page it starts. */
    private void show(JSONObject ad) throws Exception {
        server.ads.put("ad1", ad);
        IncentiveAd[] loaded = new IncentiveAd[1];
        JjSdk.requestIncentiveAd("ad1", new AdManager.IncentiveAdListener() {
            @Override public void onError(int code, String message) { heard.add("error " + message); }
            @Override public void onLoaded(IncentiveAd incentiveAd) { loaded[0] = incentiveAd; }
        });
        await(() -> loaded[0] != null);
        loaded[0].setInteractionListener(new IncentiveAd.InteractionListener() {
            @Override public void onAdShow() { heard.add("show"); }
            @Override public void onAdSkipped() { heard.add("skip"); }
            @Override public void onAdCountdownFinish() { heard.add("countdown"); }
            @Override public void onAdVerify() { heard.add("verify"); }
            @Override public void onAdClose() { heard.add("close"); }
            @Override public void onAdError() { heard.add("error"); }
            @Override public void onAdComplete() { heard.add("complete"); }
            @Override public void onAdClick() { heard.add("click"); }
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        loaded[0].showAd(host);
        page = Robolectric.buildActivity(IncentiveAdWebView2.class, shadowOf(host).getNextStartedActivity()).setup().get();
        web = page.findViewById(R.id.jj_content_wv);
        client = (CommonWebView.JsBridge) shadowOf((WebView) web.getChildAt(0)).getJavascriptInterface("Client");
        assertEquals("http://task.example/list", web.getUrl());
    }

    /** The user follows a link on the task page to another page. */
    private void openPage(String url) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((WebView) web.getChildAt(0)).performSuccessfulPageLoadClientCallbacks();
        web.loadUrl(url);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
