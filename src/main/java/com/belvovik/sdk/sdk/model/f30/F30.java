/*
 * Exposes only the splash format for the BeiZis SDK through BaseAdAdapter. _splashAd casts the
 * callback to FullScreenAdListener, builds a SplashAdapter with identity values from SdkInfo, and
 * runs setup, initChannel and start on it. initChannel checks that the SDK class loads, logs, then
 * initialises BeiZis.
 */
package com.belvovik.sdk.sdk.model.f30;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.dalrilor.fusion.BeiZis;

import ad.BaseAdLoader;

import ad.base.BaseAdAdapter;

import callback.AdLoadCallback;

import listener.FullScreenAdListener;

import splash.SplashAdapter;

import sdk.info.SdkInfo;

import model.AdInfo2;

public final class F30 extends BaseAdAdapter {


    @Override
    public void _splashAd(BaseAdLoader adLoader, Activity activity,
                          ViewGroup container,
                          String placementId, AdInfo2 adInfo,
                          AdLoadCallback callback) throws Throwable {

        FullScreenAdListener splashAdListener =
                callback != null ? ((FullScreenAdListener) callback) : null;
        SplashAdapter adAd = new SplashAdapter(activity,
                getSdkName(), getChannel(), getPackageName(), container,
                placementId, adInfo, splashAdListener);
        adAd.setup(adLoader);
        adAd.initChannel(); adAd.start();
    }

    @Override
    public void initChannel(Activity activity,
                            String placementId, AdInfo2 adInfo) throws Throwable {

        String className = String.format("%s.%s", SdkInfo.getPackageName(), SdkInfo.getSdkName());
        Class.forName(className); //确认 SDK 类存在，缺失时抛出异常
        // The placementId is what BeiZis.init receives as the app id, so it is logged with the
        // checked class name through LogUtils.error.
        LogUtils.error(SdkInfo.getSdkName(), "appID:" + placementId + " " + className);
        BeiZis.init(activity, placementId);
    }

    @Override
    public String getChannel() {
        // The channel reported here is SdkInfo's SDK code, which the splash ad object also
        // receives.
        return SdkInfo.getSdkCode();
    }

    @Override
    public String getPackageName() {
        return SdkInfo.getPackageName();
    }

    @Override
    public String getSdkName() {
        return SdkInfo.getSdkName();
    }

    @Override
    public String getVersion() {
        return SdkInfo.getVersionName();
    }
}
