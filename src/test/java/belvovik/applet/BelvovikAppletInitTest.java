package belvovik.applet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.httpapi.databean.wxmini.WxMiniRequestResponse;
import com.belvovik.sdk.standin.SdkServerStandIn;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mini-program init (POST v6/applet/init): the server's answer for the ads id, or its error, reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class BelvovikAppletInitTest {
    private SdkServerStandIn server;

    static class Heard implements OnHttpListener<WxMiniRequestResponse> {
        final CountDownLatch done = new CountDownLatch(1);
        WxMiniRequestResponse response;
        int code;
        String message;

        public void onSuccess(String url, WxMiniRequestResponse response, String sign) {
            this.response = response;
            done.countDown();
        }

        public void onSuccess(String url, byte[] response, String sign) {
        }

        public void onError(String url, int code, String message) {
            this.code = code;
            this.message = message;
            done.countDown();
        }

        public void onTimeOut(String url, int code, String message) {
            onError(url, code, message);
        }

        Heard await() throws InterruptedException {
            assertTrue(done.await(5, TimeUnit.SECONDS));
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        BelvoVikSDK.initSDK(RuntimeEnvironment.getApplication(), new BelvoVikConfig("app-1", false));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void appletInitAnswersTheMiniProgramGivenAndSendsTheDeviceHeaders() throws Exception {
        Map<String, Object> applet = new HashMap<>();
        applet.put("wx_app_id", "wx-1");
        applet.put("wx_mini_id", "gh_mini");
        server.applet("mini-1", applet);
        Heard heard = new Heard();
        BelvovikAppletInit.requestAppletInit(RuntimeEnvironment.getApplication(), "mini-1", heard);

        assertEquals("wx-1", heard.await().response.getWx_app_id());
        assertEquals("gh_mini", heard.response.getWx_mini_id());
        SdkServerStandIn.Request request = server.requests("v6/applet/init").get(0);
        assertEquals("app-1", request.fields.get("app_id"));
        assertEquals(BelvoVikConfig.deviceInfo.getDeviceId(), request.headers.get("Device-Id"));
        assertEquals("1", request.headers.get("Data-Bind-Bytes"));
    }

    @Test
    public void nonSuccessCodeReachesOnError() throws Exception {
        server.fail("mini-2", 1002, "position closed");
        Heard heard = new Heard();
        BelvovikAppletInit.requestAppletInit(RuntimeEnvironment.getApplication(), "mini-2", heard);

        assertEquals(1002, heard.await().code);
        assertEquals("position closed", heard.message);
        assertNull(heard.response);
    }

    @Test
    public void serverDownReachesOnError() throws Exception {
        server.stop();
        Heard heard = new Heard();
        BelvovikAppletInit.requestAppletInit(RuntimeEnvironment.getApplication(), "mini-1", heard);

        assertEquals(-1, heard.await().code);
    }
}
