package com.anythink.basead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.basead.nativead.NativeAdWrapper;
import com.anythink.basead.ui.guidetoclickv2.GuideClickViewManager;
import com.anythink.basead.ui.guidetoclickv2.HintTextG2CV2View;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.TopOnStandIn;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.qumeng.advlib.__remote__.core.QumengStandIn;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.QMConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** TopOn, as host, hands NativeAdWrapper its Qumeng ad and view, and GuideClickViewManager its ad page. */
@RunWith(RobolectricTestRunner.class)
public class TopOnHostTest {
    final List<String> heard = new ArrayList<>();

    @Test
    public void aQumengAdWrappedAsATopOnNativeAdReachesTheNativeListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AiClkAdManager.getInstance().init(new QMConfig.Builder().build(activity));
        TopOnStandIn.qumengNative("topon-native", NativeAdWrapper.class.getName(), "qm-feed");
        QumengStandIn.price("qm-feed", 180);
        ATNative loader = new ATNative(activity, "topon-native", record(ATNativeNetworkListener.class));
        loader.makeAdRequest();
        ShadowLooper.idleMainLooper();
        assertEquals(180, loader.checkAdStatus().getATTopAdInfo().getEcpm(), 0);

        NativeAd ad = loader.getNativeAd(new ATShowConfig.Builder().build());
        ad.setNativeEventListener(record(ATNativeEventExListener.class));
        ATNativeView view = new ATNativeView(activity);
        ad.renderAdContainer(view, null);
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -2));
        ShadowLooper.idleMainLooper();
        QumengStandIn.click();
        QumengStandIn.complete();
        QumengStandIn.close();
        assertEquals(List.of("onNativeAdLoaded", "onAdImpressed", "onAdVideoStart", "onAdClicked", "onAdVideoEnd"), heard);
        assertEquals(1, view.getChildCount());
        assertNull(view.getParent());
    }

    @Test
    public void aClickGuideRunsOnAnInterstitialPageAndIsReportedWhenItCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TopOnStandIn.clickGuide("topon-inter", GuideClickViewManager.class.getName(), 4);
        ATInterstitial interstitial = new ATInterstitial(activity, "topon-inter");
        interstitial.setAdListener(record(ATInterstitialExListener.class));
        interstitial.load();
        ShadowLooper.idleMainLooper();
        interstitial.show(activity, new ATShowConfig.Builder().build());
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup page = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        View guide = page.getChildAt(page.getChildCount() - 1);
        assertTrue(guide instanceof HintTextG2CV2View);
        assertEquals(View.VISIBLE, page.getChildAt(1).getVisibility());

        TopOnStandIn.close();
        assertEquals(List.of("onInterstitialAdLoaded", "onInterstitialAdShow", "onInterstitialAdClose"), heard);
        assertEquals(List.of("topon-inter 3 4"), TopOnStandIn.guideShows());
        assertNull(page.getParent());
    }

    <T> T record(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            heard.add(method.getName());
            return null;
        }));
    }
}
