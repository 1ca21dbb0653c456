package com.fl.saas.s2s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.CustomNetworkAd;
import com.anythink.core.api.TopOnStandIn;
import com.fl.saas.stub.FlServerStandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** TopOn creates FL's banner and native adapters by name; each bids with the FL ad's price, loads and shows. */
@RunWith(RobolectricTestRunner.class)
public class TopOnAdaptersTest {

    private final FlServerStandIn server = new FlServerStandIn();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private FrameLayout container;

    public TopOnAdaptersTest() throws Exception {
        System.setProperty("fl.config.server", server.url());
        System.setProperty("fl.tracker.server", server.url());
        TopOnStandIn.reset();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void bannerAndNativeBidLoadAndShow() throws Exception {
        CustomNetworkAd banner = loadAndShow("FLTopOnBannerAdapter", 2, "banner1");
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(List.of("bid 1.5 RMB", "loaded", "show", "click"), banner.events);

        CustomNetworkAd nativeAd = loadAndShow("FLTopOnNativeAdapter", 0, "native1");
        ((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(List.of("bid 1.5 RMB", "loaded", "show", "click"), nativeAd.events);
        assertEquals(List.of("topon_banner1", "topon_native1"), TopOnStandIn.shown());
    }

    private CustomNetworkAd loadAndShow(String adapterClass, int format, String placeId) throws Exception {
        JSONObject source = new JSONObject().put("adv_id", 9).put("tagid", placeId + "_tag").put("bidfloor", 100)
                .put("adapter_class", "com.fl.saas.base.adapter.api.YdApiAdapter");
        server.putPlace(placeId, new JSONObject().put("place_id", placeId).put("group_id", "g1").put("test_id", "t1")
                .put("request_num", 1).put("timeout", 1000).put("all_time", 5000).put("ad_sources", new JSONArray().put(source)));
        server.putAd(placeId + "_tag", new JSONObject().put("price", 150).put("title", "FL ad").put("creative_id", "cr1"), 0);
        Map<String, Object> serverExtra = new HashMap<>(Map.of("app_id", "app1", "slot_id", placeId));
        CustomNetworkAd ad = new CustomNetworkAd(activity, "topon_" + placeId, format, "com.fl.saas.s2s.topon." + adapterClass,
                serverExtra, new HashMap<>(Map.of("key_width", 600, "key_height", 300)));
        ad.load(null);
        long end = System.currentTimeMillis() + 10000;
        while (!ad.isReady()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out: " + ad.events);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        ad.show(container);
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }
}
