package ad.draw;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.draw.AcDrawAd;
import com.belvovik.sdk.api.draw.AcDrawAdListener;
import com.belvovik.sdk.api.draw.AcDrawData;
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

/** Draw videos run from AcDrawAd.loadAd through DrawAdManager and F7 (Pangle's express draw feed). */
@RunWith(RobolectricTestRunner.class)
public class DrawAdManagerTest {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private final List<String> heard = new ArrayList<>();
    private List<AcDrawData> loaded;

    private final AcDrawAdListener listener = new AcDrawAdListener() {
        @Override public void loadConfig(int videoUrl, int duration) { heard.add("config " + videoUrl + " " + duration); }
        @Override public void onLoaded(List<AcDrawData> list) { loaded = list; heard.add("loaded"); }
        @Override public void onRequest() { heard.add("request"); }
        @Override public void onClick(AcDrawData data) { heard.add("click " + data.getPosition()); }
        @Override public void onExposure(AcDrawData data) { heard.add("exposure " + data.getPosition()); }
        @Override public void onVideoPlayStart(AcDrawData data) { heard.add("start"); }
        @Override public void onVideoPlayEnd(AcDrawData data) { heard.add("end"); }
        @Override public void onVideoPlayError(AcDrawData data) { heard.add("play error"); }
        @Override public void onReward() { heard.add("reward"); }
        @Override public void onVideoPlayResume(AcDrawData data) { heard.add("resume"); }
        @Override public void onVideoPlayPause(AcDrawData data) { heard.add("pause"); }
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
    public void drawViewsArriveAndPlayEventsReachTheListener() throws Exception {
        SdkServerStandIn.Strategy strategy = server.strategy("draw-1")
                .waterfall(new SdkServerStandIn.Entry("7", "app-1", "draw-1", "pangle-app", "code-d", 0));
        strategy.dataJson = "{\"vxxlTime\":5,\"vxxlNum\":8}";
        AcDrawAd drawAd = new AcDrawAd();
        drawAd.setAdCount(2);
        drawAd.loadAd(activity, "draw-1", listener);
        await(() -> loaded != null);
        assertEquals(2, loaded.size());
        container.addView(loaded.get(0).getDrawView(activity));
        await(() -> heard.contains("start"));
        PangleStandIn.pause();
        PangleStandIn.resume();
        PangleStandIn.complete();
        PangleStandIn.click();
        await(() -> heard.contains("click 1"));
        assertEquals(List.of("config 5 8", "loaded", "exposure 1", "start", "pause", "resume", "end", "click 1"), heard);
        assertEquals(2, PangleStandIn.loads().get(0).getAdCount());
    }

    @Test
    public void serverErrorReachesOnError() throws Exception {
        server.fail("draw-2", 2001, "no position");
        new AcDrawAd().loadAd(activity, "draw-2", listener);
        await(() -> !heard.isEmpty());
        assertEquals(List.of("error 2001"), heard);
    }
}
