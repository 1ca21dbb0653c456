package com.fl.saas.s2s.topon;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeAdView;
import com.fl.saas.api.mixNative.NativeEventListener;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.LogcatUtil;

public class FLTopOnMixNativeAd extends CustomNativeAd {
    private static final String TAG = CommConstant.getClassTag("FL", FLTopOnMixNativeAd.class);

    private final Context mContext;
    private NativeAd nativeAd;
    private NativeAdView nativeAdView;

    public FLTopOnMixNativeAd(Context context, NativeAd ad) {
        mContext = context;
        nativeAd = ad;
        nativeAd.setNativeEventListener(new NativeEventListener() {
            @Override
            public void onAdImpressed(NativeAdView view) {
                notifyAdImpression();
            }

            @Override
            public void onAdClicked(NativeAdView view) {
                notifyAdClicked();
            }

            @Override
            public void onAdClose(NativeAdView view) {
                notifyAdDislikeClick();
            }

            @Override
            public void onAdFailed(NativeAdView view, YdError ydError) {
                LogcatUtil.d(TAG, "onAdFailed:" + ydError);
            }

            @Override
            public void onAdVideoStart(NativeAdView view) {
            }

            @Override
            public void onAdVideoProgress(NativeAdView view, long progress) {
            }

            @Override
            public void onAdVideoEnd(NativeAdView view) {
            }
        });
    }

    @Override
    public boolean isNativeExpress() {
        return nativeAd.isNativeExpress();
    }

    @Override
    public View getAdMediaView(Object... object) {
        if (nativeAdView == null) {
            nativeAdView = new NativeAdView(mContext);
            nativeAd.renderAdContainer(nativeAdView, null);
        }
        return nativeAdView;
    }

    @Override
    public void prepare(View view, ATNativePrepareInfo nativePrepareInfo) {
        NativePrepareInfo prepareInfo = new NativePrepareInfo();
        if (view.getContext() instanceof Activity) {
            prepareInfo.setActivity((Activity) view.getContext());
        } else if (mContext instanceof Activity) {
            prepareInfo.setActivity((Activity) mContext);
        }
        nativeAd.prepare(prepareInfo);
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
