package com.dalrilor.fusion.work.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalrilor.fusion.AdListener;
import com.dalrilor.fusion.BeiZiStandIn;
import com.dalrilor.fusion.core.WorkerDispatcher;
import com.dalrilor.fusion.model.AdSpacesBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** BeiZi's own-network interstitial worker, hosted by the BeiZi stand-in's dispatcher for one interstitial space. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialWorkerTest {
    private final List<String> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        BeiZiStandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private WorkerDispatcher load(double otherBid) {
        WorkerDispatcher space = new WorkerDispatcher(activity, new AdSpacesBean.BuyerBean("app1", "space1", "uuid1"),
                otherBid, new AdListener() {
            public void onAdLoaded() { heard.add("loaded"); }
            public void onAdShown() { heard.add("shown"); }
            public void onAdTick(long millisUntilFinished) { heard.add("tick"); }
            public void onAdClicked() { heard.add("clicked"); }
            public void onAdClosed() { heard.add("closed"); }
            public void onAdFailedToLoad(int errorCode) { heard.add("failed " + errorCode); }
        });
        space.loadAd();
        ShadowLooper.idleMainLooper();
        return space;
    }

    @Test
    public void winsShowsAndReports() {
        BeiZiStandIn.price("space1", 120);
        WorkerDispatcher space = load(80);
        space.showAd(activity);
        BeiZiStandIn.click();
        BeiZiStandIn.close();
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), heard);
        assertEquals(Arrays.asList("space1 120.0"), BeiZiStandIn.wins);
        assertTrue(BeiZiStandIn.events.contains(
                "uuid1 win channel=DALRILOR appId=app1 spaceId=space1 winPrice=120.0 highestLossPrice=80.0"));
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void outbidReportsLoss() {
        BeiZiStandIn.price("space1", 50);
        load(80);
        assertEquals(Arrays.asList("failed " + WorkerDispatcher.OUTBID), heard);
        assertEquals(Arrays.asList("space1 80.0 1"), BeiZiStandIn.losses);
        assertTrue(BeiZiStandIn.events.contains(
                "uuid1 loss channel=DALRILOR appId=app1 spaceId=space1 winPrice=80.0 lossReason=1"));
    }

    @Test
    public void loadErrorReachesTheApp() {
        BeiZiStandIn.fail("space1", 40020);
        load(0);
        assertEquals(Arrays.asList("failed 40020"), heard);
        assertTrue(BeiZiStandIn.events.contains("uuid1 error 40020 channel=DALRILOR appId=app1 spaceId=space1"));
    }
}
