package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvovik.sdk.Response.splash.Splash;
import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.httpapi.databean.splash.SplashRequestResponse;
import com.belvovik.sdk.standin.SdkServerStandIn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash reporter against the SDK server stand-in: the strategy fetched and parsed (protobuf and JSON), a report posted. */
@RunWith(RobolectricTestRunner.class)
public class AdReportApiTest {
    private SdkServerStandIn server;

    /** Hears one answer the way SplashAdLoader2.requestSplash does. */
    static class Heard implements OnHttpListener<SplashRequestResponse> {
        final CountDownLatch done = new CountDownLatch(1);
        SplashRequestResponse response;
        String sign;

        public void onSuccess(String url, SplashRequestResponse response, String sign) {
            this.response = response;
            this.sign = sign;
            done.countDown();
        }

        public void onSuccess(String url, byte[] bytes, String sign) {
            try {
                onSuccess(url, SplashRequestResponse.DataFormProtobufData(Splash.DataSplashV5.parseFrom(bytes)), sign);
            } catch (Exception e) {
                onError(url, 145, e.getMessage());
            }
        }

        public void onError(String url, int code, String message) {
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
        BelvoVikConfig.DataBindBytes = "1";
    }

    @Test
    public void requestSplashGetsTheGivenStrategy() throws Exception {
        server.strategy("pos-1").runWay(2).timeouts(4000, 1500)
                .waterfall(new SdkServerStandIn.Entry("7", "app-1", "pos-1", "tt-app", "tt-slot", 0))
                .bid(new SdkServerStandIn.Entry("4", "app-1", "pos-1", "gdt-app", "gdt-slot", 300));
        Heard heard = new Heard();
        AdReportApi.requestSplash(RuntimeEnvironment.getApplication(), "pos-1", heard);

        SplashRequestResponse response = heard.await().response;
        assertEquals(server.strategy("pos-1").orderId, heard.sign);
        assertEquals(2, response.getRunWay());
        assertEquals(4000, response.getGlobalTimeOut());
        assertEquals("tt-slot", response.getStrategyArr().get(0).getThirdAdsId());
        assertEquals("7", response.getStrategyArr().get(0).getChannelIdentifier());
        assertEquals(300, response.getBidArr().get(0).getAdPrice());
        SdkServerStandIn.Request request = server.requests("v6/splash/en64").get(0);
        assertEquals("app-1", request.fields.get("app_id"));
        assertEquals("pos-1", request.fields.get("ads_id"));
    }

    @Test
    public void jsonStrategyIsParsedIntoTheListenersType() throws Exception {
        BelvoVikConfig.DataBindBytes = "0";
        server.strategy("pos-2").waterfall(new SdkServerStandIn.Entry("17", "app-1", "pos-2", "fn-app", "fn-slot", 50));
        Heard heard = new Heard();
        AdReportApi.requestSplash(RuntimeEnvironment.getApplication(), "pos-2", heard);

        SplashRequestResponse response = heard.await().response;
        assertEquals("fn-slot", response.getStrategyArr().get(0).getThirdAdsId());
        assertEquals(50, response.getStrategyArr().get(0).getAdPrice());
    }

    @Test
    public void errorReportReachesTheServerWithItsFields() throws Exception {
        AdReportApi.reportError("order-9", 404, "no fill", "pos-1");

        SdkServerStandIn.Request request = server.await("v6/splash/error", 5000);
        assertEquals("order-9", request.fields.get("order_id"));
        assertEquals("404", request.fields.get("code"));
        assertEquals("no fill", request.fields.get("err_info"));
        assertEquals("app-1", request.fields.get("app_id"));
        assertNotNull(request.fields.get("requestId"));
    }
}
