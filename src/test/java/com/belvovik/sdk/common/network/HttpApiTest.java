package com.belvovik.sdk.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.Response.splash.Splash;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import url.UrlBuilder;

/** A GET through HttpApi (GetTask): it carries the device headers and gets the protobuf strategy back. */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {
    private SdkServerStandIn server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void getCarriesTheDeviceHeadersAndReadsTheProtobufAnswer() throws Exception {
        server = SdkServerStandIn.start();
        server.strategy("pos-1").waterfall(new SdkServerStandIn.Entry("7", "app-1", "pos-1", "tt-app", "tt-slot", 0));
        BelvoVikSDK.initSDK(RuntimeEnvironment.getApplication(), new BelvoVikConfig("app-1", false));
        CountDownLatch done = new CountDownLatch(1);
        Splash.DataSplashV5[] heard = new Splash.DataSplashV5[1];
        HttpApi.get(UrlBuilder.build("v6/splash/en64?app_id=app-1&ads_id=pos-1"), new OnHttpListener<Splash.DataSplashV5>() {
            public void onSuccess(String url, Splash.DataSplashV5 response, String sign) {
            }

            public void onSuccess(String url, byte[] response, String sign) {
                try {
                    heard[0] = Splash.DataSplashV5.parseFrom(response);
                } catch (Exception e) {
                }
                done.countDown();
            }

            public void onError(String url, int code, String message) {
                done.countDown();
            }

            public void onTimeOut(String url, int code, String message) {
                done.countDown();
            }
        });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("tt-slot", heard[0].getStrategyArrDTO(0).getThirdAdsId());
        SdkServerStandIn.Request request = server.requests("v6/splash/en64").get(0);
        assertEquals(BelvoVikConfig.deviceInfo.getModel(), request.headers.get("M-Model"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), request.headers.get("App-Package"));
    }
}
