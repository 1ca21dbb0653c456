package ads.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.flow.AcFlowAdListener;
import com.belvovik.sdk.api.flow.model.AcFlowData;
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

/** Flow (native) ads run from FeedAdLoader.loadAd through F7 (Pangle's express feed). */
@RunWith(RobolectricTestRunner.class)
public class FeedAdLoaderTest {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();
    private List<AcFlowData> loaded;

    private final AcFlowAdListener listener = new AcFlowAdListener() {
        @Override public void onLoaded(List<AcFlowData> list) { loaded = list; heard.add("loaded"); }
        @Override public void onExposure() { heard.add("exposure"); }
        @Override public void onClick() { heard.add("click"); }
        @Override public void onClose(AcFlowData data) { heard.add("close " + (data == loaded.get(0))); }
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
    public void twoViewsArriveWithTheirPricesAndTheListenerHearsTheUser() throws Exception {
        server.strategy("flow-1").waterfall(new SdkServerStandIn.Entry("7", "app-1", "flow-1", "pangle-app", "code-f", 120));
        new FeedAdLoader().setAdCount(2).loadAd(activity, container, "flow-1", listener);
        await(() -> loaded != null);
        assertEquals(2, loaded.size());
        assertEquals(120, loaded.get(0).getPrice());
        assertEquals(120, loaded.get(1).getPrice());
        container.addView((View) loaded.get(0).getViews());
        await(() -> heard.contains("exposure"));
        PangleStandIn.click();
        PangleStandIn.close();
        await(() -> heard.size() == 4);
        assertEquals(List.of("loaded", "exposure", "click", "close true"), heard);
        assertNotNull(server.await("v6/common/success", 5000));
    }

    @Test
    public void channelFailureReachesOnError() throws Exception {
        PangleStandIn.fail("code-bad", 40001, "no fill");
        server.strategy("flow-2").waterfall(new SdkServerStandIn.Entry("7", "app-1", "flow-2", "pangle-app", "code-bad", 0));
        new FeedAdLoader().loadAd(activity, container, "flow-2", listener);
        await(() -> !heard.isEmpty());
        assertEquals(1, heard.size());
        assertEquals("error", heard.get(0).split(" ")[0]);
    }
}
