package app.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.banner.AcBannerAd;
import com.belvovik.sdk.api.banner.AcBannerAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.bytedance.sdk.openadsdk.PangleStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A banner runs from AcBannerAd.loadAd through BannerAdLoader and F7 (Pangle's express banner). */
@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderTest {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();

    private final AcBannerAdListener listener = new AcBannerAdListener() {
        @Override public void onExposure() { heard.add("exposure"); }
        @Override public void onClicked() { heard.add("click"); }
        @Override public void onClosed() { heard.add("close"); }
        @Override public void onReceive() { heard.add("receive"); }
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

    @Test
    public void bannerIsInTheContainerAndTheListenerHearsTheUser() throws Exception {
        server.strategy("banner-1").waterfall(new SdkServerStandIn.Entry("7", "app-1", "banner-1", "pangle-app", "code-b", 0));
        new AcBannerAd().loadAd(activity, container, "banner-1", listener);
        await(() -> heard.contains("exposure"));
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("code-b"), PangleStandIn.shown());
        PangleStandIn.click();
        PangleStandIn.close();
        await(() -> heard.contains("close"));
        assertEquals(List.of("receive", "exposure", "click", "close"), heard);
        assertEquals(0, container.getChildCount());
        assertNotNull(server.await("v6/common/click", 5000));
    }

    @Test
    public void channelFailureReachesOnError() throws Exception {
        PangleStandIn.fail("code-bad", 40001, "no fill");
        server.strategy("banner-2").waterfall(new SdkServerStandIn.Entry("7", "app-1", "banner-2", "pangle-app", "code-bad", 0));
        new AcBannerAd().loadAd(activity, container, "banner-2", listener);
        await(() -> !heard.isEmpty());
        assertEquals(1, heard.size());
        assertEquals("error", heard.get(0).split(" ")[0]);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void renderFailureReachesOnError() throws Exception {
        PangleStandIn.failRender("code-r", 40002, "render failed");
        server.strategy("banner-3").waterfall(new SdkServerStandIn.Entry("7", "app-1", "banner-3", "pangle-app", "code-r", 0));
        new AcBannerAd().loadAd(activity, container, "banner-3", listener);
        await(() -> !heard.isEmpty());
        // the channel's failure (107), not the load's time-out (141)
        assertEquals(List.of("error 107"), heard);
        assertEquals(0, container.getChildCount());
    }
}
