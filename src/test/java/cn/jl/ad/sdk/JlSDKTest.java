package cn.jl.ad.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.jl.ad.code.Jladfy;
import cn.jl.ad.sdk.ads.rewardvideo.RewardVideoAd;
import cn.jl.ad.sdk.ads.rewardvideo.RewardVideoAdListener;
import cn.jl.ad.sdk.model.AdCode;

/** The deprecated static API: JlSDK.init, then a reward video load through SdkImpl and AdLoaderCallback to the dex's Jladfy.getAd. */
@RunWith(RobolectricTestRunner.class)
public class JlSDKTest {
    final List<String> heard = new ArrayList<>();
    RewardVideoAd loaded;

    @Test
    public void loadRewardVideoAdReachesItsListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Jladfy.ECPM.put("jl-reward", 320);
        JlSDK.init(activity.getApplication(), "jl-app");
        JlSDK.loadRewardVideoAd(activity.getApplication(), new AdCode.Builder().setCodeId("jl-reward").build(), new RewardVideoAdListener() {
            public void onError(int type, int code, String message) { heard.add("error " + code); }
            public void onRewardVideoAdLoad(RewardVideoAd ad) { loaded = ad; heard.add("loaded " + ad.getEcpm()); }
            public void onAdShow() { heard.add("shown"); }
            public void onAdClicked() { heard.add("clicked"); }
            public void onVideoComplete() { heard.add("complete"); }
            public void onReward(String reward) { heard.add("reward"); }
            public void onAdClosed() { heard.add("closed"); }
        });
        for (int i = 0; i < 500 && heard.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        loaded.show(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View adView = content.getChildAt(content.getChildCount() - 1);
        adView.performClick();
        assertEquals(List.of("loaded 320", "shown", "clicked", "complete", "reward", "closed"), heard);
    }
}
