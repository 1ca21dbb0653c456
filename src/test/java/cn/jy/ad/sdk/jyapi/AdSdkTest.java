package cn.jy.ad.sdk.jyapi;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.jl.ad.code.Jladfy;
import cn.jl.ad.sdk.SdkState;
import cn.jl.ad.sdk.jlapi.JlAdNative;
import cn.jl.ad.sdk.jlapi.JlInterstitial;
import cn.jl.ad.sdk.model.AdCode;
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
    public void initThenStartSucceedsAndTheAdManagerLoads() throws Exception {
        AdSdk.init(RuntimeEnvironment.getApplication(), new JlConfig.Builder().appId("jl-app").build());
        AdSdk.start(callback);
        awaitHeard();
        assertEquals("success", heard.get(0));
        Jladfy.ECPM.put("jl-interstitial", 150);
        AdSdk.getAdManager().createAdNative(RuntimeEnvironment.getApplication()).loadInterstitialAd(new AdCode.Builder().setCodeId("jl-interstitial").build(), new JlAdNative.InterstitialAdLoadListener() {
            public void onError(int code, String msg) { heard.add("error " + code); }
            public void onInterstitialAdLoad(JlInterstitial ad) { heard.add("loaded " + ad.getEcpm()); }
        });
        for (int i = 0; i < 500 && heard.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(List.of("success", "loaded 150"), heard);
    }

    void awaitHeard() throws InterruptedException {
        for (int i = 0; i < 500 && heard.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
