package ad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.reward.AcRewardAdListener;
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

/** A reward video runs from RewardAdManager.loadRewardAd through F7 (Pangle). */
@RunWith(RobolectricTestRunner.class)
public class RewardAdManagerTest {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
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

    private static SdkServerStandIn.Entry pangle(String codeId, int price) {
        return new SdkServerStandIn.Entry("7", "app-1", "pos-1", "pangle-app", codeId, price);
    }

    private RewardAdManager load(boolean preload) {
        PreloadState state = new PreloadState();
        state.setEnabled(preload);
        RewardAdManager manager = new RewardAdManager().setConfig(state);
        manager.loadRewardAd(activity, container, "app-1", "pos-1", listener);
        return manager;
    }

    @Test
    public void rewardVideoPlaysAndTheListenerHearsTheUser() throws Exception {
        String orderId = server.strategy("pos-1").waterfall(pangle("code-1", 100)).orderId;
        load(false);
        await(() -> heard.contains("expose"));
        PangleStandIn.click();
        PangleStandIn.complete();
        PangleStandIn.close();
        await(() -> heard.contains("close"));
        assertEquals(List.of("loaded", "show", "expose", "click", "reward " + orderId, "complete", "close"), heard);
        assertEquals("pos-1", server.await("v6/reward/en64", 5000).fields.get("ads_id"));
        assertNotNull(server.await("v6/common/success", 5000));
    }

    @Test
    public void preloadedVideoWaitsForShowIfReady() throws Exception {
        server.strategy("pos-1").waterfall(pangle("code-1", 100)).isPreload = 1;
        RewardAdManager manager = load(true);
        await(() -> heard.contains("loaded"));
        assertTrue(PangleStandIn.shown().isEmpty());
        assertTrue(manager.showIfReady());
        await(() -> heard.contains("expose"));
        assertEquals(List.of("code-1"), PangleStandIn.shown());
    }

    @Test
    public void allChannelsFailingEndInOnError() throws Exception {
        PangleStandIn.fail("code-1", 40001, "no fill");
        PangleStandIn.fail("code-2", 40001, "no fill");
        server.strategy("pos-1").waterfall(pangle("code-1", 200)).waterfall(pangle("code-2", 100));
        load(false);
        await(() -> !heard.isEmpty());
        assertEquals(List.of("error 107"), heard);
        assertEquals(2, PangleStandIn.loads().size());
    }

    @Test
    public void bidsOnlyWithEveryBidFailingEndInOnError() throws Exception {
        PangleStandIn.fail("code-1", 40001, "no fill");
        server.strategy("pos-1").runWay(1).bid(pangle("code-1", 0));
        load(false);
        await(() -> !heard.isEmpty());
        assertEquals(List.of("error 110"), heard);
    }
}
