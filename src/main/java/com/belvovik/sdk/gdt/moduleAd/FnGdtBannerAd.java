/*
 * Wraps a banner ad that is built by reflection from the library package given at construction.
 * The constructor wraps the caller's listener in a proxy that stands in for the library's banner
 * listener. init then creates the banner view once, passing the activity, the ad id and that
 * proxy. exec reports onRequest and starts loading, but only after init has run. show does
 * nothing, and destroy releases the view so that a later init creates a new one.
 */
package com.belvovik.sdk.gdt.moduleAd;

import android.app.Activity;

import com.belvovik.sdk.gdt.listener.FnUnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.lang.reflect.InvocationTargetException;

public class FnGdtBannerAd extends ModuleAdBase<FnGdtBannerAd> {
    private String packageName;
    private String thirdAdsId;
    private Activity context;
    /**
     * banner广告对象
     */
    public UnifiedBannerView banner;
    private FnUnifiedBannerADListener fnUnifiedBannerADListener;
    private UnifiedBannerADListener invoker;

    private FnGdtBannerAd() {
    }

    public FnGdtBannerAd(Activity context, String packageName, String thirdAdsId, FnUnifiedBannerADListener fnUnifiedBannerADListener) {
        this.context = context;
        this.packageName = packageName;
        this.thirdAdsId = thirdAdsId;
        this.fnUnifiedBannerADListener = fnUnifiedBannerADListener;
        // The proxy sends each library callback to the method of fnUnifiedBannerADListener with
        // the same name. With a null listener the proxy is still created, but it drops every call.
        invoker = (UnifiedBannerADListener) new Invoker<FnUnifiedBannerADListener>().getInstance(UnifiedBannerADListener.class, fnUnifiedBannerADListener);
    }

    /**
     * 释放数据
     */
    public void destroy() {
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }

    /**
     * 请求广告
     *
     * @return FnGdtBannerAd
     */
    @Override
    public FnGdtBannerAd exec() {
        // Before init the banner is null, so this neither loads nor notifies the listener.
        if (null != banner) {
            if (null != fnUnifiedBannerADListener) {
                fnUnifiedBannerADListener.onRequest();
            }
            banner.loadAD();
        }
        return this;
    }

    @Override
    public FnGdtBannerAd show() {
        return this;
    }

    @Override
    public FnGdtBannerAd init() throws NoSuchMethodException, ClassNotFoundException, IllegalAccessException, InvocationTargetException, InstantiationException {
        if (null == banner) {
            // The class name is packageName plus ".banner2.UnifiedBannerView"; for com.qq.e.ads
            // this gives com.qq.e.ads.banner2.UnifiedBannerView. The null check keeps the first
            // view when init is called again.
            banner = (UnifiedBannerView) getInstanceConstructor(String.format("%s.%s", packageName, "banner2.UnifiedBannerView"), Activity.class, String.class, UnifiedBannerADListener.class).newInstance(context, thirdAdsId, invoker);
        }
        return this;
    }
}
