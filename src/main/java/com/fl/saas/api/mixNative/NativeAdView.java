package com.fl.saas.api.mixNative;

import android.content.Context;

import com.fl.saas.common.widget.VisibilityLayout;

/**
 * 信息流广告的根容器
 */
public class NativeAdView extends VisibilityLayout {

    public NativeAdView(Context context) {
        super(context);
    }
}
