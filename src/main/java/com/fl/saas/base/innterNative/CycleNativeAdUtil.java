package com.fl.saas.base.innterNative;

import android.app.Activity;

import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeAdView;
import com.fl.saas.api.mixNative.NativeMaterial;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.common.util.ViewHelper;

/**
 * 轮播广告：为轮播的信息流广告建一个容器并渲染进去
 */
public class CycleNativeAdUtil {

    public static NativeAdView getCycleView(Activity activity, NativeAd ad, AdParams params, NativePrepareInfo info) {
        if (activity == null || ad == null) {
            return null;
        }
        NativeAdView view = new NativeAdView(activity);
        NativeMaterial material = ad.getAdMaterial();
        if (material != null && material.getAdMediaView() != null) {
            view.addView(material.getAdMediaView(), ViewHelper.getMatchParent());
        }
        ad.setNativeAdParams(params);
        ad.renderAdContainer(view, null);
        return view;
    }
}
