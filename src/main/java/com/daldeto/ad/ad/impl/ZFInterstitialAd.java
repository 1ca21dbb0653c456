/*
 * Interstitial ad settings held on top of BaseAd: close-button placement, whether the ad can be
 * cancelled, and a close-button timer handler. Callers set flags such as setCloseViewTop or
 * setCancelable before loading, and the getters expose them. setZFAdId and loadZFAd add nothing
 * and simply pass through to BaseAd.
 */
package com.daldeto.ad.ad.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.daldeto.ad.ad.BaseAd;
import com.daldeto.ad.ad.listener.ZFInterstitialAdListener;

/**
 * @Package: com.daldeto.ad.ad.impl
 * @Description: 插屏广告
 */
public class ZFInterstitialAd extends BaseAd<ZFInterstitialAdListener>{

    private boolean mIsCloseViewTop;
    /**
     * 点击插屏外，是否可取消展示插屏，默认是不可以
     */
    private boolean mIsOutsideCancel;

    private long mCloseTime;//关闭按钮显示时间
    /**
     * The handler is bound to the main looper, so anything posted through getCloseHandler runs on
     * the UI thread whichever thread built the ad.
     */
    private Handler mCloseHandler = new Handler(Looper.getMainLooper());
    /**
     * 是否可取消展示插屏，默认是可以的，调用 {@link #setCancelable(boolean)} 设置
     */
    private boolean mCancelable = true;
    public ZFInterstitialAd(Activity activity) {
        super(activity);
    }

    public ZFInterstitialAd(Activity activity, boolean isAsyncLoadingAd) {
        super(activity, isAsyncLoadingAd);
    }

    public ZFInterstitialAd(Fragment fragment) {
        // A detached fragment yields a null activity here, and that null is handed to the Activity
        // constructor.
        this(fragment.getActivity());
    }

    public void setCanceledOnTouchOutside(boolean isCancel){

    }

    @Override
    public void setZFAdListener(ZFInterstitialAdListener listener) {
        this.mAdListener = listener;
    }

    public void setCloseViewTop(){
        // This is one-way: once set, isCloseViewTop stays true for the life of the object.
        this.mIsCloseViewTop = true;
    }

    public void setCloseTime(long time){

    }

    public boolean isCloseViewTop(){
        return mIsCloseViewTop;
    }

    public Handler getCloseHandler(){
        return mCloseHandler;
    }

    public long getCloseTime(){
        return mCloseTime;
    }

    /**
     * Nothing in this class assigns this field, so it keeps its default of false.
     */
    public boolean isOutsideCancel(){
        return mIsOutsideCancel;
    }

    public boolean isCancelable(){
        return mCancelable;
    }

    public void setCancelable(boolean cancelable){
        this.mCancelable = cancelable;
    }

    @Override
    public void setZFAdId(String adId) {
        super.setZFAdId(adId);
    }

    @Override
    public void loadZFAd() {
        super.loadZFAd();
    }
}
