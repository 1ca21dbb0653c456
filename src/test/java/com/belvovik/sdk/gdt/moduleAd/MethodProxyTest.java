package com.belvovik.sdk.gdt.moduleAd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvovik.sdk.gdt.listener.FnGdtSplashADListener;
import com.qq.e.comm.managers.GdtStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** GDT's callbacks reach an anonymous Fn listener through Invoker/MethodProxy, with their arguments. */
@RunWith(RobolectricTestRunner.class)
public class MethodProxyTest {

    @Test
    public void callbacksReachAnAnonymousListenerWithTheirArguments() throws Exception {
        GdtStandIn.reset();
        GdtStandIn.setFail("gdt-bad", 5004, "no fill");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        FnGdtSplashADListener listener = new FnGdtSplashADListener() {
            @Override public void onRequest() {}
            @Override public void onADDismissed() { heard.add("dismissed"); }
            @Override public void onNoAD(int code, String msg) { heard.add("noAD " + code + " " + msg); }
            @Override public void onADPresent() { heard.add("present"); }
            @Override public void onADClicked() { heard.add("clicked"); }
            @Override public void onADTick(long millisUntilFinished) {}
            @Override public void onADExposure() { heard.add("exposure"); }
            @Override public void onADLoaded(long expireTimestamp) { heard.add("loaded " + (expireTimestamp > System.currentTimeMillis())); }
        };
        FnGdtSplashAd splashAd = new FnGdtSplashAd(activity, "com.qq.e.ads", "gdt-pos", listener).init().exec();
        new FnGdtSplashAd(activity, "com.qq.e.ads", "gdt-bad", listener).init().exec();
        ShadowLooper.idleMainLooper();
        splashAd.show();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded true", "noAD 5004 no fill", "present", "exposure"), heard);
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
