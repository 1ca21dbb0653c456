/*
 * Plugs one ad SDK into the BaseAdAdapter framework. The identity getters read the channel,
 * package, name and version from SdkInfo, and each ad-type method hands the request to a matching
 * adapter class. Every ad method casts the callback to a listener type, constructs the adapter
 * with the SDK identity and request data, then calls setup(loader), initChannel() and start() in
 * that order. initChannel performs the SDK setup: it confirms the SDK class is loadable, starts
 * AdSdk with an HRConfig, and records the SDK version on the AdInfo2.
 */
package com.belvovik.sdk.sdk.model.f1;

import android.app.Activity;
import android.view.ViewGroup;

import cn.haorui.sdk.core.AdSdk;
import cn.haorui.sdk.core.HRConfig;

import com.belvovik.sdk.config.BelvoVikConfig;

import ad.BaseAdLoader;

import model.AdInfo2;

import ad.base.BaseAdAdapter;

import app.ad.adapter.FullScreenVideoAdAdapter;
import app.ad.adapter.InterstitialAdAdapter;
import app.ad.adapter.RecyclerMixAdAdapter;
import app.ad.adapter.RewardAdAdapter;
import app.ad.adapter.SplashAdAdapter;

import callback.AdLoadCallback;

import listener.BannerAdListener2;
import listener.FlowAdListener;
import listener.FullScreenAdListener;
import listener.InterstitialAdListener2;
import listener.RewardAdListener;

import sdk.info2.SdkInfo;

public class F1 extends BaseAdAdapter {

    @Override
    public String getChannel() {
        // 获取当前SDK的厂商渠道
        return SdkInfo.getSdkChannel();
    }

    @Override
    public String getPackageName() {
        // 获取当前SDK的包名
        return SdkInfo.getPackageName();
    }

    @Override
    public String getSdkName() {
        // 获取当前SDK代号
        return SdkInfo.getSdkType();
    }

    @Override
    public String getVersion() {
        // 获取当前SDK的版本号
        return SdkInfo.getSdkVersion();
    }

    @Override
    public void _flowAd(BaseAdLoader loader, Activity activity, ViewGroup container, String placementId, final AdInfo2 info, AdLoadCallback callback) throws Throwable {
        FlowAdListener l_c = null;
        // A null callback leaves the listener null and the adapter is still built and started; a
        // callback of another type throws ClassCastException before any adapter exists.
        if(null != callback) {
            l_c = (FlowAdListener) callback;
        }
        RecyclerMixAdAdapter adapter = new RecyclerMixAdAdapter(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, info, l_c);
        adapter.setup(loader);
        adapter.initChannel(); adapter.start();
    }

    @Override
    public void _rewardAd(BaseAdLoader loader, Activity activity, ViewGroup container, String placementId, AdInfo2 info, final AdLoadCallback callback) throws Throwable {
        // The reward path expects the callback to implement BannerAdListener2; any other type
        // throws ClassCastException here.
        BannerAdListener2 l_c = null;
        if(null != callback) {
            l_c = (BannerAdListener2) callback;
        }
        RewardAdAdapter adapter = new RewardAdAdapter(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, info, l_c);
        adapter.setup(loader);
        adapter.initChannel(); adapter.start();
    }

    public  void  fullScreenVideoAd(BaseAdLoader loader, Activity activity, ViewGroup container, String placementId, AdInfo2 info, AdLoadCallback callback){
        // The full-screen video path expects an InterstitialAdListener2.
        InterstitialAdListener2 l_c = null;
        if(null != callback) {
            l_c = (InterstitialAdListener2) callback;
        }
        FullScreenVideoAdAdapter adapter = new FullScreenVideoAdAdapter(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, info, l_c);
        adapter.setup(loader);
        adapter.initChannel(); adapter.start();
    }
    @Override
    public void _interstitialAd(BaseAdLoader loader, Activity activity, ViewGroup container, String placementId, AdInfo2 info, AdLoadCallback callback) throws Throwable {
        // The interstitial path expects the callback to implement RewardAdListener.
        RewardAdListener l_c = null;
        if(null != callback){ l_c = (RewardAdListener) callback; }

        InterstitialAdAdapter adapter = new InterstitialAdAdapter(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, info, l_c);
        adapter.setup(loader);
        adapter.initChannel(); adapter.start();
    }



    @Override
    public void _splashAd(BaseAdLoader loader, Activity activity, ViewGroup container, String placementId, AdInfo2 info, final AdLoadCallback callback) throws Throwable {
        // The splash path expects a FullScreenAdListener.
        FullScreenAdListener l_c = null;
        if(null != callback){ l_c = (FullScreenAdListener) callback; }

        SplashAdAdapter adapter = new SplashAdAdapter(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, info, l_c);
        adapter.setup(loader);
        adapter.initChannel(); adapter.start();
    }

    @Override
    public void initChannel(Activity activity, String appid, AdInfo2 info) throws Throwable {

        //这里的代码只是为了判断是否存在该类，如果不存在就会抛出异常
        String k_s = String.format("%s.%s", SdkInfo.getPackageName(), SdkInfo.getSdkName());
        // Throws ClassNotFoundException when the class built from the package and SDK name cannot
        // be loaded, which ends initChannel before AdSdk.init runs and before the version is
        // recorded.
        Class.forName(k_s);


        //这里再对应调用该sdk的API方法
        BelvoVikConfig k_config = BelvoVikConfig.config();
        // Debug defaults to true and is turned off only when a BelvoVikConfig exists and its
        // sdkDebug() returns false.
        boolean k_sdk_debug = true;
        if(null != k_config){ k_sdk_debug = k_config.sdkDebug(); }

        // The app id handed to AdSdk comes from info.getAppId(), and downloadConfirm is fixed at
        // 1.
        AdSdk.init(activity, new HRConfig.Builder().appId(info.getAppId()).enableDebug(k_sdk_debug).downloadConfirm(1).setWxAppid("YOUR_WECHAT_APP_ID").build());

        // Reached only after AdSdk.init returns without throwing, so a version on info means
        // initialization got this far.
        info.setSdkVersion(SdkInfo.getSdkVersion());
    }
}
