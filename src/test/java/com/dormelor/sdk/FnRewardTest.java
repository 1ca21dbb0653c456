package com.dormelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dormelor.player.FNVideoPlayerStandard;
import com.dormelor.sdk.activity.FnH5Activity;
import com.dormelor.sdk.activity.FnVideoTestActivity;
import com.dormelor.sdk.api.FnReward;
import com.dormelor.sdk.api.FnRewardListener;
import com.dormelor.sdk.library.PlayerManager;
import com.dormelor.sdk.service.LoadingService;
import com.fn.wechat.open.FnWeChatApi;

import fnserver.FnServer;

import java.io.File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import wendu.dsbridge.DWebView;

/** FnReward.loadAndShow against the FN server stand-in: the reward video screen and the H5 reward page. */
@RunWith(RobolectricTestRunner.class)
public class FnRewardTest {
    private FnServer server;
    private Activity activity;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new FnServer();
        System.setProperty("dormelor.server", server.url());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DormeLorConf.Builder().setAppId("app-1").build().init(activity, new DormeLorConf.Listener() {
        });
        await(() -> DormeLorConf.config().getIsInitializeSkd());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Map<String, Object> ad(int materialType, int videoMs, int rewardSeconds) {
        Map<String, Object> ad = new HashMap<>();
        ad.put("request_id", "rw-1");
        ad.put("material_type", materialType);
        ad.put("video_url", server.url() + "/video.mp4");
        ad.put("video_duration", rewardSeconds);
        ad.put("jump_url", server.url() + "/page.html");
        ad.put("reports_jc_url", server.url() + "/report");
        Map<String, Object> expose = new HashMap<>();
        expose.put("type", "1");
        expose.put("urls", Arrays.asList(server.url() + "/track/expose"));
        ad.put("track_event", Arrays.asList(expose));
        server.put("/v1/dm/reward_jc", ad);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/video.mp4"),
                new ShadowMediaPlayer.MediaInfo(videoMs, 0));
        return ad;
    }

    private Intent loadAndShow() throws Exception {
        FnReward.getInstance().loadAndShow(activity, "pos-reward", new FnRewardListener() {
            public void onLoad() { heard.add("load"); }
            public void onExpose() { heard.add("expose"); }
            public void onError(int code, String reqId, String msg) { heard.add("error " + code); }
            public void onShow() { heard.add("show"); }
            public void onClick() { heard.add("click"); }
            public void onComplete() { heard.add("complete"); }
            public void onReward() { heard.add("reward"); }
            public void onClose() { heard.add("close"); }
        });
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(server.requests("/v1/dm/reward_jc").get(0).contains("ads_id=pos-reward"));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    private boolean reported(String event) {
        for (String request : server.requests("/report")) {
            if (request.contains("event=" + event + "&") || request.endsWith("event=" + event)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void videoPlaysToRewardOpensLandingAndCloses() throws Exception {
        ad(1, 3000, 1);
        Intent intent = loadAndShow();
        assertEquals(FnVideoTestActivity.class.getName(), intent.getComponent().getClassName());
        FnVideoTestActivity screen = Robolectric.buildActivity(FnVideoTestActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("load", "show", "expose"), heard);
        await(() -> reported("1") && !server.requests("/track/expose").isEmpty());

        FNVideoPlayerStandard player = PlayerManager.getInstance().currentPlayer;
        screen.findViewById(R.id.btn_sound).performClick();
        assertTrue(player.isMuted());

        assertEquals(View.GONE, screen.findViewById(R.id.btn_close).getVisibility());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(heard.contains("reward"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_close).getVisibility());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertTrue(heard.contains("complete"));

        screen.findViewById(R.id.content_area).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(heard.contains("click"));
        assertEquals(server.url() + "/page.html", shadowOf(screen).getNextStartedActivity().getDataString());

        screen.findViewById(R.id.btn_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(heard.contains("close"));
        assertTrue(screen.isFinishing());
        await(() -> reported("3") && reported("4") && reported("6"));
    }

    @Test
    public void h5PageLoadsGrantsRewardAfterBrowsingAndAnswersTheBridge() throws Exception {
        ad(3, 3000, 6);
        Intent intent = loadAndShow();
        assertEquals(FnH5Activity.class.getName(), intent.getComponent().getClassName());
        FnH5Activity screen = Robolectric.buildActivity(FnH5Activity.class, intent).setup().get();
        WebView webView = screen.findViewById(R.id.webView);
        assertEquals(server.url() + "/page.html", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        ShadowLooper.idleMainLooper();
        assertTrue(heard.contains("expose"));

        DWebView.JsBridge bridge = (DWebView.JsBridge) shadowOf(webView).getJavascriptInterface("_dsbridge");
        bridge.call("fnTool.checkPackage", "{\"data\":{\"package\":\"" + activity.getPackageName() + "\"},\"_dscbstub\":\"cb1\"}");
        assertEquals("cb1(\"{\\\"installed\\\":true}\");", shadowOf(webView).getLastEvaluatedJavascript());

        assertFalse(heard.contains("reward"));
        assertTrue(((TextView) screen.findViewById(R.id.btn_remain)).getText().toString().startsWith("浏览页面"));
        await(() -> heard.contains("reward"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_close).getVisibility());
        screen.findViewById(R.id.btn_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(heard.contains("close"));
        await(() -> reported("3") && reported("9"));
    }

    @Test
    public void videoFailingBeforeTheRewardClosesWithoutReward() throws Exception {
        ad(1, 10000, 5);
        ShadowMediaPlayer.getMediaInfo(DataSource.toDataSource(server.url() + "/video.mp4"))
                .scheduleErrorAtOffset(2000, 1, 0);
        FnVideoTestActivity screen = Robolectric.buildActivity(FnVideoTestActivity.class, loadAndShow()).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(screen.isFinishing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(heard.contains("error 50201"));
        assertTrue(heard.contains("close"));
        assertFalse(heard.contains("reward"));
        assertTrue(screen.isFinishing());
    }

    private FnVideoTestActivity clickVideoOf(Map<String, Object> ad) throws Exception {
        server.put("/v1/dm/reward_jc", ad);
        FnVideoTestActivity screen = Robolectric.buildActivity(FnVideoTestActivity.class, loadAndShow()).setup().get();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.content_area).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(heard.contains("click"));
        return screen;
    }

    @Test
    public void miniProgramAdClickOpensTheMiniProgramThroughWeChat() throws Exception {
        Map<String, Object> ad = ad(1, 3000, 1);
        ad.put("interact_type", 5);
        ad.put("th_app_id", "wx-app");
        ad.put("th_ads_id", "gh_mini");
        clickVideoOf(ad);
        assertEquals("wx-app", FnWeChatApi.appId);
        JSONObject mini = FnWeChatApi.opened.get(FnWeChatApi.opened.size() - 1);
        assertEquals("gh_mini", mini.getString("wx_mini_id"));
        assertEquals(server.url() + "/page.html", mini.getString("url"));
    }

    @Test
    public void downloadAdClickDownloadsTheApp() throws Exception {
        Map<String, Object> ad = ad(1, 3000, 1);
        ad.put("interact_type", 1);
        ad.put("jump_url", server.url() + "/app.apk");
        server.file("/app.apk", new byte[] {1, 2, 3});
        FnVideoTestActivity screen = clickVideoOf(ad);
        Intent service = shadowOf(screen).getNextStartedService();
        assertEquals(LoadingService.class.getName(), service.getComponent().getClassName());
        LoadingService loading = Robolectric.buildService(LoadingService.class, service).create().get();
        loading.onStartCommand(service, 0, 1);
        File apk = new File(loading.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        await(() -> apk.length() == 3);
    }
}
