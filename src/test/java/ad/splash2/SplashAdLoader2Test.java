package ad.splash2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.sdk.model.f7.F7;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.bytedance.sdk.openadsdk.PangleStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.registry.SdkLoader;

/** The SDK starts from BelvoVikSDK.initSDK, and a splash ad runs from SplashAdLoader2.loadSplash through F7 (Pangle). */
@RunWith(RobolectricTestRunner.class)
public class SplashAdLoader2Test {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();

    private final AcSplashAdListener listener = new AcSplashAdListener() {
        @Override public void onLoaded() { heard.add("loaded"); }
        @Override public void onExposure() { heard.add("exposure"); }
        @Override public void onClick() { heard.add("click"); }
        @Override public void onClose() { heard.add("close"); }
        @Override public void onError(int code, String message, String detail) { heard.add("error " + code); }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        PangleStandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        BelvoVikSDK.initSDK(activity, new BelvoVikConfig("app-1", true));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    private static SdkServerStandIn.Entry pangle(String codeId, int price) {
        return new SdkServerStandIn.Entry("7", "app-1", "pos-1", "pangle-app", codeId, price);
    }

    @Test
    public void initRegistersPluginsAndFillsDeviceInfo() {
        assertTrue(BelvoVikConfig.config().getIsInitializeSkd());
        assertEquals(F7.class, SdkLoader.channelRegistry.get("7"));
        assertNotNull(BelvoVikConfig.deviceInfo.getDeviceId());
    }

    @Test
    public void splashIsShownAndTheListenerHearsTheUser() throws Exception {
        server.strategy("pos-1").waterfall(pangle("code-1", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        assertEquals(1, container.getChildCount());
        assertEquals("pangle-app", PangleStandIn.appId());
        PangleStandIn.click();
        PangleStandIn.close();
        await(() -> heard.contains("close"));
        assertEquals(List.of("loaded", "exposure", "click", "close"), heard);
        assertNotNull(server.await("v6/common/report", 5000));
    }

    @Test
    public void waterfallFallsBackToTheNextChannel() throws Exception {
        PangleStandIn.fail("code-bad", 40001, "no fill");
        server.strategy("pos-1").waterfall(pangle("code-bad", 200)).waterfall(pangle("code-2", 100));
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        assertEquals(List.of("code-2"), PangleStandIn.shown());
    }

    @Test
    public void parallelGroupOfOneNetworkShowsTheEntryThatLoads() throws Exception {
        PangleStandIn.fail("code-bad", 40001, "no fill");
        server.strategy("pos-1").waterfall(pangle("code-bad", 200)).waterfall(pangle("code-2", 100)).parallelNumber = 2;
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> heard.contains("exposure"));
        assertEquals(List.of("code-2"), PangleStandIn.shown());
    }

    @Test
    public void serverErrorReachesOnError() throws Exception {
        server.fail("pos-1", 2001, "no position");
        new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
        await(() -> !heard.isEmpty());
        assertEquals(List.of("error 2001"), heard);
    }

    @Test
    public void serverThatNeverAnswersTimesOutToOnError() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty(url.UrlBuilder.SERVER_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort() + "/");
            new SplashAdLoader2().loadSplash(activity, container, "pos-1", listener);
            await(() -> !heard.isEmpty());
            assertEquals(List.of("error -2"), heard);
        }
    }
}
