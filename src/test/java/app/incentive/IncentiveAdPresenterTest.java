package app.incentive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.belroto.R;
import com.belroto.activity.IncentiveAdWebView2;
import com.belroto.server.JjServer;
import com.belroto.views.CommonWebView;
import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.reward.AcRewardAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.reward.PreloadState;
import ad.reward.RewardAdManager;

/** A JJ incentive ad runs from RewardAdManager.loadRewardAd through F32: its H5 task page, reward and close. */
@RunWith(RobolectricTestRunner.class)
public class IncentiveAdPresenterTest {
    private SdkServerStandIn server;
    private JjServer jj;
    private Activity activity;
    private IncentiveAdWebView2 page;
    private CommonWebView web;
    private final List<String> heard = new ArrayList<>();

    private final AcRewardAdListener listener = new AcRewardAdListener() {
        @Override public void onLoaded() { heard.add("loaded"); }
        @Override public void onCached() { heard.add("cached"); }
        @Override public void onShow() { heard.add("show"); }
        @Override public void onExpose() { heard.add("expose"); }
        @Override public void onReward(String orderId) { heard.add("reward " + orderId); }
        @Override public void onClick() { heard.add("click"); }
        @Override public void onComplete() { heard.add("complete"); }
        @Override public void onClose() { heard.add("close"); }
        @Override public void onError(int code, String message, String detail) { heard.add("error " + code); }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        jj = new JjServer();
        System.setProperty("jj.server", jj.url());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BelvoVikSDK.initSDK(activity, new BelvoVikConfig("app-1", true));
    }

    @After
    public void tearDown() {
        server.stop();
        jj.stop();
        System.clearProperty("jj.server");
    }

    @Test
    public void taskCompletesWithRewardThenCloses() throws Exception {
        String orderId = show(new JSONObject().put("url", "http://task.example/list").put("taskSeconds", 20));
        CommonWebView.JsBridge client = (CommonWebView.JsBridge) shadowOf((WebView) web.getChildAt(0)).getJavascriptInterface("Client");
        client.onPageReady();
        client.onAdInfo("{\"startTime\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((WebView) web.getChildAt(0)).performSuccessfulPageLoadClientCallbacks();
        web.loadUrl("http://shop.example/item");
        await(() -> heard.contains("complete"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.jj_complete_tv).performClick();
        await(() -> heard.contains("close"));
        assertEquals(List.of("loaded", "expose", "show", "click", "reward " + orderId, "complete", "close"), heard);
        assertTrue(jj.received.stream().anyMatch(r -> r.startsWith("/incentive/ad") && r.contains("jj-ad-1")));
    }

    @Test
    public void pageClosedBeforeTaskEndsGivesNoReward() throws Exception {
        show(new JSONObject().put("url", "http://task.example/list").put("closeDelaySeconds", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.jj_colse_iv).performClick();
        await(() -> heard.contains("close"));
        assertTrue(page.isFinishing());
        assertTrue(heard.stream().noneMatch(h -> h.startsWith("reward")));
        assertEquals("close", heard.get(heard.size() - 1));
    }

    /** Loads the reward position, whose one entry is JJ, and opens the task page its show starts. */
    private String show(JSONObject ad) throws Exception {
        jj.ads.put("jj-ad-1", ad);
        String orderId = server.strategy("pos-1").waterfall(new SdkServerStandIn.Entry("32", "app-1", "pos-1", "jj-app", "jj-ad-1", 100)).orderId;
        PreloadState state = new PreloadState();
        new RewardAdManager().setConfig(state).loadRewardAd(activity, new FrameLayout(activity), "app-1", "pos-1", listener);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        page = Robolectric.buildActivity(IncentiveAdWebView2.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        web = page.findViewById(R.id.jj_content_wv);
        await(() -> heard.contains("expose"));
        assertEquals("http://task.example/list", web.getUrl());
        return orderId;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
