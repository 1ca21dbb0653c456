package ads.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.fullScreenVideo.AcFullScreenAdListener;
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

/** A full-screen video runs from FullScreenVideoAd.getInstance().setMode(..).init(...) through F7 (Pangle). */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoAdTest {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();

    private final AcFullScreenAdListener listener = new AcFullScreenAdListener() {
        @Override public void onLoad() { heard.add("load"); }
        @Override public void onPlayStart() { heard.add("play start"); }
        @Override public void onSkipped() { heard.add("skipped"); }
        @Override public void onPlayEnd() { heard.add("play end"); }
        @Override public void onClick() { heard.add("click"); }
        @Override public void onClose() { heard.add("close"); }
        @Override public void onError(int code, String message, String unitId) { heard.add("error " + code); }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        PangleStandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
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
    public void fullScreenVideoPlaysAndTheListenerHearsTheUser() throws Exception {
        server.strategy("pos-1").waterfall(new SdkServerStandIn.Entry("7", "app-1", "pos-1", "pangle-app", "code-1", 100));
        FullScreenVideoAd.getInstance().setMode(1).init(activity, container, "pos-1", listener);
        await(() -> heard.contains("play start"));
        PangleStandIn.click();
        PangleStandIn.complete();
        PangleStandIn.close();
        await(() -> heard.contains("close"));
        assertEquals(List.of("load", "play start", "click", "play end", "close"), heard);
        assertEquals("pos-1", server.await("v6/fullinsertion/en64", 5000).fields.get("ads_id"));
        assertNotNull(server.await("v6/common/success", 5000));
    }

    @Test
    public void failingChannelEndsInOnError() throws Exception {
        PangleStandIn.fail("code-1", 40001, "no fill");
        server.strategy("pos-1").waterfall(new SdkServerStandIn.Entry("7", "app-1", "pos-1", "pangle-app", "code-1", 100));
        FullScreenVideoAd.getInstance().setMode(1).init(activity, container, "pos-1", listener);
        await(() -> !heard.isEmpty());
        assertEquals(List.of("error 107"), heard);
    }
}
