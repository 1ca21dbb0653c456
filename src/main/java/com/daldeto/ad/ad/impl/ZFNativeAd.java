/*
 * Native ad that adds a requested ad count, limited to 0 to 3 with a default of 1, plus an
 * in-function flag. loadZFAd(adId, count) stores the id and count before starting the inherited
 * load. Out-of-range counts are silently ignored and the previous count is kept.
 */
package com.daldeto.ad.ad.impl;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.daldeto.ad.ad.BaseAd;
import com.daldeto.ad.ad.listener.ZFNativeAdListener;

/**
 * @Package: com.daldeto.ad.ad.impl
 * @Description: Zf Native Ad
 */
public final class ZFNativeAd extends BaseAd<ZFNativeAdListener> {
    private int mNativeAdCount = 1;//默认为1（0~3）

    private boolean mInFunctionAd = false;

    public ZFNativeAd(Fragment fragment) {
        this(fragment.getActivity());
    }

    public ZFNativeAd(Activity activity) {
        super(activity);
    }

    public ZFNativeAd(Activity activity, boolean isAsyncLoadingAd) {
        super(activity, isAsyncLoadingAd);
    }

    @Override
    public void setZFAdId(String adId) {
        super.setZFAdId(adId);
    }

    /**
     * For example, passing 5 or -1 leaves the count at its current value, such as the default 1.
     */
    public void setNativeAdCount(int nativeAdCount){
        //广告条数限制在 0~3
        if((nativeAdCount >= 0 && nativeAdCount <= 3))
            this.mNativeAdCount = nativeAdCount;
    }

    public void setInFunctionAd(boolean isInFunctionAd){
        this.mInFunctionAd = isInFunctionAd;
    }

    public int getNativeAdCount(){
        return mNativeAdCount;
    }

    public boolean isInFunctionAd(){
        return mInFunctionAd;
    }

    /**
     * @param nativeAdCount 要加载的广告数量 0-3
     */
    public void loadZFAd(String adId,int nativeAdCount) {
        super.setZFAdId(adId);
        //广告条数限制在 0~3
        if(nativeAdCount >= 0 && nativeAdCount <= 3)
            this.mNativeAdCount = nativeAdCount;
        super.loadZFAd();
    }

    @Override
    public void loadZFAd() {
        super.loadZFAd();
    }

    @Override
    public void setZFAdListener(ZFNativeAdListener listener) {
        super.setZFAdListener(listener);
    }

}
