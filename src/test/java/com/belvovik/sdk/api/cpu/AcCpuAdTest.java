package com.belvovik.sdk.api.cpu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduStandIn;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.cpu.model.AcCpuData;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The content (CPU) feed runs from AcCpuAd.loadAd through CpuAdLoader and the Baidu plug-in's "cpuAd". */
@RunWith(RobolectricTestRunner.class)
public class AcCpuAdTest {
    private SdkServerStandIn server;
    private Activity activity;
    private FrameLayout container;
    private AcCpuData data;
    private final List<String> heard = new ArrayList<>();

    private final AcCpuAdListener listener = new AcCpuAdListener() {
        @Override public void onLoad(AcCpuData cpuAdView) { data = cpuAdView; heard.add("load"); }
        @Override public void onError(int errorCode, String message, String reqId) { heard.add("error " + errorCode + " " + reqId); }
        @Override public void onAdClicked() { heard.add("adClick"); }
        @Override public void onAdImpression(String json) { heard.add("adImpression"); }
        @Override public void onContentImpression(String json) { heard.add("contentImpression"); }
        @Override public void onContentClicked() { heard.add("contentClick"); }
        @Override public void onExit() { heard.add("exit"); }
        @Override public void onContentStatus(Map<String, Object> status) { heard.add("status"); }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkServerStandIn.start();
        BaiduStandIn.reset();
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

    private static SdkServerStandIn.Entry baidu(String appsid) {
        return new SdkServerStandIn.Entry("3", "app-1", "cpu-1", appsid, "bd-cpu", 0);
    }

    @Test
    public void contentViewIsInTheContainerAndTheUserReachesTheListener() throws Exception {
        server.strategy("cpu-1").waterfall(baidu("bd-app"));
        AcCpuAd ad = new AcCpuAd();
        ad.setDarkMode(true);
        ad.setFontSize("LARGE");
        ad.loadAd(activity, container, "cpu-1", listener);
        await(() -> heard.contains("adImpression"));
        assertEquals(1, container.getChildCount());
        assertSame(container.getChildAt(0), data.getViews());
        assertEquals(1022, BaiduStandIn.cpuChannel);
        assertEquals(CpuLpFontSize.LARGE, BaiduStandIn.cpuFontSize);
        assertTrue(BaiduStandIn.cpuDarkMode);
        BaiduStandIn.complete();
        BaiduStandIn.click();
        BaiduStandIn.close();
        await(() -> heard.contains("exit"));
        assertEquals(List.of("load", "contentImpression", "adImpression", "contentClick", "adClick", "status", "exit"), heard);
        assertNotNull(server.await("v6/common/report", 5000));
    }

    @Test
    public void baiduLoadErrorReachesOnError() throws Exception {
        BaiduStandIn.setFail("bd-app", 0, "no content");
        server.strategy("cpu-1").waterfall(baidu("bd-app"));
        new AcCpuAd().loadAd(activity, container, "cpu-1", listener);
        await(() -> !heard.isEmpty());
        assertEquals(1, heard.size());
        assertTrue(heard.get(0), heard.get(0).startsWith("error "));
        assertEquals(List.of("bd-app"), BaiduStandIn.loaded);
    }
}
