/*
 * Wraps an interstitial ad built by reflection under the given package. The constructor turns the
 * caller's listener into a proxy for the library's interstitial listener. init creates the ad
 * object with the activity, the ad id and that proxy; exec loads it and show displays it. When
 * init has not run, or destroy has cleared the object, exec and show report adApiError instead.
 */
package com.belvovik.sdk.gdt.moduleAd;

import android.app.Activity;

import com.belvovik.sdk.gdt.listener.FnUnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;

import java.lang.reflect.InvocationTargetException;

public class FnGdtInterstitialAd extends ModuleAdBase<FnGdtInterstitialAd> {
    private FnUnifiedInterstitialADListener fnUnifiedInterstitialADListener;
    private UnifiedInterstitialADListener invoker;
    private String packageName = "";
    private String thirdAdsId;

    private Activity context;
    public UnifiedInterstitialAD unifiedInterstitialAD;

    /**
     * Private, so every instance comes from the public constructor and gets its listener proxy.
     */
    private FnGdtInterstitialAd() {
    }

    /**
     * 保存插屏广告参数并创建回调代理
     */
    public FnGdtInterstitialAd(Activity context, String packageName, String thirdAdsId, FnUnifiedInterstitialADListener fnUnifiedInterstitialADListener) {
        this.context = context;
        this.packageName = packageName;
        this.thirdAdsId = thirdAdsId;
        this.fnUnifiedInterstitialADListener = fnUnifiedInterstitialADListener;
        invoker = (UnifiedInterstitialADListener) new Invoker<FnUnifiedInterstitialADListener>().getInstance(UnifiedInterstitialADListener.class, fnUnifiedInterstitialADListener);
    }

    public void destroy() {
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
            unifiedInterstitialAD = null;
        }
    }

    /**
     * 发起广告请求
     */
    @Override
    public FnGdtInterstitialAd exec() {
        if (null != unifiedInterstitialAD) {
            if (null != fnUnifiedInterstitialADListener) {
                fnUnifiedInterstitialADListener.onRequest();
            }
            // The listener's onRequest is called before loadAD starts, so it comes before any load
            // callbacks the proxy forwards.
            unifiedInterstitialAD.loadAD();
        } else {
            if (null != fnUnifiedInterstitialADListener) {
                fnUnifiedInterstitialADListener.adApiError();
            }
        }
        return this;
    }

    /**
     * 展示插屏广告
     */
    @Override
    public FnGdtInterstitialAd show() {
        if (null != unifiedInterstitialAD) {
            unifiedInterstitialAD.show();
        } else {
            if (null != fnUnifiedInterstitialADListener) {
                fnUnifiedInterstitialADListener.adApiError();
            }
        }
        return this;
    }

    @Override
    public FnGdtInterstitialAd init() throws NoSuchMethodException, ClassNotFoundException, IllegalAccessException, InvocationTargetException, InstantiationException {
        // There is no null check here, unlike the banner class, so each call creates a new ad
        // object and overwrites the field.
        unifiedInterstitialAD = (UnifiedInterstitialAD) getInstanceConstructor(String.format("%s.%s", packageName, "interstitial2.UnifiedInterstitialAD"), Activity.class, String.class, UnifiedInterstitialADListener.class).newInstance(context, thirdAdsId, invoker);
        return this;
    }

}
