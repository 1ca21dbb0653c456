package com.belvovik.sdk.sdk.model.f39;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belvovik.sdk.BelvoVikSDK;
import com.belvovik.sdk.api.flow.AcFlowAdListener;
import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.belvovik.sdk.api.interstitial.AcInterstitialAdListener;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.config.BelvoVikConfig;
import com.belvovik.sdk.standin.SdkServerStandIn;
import com.daldeto.ad.R;
import com.daldeto.ad.server.ZFServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.splash2.SplashAdLoader2;
import ads.feed.FeedAdLoader;
import app.interstitial.InterstitialAdLoader2;

/** Splash, interstitial and native ads run from their format loaders through F39 (ZF) against the ZF server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class F39Test {
    // the ZF SDK keeps the channel key for the process: the same as ZFAdSdkTest's
    private static final String KEY = "0123456789abcdef";
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8/5+hHgAHggJ/PchI7wAAAABJRU5ErkJggg==", Base64.DEFAULT);
    private SdkServerStandIn server;
    private final List<String> heard = new ArrayList<>();

    @After
    public void tearDown() {
        server.stop();
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out: " + heard, condition.getAsBoolean());
    }

    private static SdkServerStandIn.Entry zf(String adsId, String zfPosId) {
        SdkServerStandIn.Entry entry = new SdkServerStandIn.Entry("39", "app-1", adsId, "zf-mediation", zfPosId, 100);
        entry.secretKey = KEY;
        return entry;
    }

    @Test
    public void splashInterstitialAndNativeRunThroughTheZfChannel() throws Exception {
        ZFServer zf = new ZFServer(KEY);
        System.setProperty("zf.server", zf.url());
        StringBuilder pos = new StringBuilder();
        for (String p : new String[]{"zf-splash", "zf-inter", "zf-native"}) {
            pos.append(pos.length() == 0 ? "" : ",").append("{\"posid\":\"").append(p)
                    .append("\",\"thirdposid\":\"zk-").append(p).append("\",\"type\":\"zhike\",\"price\":100}");
            zf.putAd("zk-" + p, new JSONObject().put("img", zf.url() + "/img.png").put("title", "Title")
                    .put("description", "Desc").put("ldp", "https://landing.example/page").put("bidPrice", 150).toString());
        }
        zf.putFile("/img.png", PNG);
        zf.setInitConfig("zf-mediation", "{\"infoConfigBoList\":[{\"type\":\"zhike\",\"name\":\"zhike\",\"thirdappid\":\"zk-app\",\"sort\":1}],"
                + "\"posIdRelationList\":[" + pos + "],\"channelUrlList\":[{\"name\":\"zhike\",\"baseUrl\":\"" + zf.url() + "\"}]}");
        server = SdkServerStandIn.start();
        server.strategy("pos-splash").waterfall(zf("pos-splash", "zf-splash"));
        server.strategy("pos-inter").waterfall(zf("pos-inter", "zf-inter"));
        server.strategy("pos-flow").waterfall(zf("pos-flow", "zf-native"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        BelvoVikSDK.initSDK(activity, new BelvoVikConfig("app-1", true));

        new SplashAdLoader2().loadSplash(activity, container, "pos-splash", new AcSplashAdListener() {
            @Override public void onLoaded() { heard.add("splash loaded"); }
            @Override public void onExposure() { heard.add("splash exposure"); }
            @Override public void onClick() { heard.add("splash click"); }
            @Override public void onClose() { heard.add("splash close"); }
            @Override public void onError(int code, String message, String detail) { heard.add("splash error " + code); }
        });
        await(() -> heard.contains("splash exposure"));
        assertEquals(1, zf.requests("/init/zf-mediation").size());
        ((ViewGroup) container.getChildAt(0)).findViewById(R.id.layout_click).performClick();
        await(() -> heard.contains("splash click"));

        new InterstitialAdLoader2().loadAd(activity, container, "pos-inter", new AcInterstitialAdListener() {
            @Override public void onCached() { heard.add("inter cached"); }
            @Override public void onOpen() { heard.add("inter open"); }
            @Override public void onExposure() { heard.add("inter exposure"); }
            @Override public void onClick() { heard.add("inter click"); }
            @Override public void onClose() { heard.add("inter close"); }
            @Override public void onError(String requestId, String message, int code) { heard.add("inter error " + code); }
        });
        await(() -> heard.contains("inter exposure"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llPopClick).performClick();
        dialog.findViewById(R.id.layout_native_ad_pop_close_iv).performClick();
        await(() -> heard.contains("inter close"));

        List<List<AcFlowData>> flows = new ArrayList<>();
        new FeedAdLoader().loadAd(activity, container, "pos-flow", new AcFlowAdListener() {
            @Override public void onLoaded(List<AcFlowData> list) { flows.add(list); }
            @Override public void onExposure() { heard.add("flow exposure"); }
            @Override public void onClick() { heard.add("flow click"); }
            @Override public void onClose(AcFlowData data) { heard.add("flow close"); }
            @Override public void onError(int code, String message, String detail) { heard.add("flow error " + code); }
        });
        await(() -> !flows.isEmpty());
        ((View) flows.get(0).get(0).getViews()).findViewById(R.id.llPopClick).performClick();
        await(() -> heard.contains("flow click"));
        assertEquals(List.of("splash loaded", "splash exposure", "splash click",
                "inter cached", "inter exposure", "inter click", "inter close"), heard.subList(0, 7));
        assertEquals(List.of("zk-zf-splash", "zk-zf-inter", "zk-zf-native"), adSlots(zf));
    }

    private static List<String> adSlots(ZFServer zf) throws Exception {
        List<String> slots = new ArrayList<>();
        for (ZFServer.Request r : zf.requests("/getAd/zf-mediation")) {
            slots.add(new JSONObject(r.body).getJSONObject("adslot").getString("adid"));
        }
        return slots;
    }
}
