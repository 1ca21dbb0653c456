/*
 * Wraps a splash ad built by reflection under the given package, with fetching and showing split
 * into two calls. init reports onRequest to the caller, then builds the ad object from the
 * activity, the ad id, a proxy wrapping the caller's listener and a final int argument of 0. exec
 * fetches the ad without showing it, and show then places it in the activity's content view.
 * Before init, exec and show do nothing.
 */
package com.belvovik.sdk.gdt.moduleAd;

import android.app.Activity;
import android.content.Context;

import com.belvovik.sdk.gdt.listener.FnGdtSplashADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class FnGdtSplashAd extends ModuleAdBase<FnGdtSplashAd> {
    private static final String TAG = FnGdtSplashAd.class.getName();
    private String packageName = "";
    private String thirdAdsId = "";
    private Activity context;
    private FnGdtSplashADListener fnSplashAdListener;
    private SplashADListener invoker;
    public SplashAD splashAD;

    private FnGdtSplashAd() {
    }

    public FnGdtSplashAd(Activity context, String packageName, String thirdAdsId, FnGdtSplashADListener fnSplashAdListener) {
        this.packageName = packageName;
        this.context = context;
        this.thirdAdsId = thirdAdsId;
        this.fnSplashAdListener = fnSplashAdListener;
        invoker = (SplashADListener) new Invoker<FnGdtSplashADListener>().getInstance(SplashADListener.class, fnSplashAdListener);
    }

    @Override
    public FnGdtSplashAd init() throws NoSuchMethodException, ClassNotFoundException, IllegalAccessException, InvocationTargetException, InstantiationException {
        Constructor<?> constructor = getInstanceConstructor(String.format("%s.%s", packageName, "splash.SplashAD"), Context.class, String.class, SplashADListener.class, int.class);
        // Here onRequest fires when the object is created, before any fetch; in the other ad
        // classes exec reports it instead.
        if (null != fnSplashAdListener) {
            fnSplashAdListener.onRequest();
        }
        // Each init builds a new ad object and replaces any earlier one.
        splashAD = (SplashAD) constructor.newInstance(context, thirdAdsId, invoker, 0);
        return this;
    }

    @Override
    public FnGdtSplashAd exec() {
        if (null != splashAD) {
            splashAD.fetchAdOnly();
        }
        return this;
    }

    @Override
    public FnGdtSplashAd show() {
        if (null != splashAD) {
            // android.R.id.content is the root view that holds the activity's layout, so the ad is
            // shown there.
            splashAD.showAd(context.findViewById(android.R.id.content));
        }
        return this;
    }
}
