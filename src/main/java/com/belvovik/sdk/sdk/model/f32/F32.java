/*
 * Supports only the reward format for JjSdk and also implements PreInitializable, so the SDK can
 * be set up from a plain Context before any ad is requested. _rewardAd builds an
 * IncentiveAdPresenter and runs setup, initChannel and start on it. initChannel and preInit both
 * check the SDK class, then call JjSdk.init with placementId.
 */
package com.belvovik.sdk.sdk.model.f32;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.belroto.views.JjSdk;

import ad.BaseAdLoader;

import adapter.PreInitializable;

import ad.base.BaseAdAdapter;

import app.incentive.IncentiveAdPresenter;

import app.sdk.info.SdkInfo;

import callback.AdLoadCallback;

import listener.BannerAdListener2;

import model.AdInfo2;

public final class F32 extends BaseAdAdapter implements PreInitializable {

    @Override
    public void _rewardAd (BaseAdLoader adLoader, Activity activity,
                           ViewGroup container,
                           String placementId, AdInfo2 adInfo,
                           AdLoadCallback callback) throws Throwable {

        BannerAdListener2 rewardAdListener =
                callback != null ? ((BannerAdListener2) callback) : null;
        IncentiveAdPresenter adAd = new IncentiveAdPresenter(activity, getSdkName(), getChannel(),
                getPackageName(), container, placementId, adInfo, rewardAdListener);
        adAd.setup(adLoader);
        adAd.initChannel(); adAd.start();
    }

    @Override
    public void initChannel (Activity activity, String placementId,
                             AdInfo2 adInfo) throws Throwable {

        // Same check as preInit: the joined class name must load, or ClassNotFoundException ends
        // the call before JjSdk.init and before any version is set.
        String className = String.format("%s.%s", SdkInfo.getPackageName(), SdkInfo.getSdkName());
        Class.forName(className); //确认 SDK 类存在，缺失时抛出异常
        JjSdk.init(activity, placementId);
        adInfo.setSdkVersion(SdkInfo.getVersionName());
    }

    @Override
    public String getChannel () {
        // The channel reported here is SdkInfo's version code.
        return SdkInfo.getVersionCode();
    }

    @Override
    public String getPackageName () {
        return SdkInfo.getPackageName();
    }

    @Override
    public String getSdkName () {
        // Returns the package name, the same value getPackageName gives.
        return SdkInfo.getPackageName();
    }

    @Override
    public String getVersion () {
        return SdkInfo.getVersionName();
    }

    /**
     * Takes a Context rather than an Activity and, unlike initChannel, records no SDK version on
     * an AdInfo2.
     */
    public void preInit(Context context, String placementId) throws Throwable {

        String className = String.format("%s.%s", SdkInfo.getPackageName(), SdkInfo.getSdkName());
        Class.forName(className); //确认 SDK 类存在，缺失时抛出异常
        JjSdk.init(context, placementId);
    }
}
