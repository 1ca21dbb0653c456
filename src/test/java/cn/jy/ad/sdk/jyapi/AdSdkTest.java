package cn.jy.ad.sdk.jyapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.jl.ad.sdk.SdkState;
import cn.jl.ad.sdk.model.JlConfig;

/** The JL/JY shell's entry: init loads the network's SDK (the stand-in dex) in the background, start reports the outcome. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    final List<String> heard = new ArrayList<>();

    final AdSdk.Callback callback = new AdSdk.Callback() {
        @Override
        public void onSuccess() {
            heard.add("success");
        }

        @Override
        public void onFail(int code, String msg) {
            heard.add("fail " + code);
        }
    };

    @Before
    public void notInitialised() {
        SdkState.state = 0;
        SdkState.manager = null;
    }

    @Test
    public void startBeforeInitFailsWithNotInitialised() throws Exception {
        AdSdk.start(callback);
        awaitHeard();
        assertEquals("fail 10001", heard.get(0));
    }

    @Test
    public void initThenStartSucceedsAndHandsOutAnAdManager() throws Exception {
        AdSdk.init(RuntimeEnvironment.getApplication(), new JlConfig.Builder().appId("jl-app").build());
        AdSdk.start(callback);
        awaitHeard();
        assertEquals("success", heard.get(0));
        assertEquals(2, SdkState.state);
        assertNotNull(AdSdk.getAdManager().createAdNative(RuntimeEnvironment.getApplication()));
    }

    void awaitHeard() throws InterruptedException {
        for (int i = 0; i < 500 && heard.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
