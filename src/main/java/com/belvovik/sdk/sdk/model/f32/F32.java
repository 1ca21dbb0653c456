package com.belvovik.sdk.sdk.model.f32;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.belroto.views.JjSdk;

import ad.BaseAdLoader;

import adapter.PreInitializable;

import ad.base.BaseAdAdapter;

import app.incentive.IncentiveAdPresenter;

import jajepayconfig.BelrotoSdkInfo;

import callback.AdLoadCallback;

import listener.BannerAdListener2;

import model.AdInfo2;

public final class F32 extends BaseAdAdapter implements PreInitializable {

    @Override
    public void _rewardAd (BaseAdLoader adLoader, Activity activity,
                           ViewGroup container,
                           String placementId, AdInfo2 adInfo,
                           AdLoadCallback callback) throws Throwable {

        BannerAdListener2 fullScreenAdListener =
                callback != null ? ((BannerAdListener2) callback) : null;
        IncentiveAdPresenter adAd = new IncentiveAdPresenter(activity, getSdkName(), getChannel(),
                getPackageName(), container, placementId, adInfo, fullScreenAdListener);
        adAd.attachLoader(adLoader);
        adAd.setup().request();
    }

    @Override
    public void initChannel (Activity activity, String placementId,
                             AdInfo2 adInfo) throws Throwable {

        String className = String.format("%s.%s", BelrotoSdkInfo.packageName(), BelrotoSdkInfo.className());
        Class.forName(className); //确认 SDK 类存在，缺失时抛出异常
        JjSdk.init(activity, placementId);
        adInfo.setVersion(BelrotoSdkInfo.version());
    }

    @Override
    public String getChannel () {
        return BelrotoSdkInfo.channel();
    }

    @Override
    public String getPackageName () {
        return BelrotoSdkInfo.packageName();
    }

    @Override
    public String getSdkName () {
        return BelrotoSdkInfo.packageName();
    }

    @Override
    public String getVersion () {
        return BelrotoSdkInfo.version();
    }

    public void preInit(Context context, String placementId) throws Throwable {

        String className = String.format("%s.%s", BelrotoSdkInfo.packageName(), BelrotoSdkInfo.className());
        Class.forName(className); //确认 SDK 类存在，缺失时抛出异常
        JjSdk.init(context, placementId);
    }
}
