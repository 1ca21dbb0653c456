/*
 * Banner ad that wraps the host container in its own RootTouchViewGroup and keeps banner settings
 * for the inherited BaseAd to use. These settings are a close-button flag and an auto-refresh
 * interval clamped to a fixed range. Every constructor creates the wrapper immediately, so the
 * host ViewGroup gains a child as soon as the ad is built. onDestroyed drops the wrapper reference
 * only after BaseAd has done its own teardown.
 */
package com.daldeto.ad.ad.impl;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.daldeto.ad.ad.BaseAd;
import com.daldeto.ad.ad.listener.ZFBannerAdListener;
import com.daldeto.ad.view.RootTouchViewGroup;

/**
 * @Package: com.daldeto.ad.ad.impl
 * @Description: 横幅banner广告
 */
public class ZFBannerAd extends BaseAd<ZFBannerAdListener> {
    private RelativeLayout mContainer;
    /**
     * 是否显示横幅广告的关闭按钮
     */
    private boolean mShowCloseView;
    /**
     * 自动刷新间隔，为 30 - 120s，小于 30 时为 0
     */
    private int mInterval = 0;

    /**
     * getActivity() returns null before the fragment is attached, and that null is passed on to
     * the Activity constructor.
     */
    public ZFBannerAd(Fragment fragment,ViewGroup container){
        this(fragment.getActivity(),container);
    }

    public ZFBannerAd(Activity activity, ViewGroup container){
        super(activity);
        initContainer(container);
    }

    public ZFBannerAd(Activity activity, ViewGroup container, boolean isAsyncLoadingAd){
        super(activity,isAsyncLoadingAd);
        initContainer(container);
    }

    /**
     * The container must be non-null. Each call adds a new wrapper child that fills the container,
     * since -1 is MATCH_PARENT for both width and height.
     */
    private void initContainer(ViewGroup container){
        mContainer = new RootTouchViewGroup(container.getContext());
        container.addView(mContainer,new ViewGroup.LayoutParams(-1,-1));
    }

    public int getAutoRefreshInterval(){
        return this.mInterval;
    }

    public RelativeLayout getContainer(){
        return mContainer != null ? mContainer : null;
    }


    /**
     * 是否启动显示关闭按钮
     */
    public boolean isShowCloseView(){
        return mShowCloseView;
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Only the field is cleared; the wrapper stays added to the host container.
        if(mContainer != null) {
            mContainer = null;
        }
    }

    /**
     * Values are clamped, so 150 becomes 120, 45 stays 45, and 20 or any negative value becomes 0.
     */
    public void setAutoRefreshInterval(int interval){
        if (interval >= 120) {
            mInterval = 120;
        }else if (interval >= 30) {
            mInterval = interval;
        }else{
            mInterval = 0;
        }
    }

    /**
     * The flag can only be turned on; no method here resets it to false.
     */
    public void showCloseView(){
        mShowCloseView = true;
    }

    @Override
    public void setZFAdListener(ZFBannerAdListener listener) {
        this.mAdListener = listener;
    }
}
