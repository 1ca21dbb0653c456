/*
 * Connects an ad SDK to the BaseAdAdapter framework through the AnythinkSdkInfo and
 * AnythinkInitializer helpers, in the same shape as F1. The identity getters read from
 * AnythinkSdkInfo. The ad-type methods cast the callback to a listener and drive a TopOn adapter
 * class, and each method that builds an adapter calls setup(loader), initChannel() and start() in
 * that order. initChannel checks that the SDK class can be loaded, logs the app id, starts the SDK
 * with the app id and secret key from the AdInfo2, then stores the SDK version on it.
 */
package com.belvovik.sdk.sdk.model.f10;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;

import ad.BaseAdLoader;

import model.AdInfo2;

import ad.base.BaseAdAdapter;

import ads.topon.TopOnInterstitialAd;
import ads.topon.TopOnNativeFlowAd;
import ads.topon.TopOnRewardAd;
import ads.topon.TopOnSplashAd;

import anythink.init.AnythinkInitializer;
import anythink.init.AnythinkSdkInfo;

import callback.AdLoadCallback;

import listener.BannerAdListener2;
import listener.FlowAdListener;
import listener.FullScreenAdListener;
import listener.InterstitialAdListener2;
import listener.RewardAdListener;

public class F10 extends BaseAdAdapter {

    /**
     * The channel string is AnythinkSdkInfo.getMinorVersion(), and getSdkName below returns
     * getMajorVersion(); both are passed into each TopOn adapter constructor in this class.
     */
    @Override
    public String getChannel() {
        // 获取当前SDK的厂商渠道
        return AnythinkSdkInfo.getMinorVersion();
    }

    @Override
    public String getPackageName() {
        // 获取当前SDK的包名
        return AnythinkSdkInfo.getSdkPackageName();
    }

    @Override
    public String getSdkName() {
        // 获取当前SDK代号
        return AnythinkSdkInfo.getMajorVersion();
    }

    @Override
    public String getVersion() {
        // 获取当前SDK的版本号
        return AnythinkSdkInfo.getSdkVersion();
    }

    @Override
    public void _flowAd(BaseAdLoader loader, Activity activity, ViewGroup container, String placementId, final AdInfo2 info, AdLoadCallback callback) throws Throwable {
        FlowAdListener l_c = null;
        // A null callback reaches TopOnNativeFlowAd as a null listener; a callback that is not a
        // FlowAdListener throws ClassCastException.
        if(null != callback) {
            l_c = (FlowAdListener) callback;
        }
        TopOnNativeFlowAd adapter = new TopOnNativeFlowAd(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, info, l_c);
        adapter.setup(loader);
        adapter.initChannel(); adapter.start();
    }

    @Override
    public void _rewardAd(BaseAdLoader loader, Activity activity, ViewGroup container, String placementId, AdInfo2 info, final AdLoadCallback callback) throws Throwable {
        // The reward path expects the callback to implement BannerAdListener2.
        BannerAdListener2 l_c = null;
        if(null != callback) {
            l_c = (BannerAdListener2) callback;
        }
        TopOnRewardAd adapter=new TopOnRewardAd(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, info, l_c);
        adapter.setup(loader);
        adapter.initChannel(); adapter.start();
    }

    public  void  fullScreenVideoAd(BaseAdLoader loader, Activity activity, ViewGroup container, String placementId, AdInfo2 info, AdLoadCallback callback){
        InterstitialAdListener2 l_c = null;
        // A callback that is not an InterstitialAdListener2 makes this method throw
        // ClassCastException.
        if(null != callback) {
            l_c = (InterstitialAdListener2) callback;
        }

    }
    @Override
    public void _interstitialAd(BaseAdLoader loader, Activity activity, ViewGroup container, String placementId, AdInfo2 info, AdLoadCallback callback) throws Throwable {
        RewardAdListener l_c = null;
        // The interstitial path expects the callback to implement RewardAdListener.
        if(null != callback){ l_c = (RewardAdListener) callback; }
        TopOnInterstitialAd adapter=new TopOnInterstitialAd(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, info, l_c);
        adapter.setup(loader);
        adapter.initChannel(); adapter.start();
    }



    @Override
    public void _splashAd(BaseAdLoader loader, Activity activity, ViewGroup container, String placementId, AdInfo2 info, final AdLoadCallback callback) throws Throwable {
        FullScreenAdListener l_c = null;
        // The splash path expects a FullScreenAdListener.
        if(null != callback){ l_c = (FullScreenAdListener) callback; }

        TopOnSplashAd adapter=new TopOnSplashAd(activity, getSdkName(), getChannel(), getPackageName(), container, placementId, info, l_c);
        adapter.setup(loader);
        adapter.initChannel(); adapter.start();
    }

    @Override
    public void initChannel(Activity activity, String appid, AdInfo2 info) throws Throwable {

        //这里的代码只是为了判断是否存在该类，如果不存在就会抛出异常
        String k_s = String.format("%s.%s", AnythinkSdkInfo.getSdkPackageName(), AnythinkSdkInfo.getApiClassName());
        // A ClassNotFoundException here stops initChannel before the log line, the SDK init and
        // the version recording.
        Class.forName(k_s);

        // Logs through LogUtils.error, with the version string as the first argument and a message
        // holding the appid argument and the checked class name.
        LogUtils.error(AnythinkSdkInfo.getVersionString(),"appID:"+appid+" "+k_s);
        //这里再对应调用该sdk的API方法
        AnythinkInitializer.init(activity, info.getAppId(), info.getSecretKey());

        // Set only after AnythinkInitializer.init returns without throwing.
        info.setSdkVersion(AnythinkSdkInfo.getSdkVersion());
    }
}
