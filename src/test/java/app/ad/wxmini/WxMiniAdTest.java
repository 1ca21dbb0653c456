package app.ad.wxmini;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.wxmini.AcWxMiniListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.fn.wechat.open.FnWeChatApi;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The WeChat mini-program jump: WxMiniAd.load asks the server (v6/applet/init) and opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class WxMiniAdTest {
    private SdkServerStandIn server;
    private Activity activity;
    private final List<String> heard = new ArrayList<>();

    private final AcWxMiniListener listener = new AcWxMiniListener() {
        @Override public void success() { heard.add("success"); }
        @Override public void onError(int code, String tag, String message) { heard.add("error " + code + " " + message); }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        FnWeChatApi.opened.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        BelvoVikSDK.initSDK(activity, new BelvoVikConfig("app-1", true));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void await() throws InterruptedException {
        for (int i = 0; i < 250 && heard.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void theMiniProgramTheServerNamesIsOpened() throws Exception {
        Map<String, Object> data = new HashMap<>();
        data.put("url", "pages/index");
        data.put("wx_mini_id", "gh_mini1");
        data.put("wx_app_id", "wx-app-1");
        data.put("type", "0");
        server.applet("mini-1", data);
        WxMiniAd.getInstance().load(activity, null, "mini-1", listener);
        await();
        assertEquals(List.of("success"), heard);
        assertEquals("wx-app-1", FnWeChatApi.appId);
        JSONObject opened = FnWeChatApi.opened.get(0);
        assertEquals("gh_mini1", opened.getString("wx_mini_id"));
        assertEquals("pages/index", opened.getString("url"));
        assertEquals("mini-1", server.requests("v6/applet/init").get(0).fields.get("ads_id"));
    }

    @Test
    public void serverErrorReachesOnError() throws Exception {
        server.fail("mini-2", 2001, "no applet");
        WxMiniAd.getInstance().load(activity, null, "mini-2", listener);
        await();
        assertEquals(1, heard.size());
        assertEquals("error 2001", heard.get(0).substring(0, 10));
        assertEquals(0, FnWeChatApi.opened.size());
    }
}
