package com.fl.saas.base.adapter.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fl.saas.api.mixNative.NativeMaterial;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.base.innterNative.BaseNativeAd;
import com.fl.saas.base.widget.AdInfo;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.common.util.ViewHelper;

/**
 * 我方接口广告的信息流形式：由SDK渲染（模板），展示在业务方的NativeAdView中
 */
public class YdApiNativeAd extends BaseNativeAd<YdApiAdapter> {

    public YdApiNativeAd(@NonNull Context context, @NonNull YdApiAdapter ad) {
        super(context, ad);
    }

    @Override
    public void init(@NonNull YdApiAdapter ad) {
        setEcpmMapper(() -> ad.getAdSource().getAdvPrice());
        setAdInfoMapper(new AdInfoMapper() {
            @Override
            public AdInfo getAdInfo() {
                return AdInfo.create(ad.getAdSource().adv_id, ad.getAdSource().tagid);
            }

            @Override
            public AdSource getSource() {
                return ad.getAdSource();
            }
        });
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public void render(YdApiAdapter ad, NativePrepareInfo prepareInfo) {
        getNativeAdView().removeAllViews();
        ad.show(getNativeAdView(), ViewHelper.getMatchParent());
    }

    @Override
    public NativeMaterial createNativeMaterial(@NonNull YdApiAdapter ad) {
        return () -> null;
    }
}
