/*
 * Splash ad that wraps the host container and holds skip-button settings: a custom view, corner
 * placement, a top-of-layout flag, a skip time with a floor of 5 * 1000, and an immersive flag.
 * Callers set these before calling loadZFAd, or pass the id to loadZFAd(adId), which stores it
 * first. The constructors differ: only the Activity-only path, also reached by the (activity,
 * container) form, clears the inherited isLoadLocation flag. onDestroyed drops the container
 * reference after BaseAd's teardown.
 */
package com.daldeto.ad.ad.impl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.daldeto.ad.ad.BaseAd;
import com.daldeto.ad.ad.listener.ZFSplashAdListener;
import com.daldeto.ad.view.RootTouchViewGroup;

/**
 * @Package: com.daldeto.ad.ad.impl
 * @Description: 开屏闪屏类型广告
 */
public final class ZFSplashAd extends BaseAd<ZFSplashAdListener> {
    /**
     * The default equals the minimum that getSkipTime enforces.
     */
    private long mSkipTime = 5000L;
    private View mSkipView;
    private SkipGravity mSkipGravity = SkipGravity.RIGHT_BOTTOM;
    private boolean mIsSkipViewTop;
    private RelativeLayout mContainer;
    private boolean mIsImmersive;

    public ZFSplashAd(Activity activity) {
        super(activity);
        // Set after super() so that it replaces whatever value BaseAd gave the flag; the Fragment
        // and three-argument constructors skip this step.
        isLoadLocation = false;
    }

    public ZFSplashAd(Activity activity, ViewGroup container) {
        this(activity);
        initContainer(container);
    }

    public ZFSplashAd(Activity activity, ViewGroup container, boolean isSyncLoadingAd) {
        super(activity,isSyncLoadingAd);
        initContainer(container);
    }

    public ZFSplashAd(Fragment fragment, ViewGroup container) {
        super(fragment.getActivity());
        initContainer(container);
    }

    /**
     * The container must be non-null. A RootTouchViewGroup filling it with MATCH_PARENT (-1) is
     * added on each call.
     */
    private void initContainer(ViewGroup container){
        mContainer = new RootTouchViewGroup(container.getContext());
        container.addView(mContainer,new ViewGroup.LayoutParams(-1,-1));
    }

    public RelativeLayout getContainer(){
        return mContainer != null ? mContainer : null;
    }

    public SkipGravity getSkipGravity() {
        return mSkipGravity;
    }

    public long getSkipTime() {
        // The getter writes the clamp back into the field. After setSkipTime(3000), both this call
        // and the stored field give 5000, while 8000 is returned unchanged.
        if (mSkipTime < 5 * 1000) {
            mSkipTime = 5 * 1000;
        }
        return mSkipTime;
    }

    public View getSkipView() {
        return mSkipView;
    }

    public boolean isImmersive(){
        return mIsImmersive;
    }

    public boolean isSkipViewTop() {
        return mIsSkipViewTop;
    }

    /**
     * 传入广告ID
     * @param adId
     */
    public void loadZFAd(String adId) {
        // The id is stored before the load starts.
        super.setZFAdId(adId);
        super.loadZFAd();
    }

    @Override
    public void loadZFAd() {
        super.loadZFAd();
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Only the reference is cleared; the wrapper remains a child of the host container.
        if(mContainer != null)
            mContainer = null;
    }

    public void setImmersive(boolean isImmersive){
        this.mIsImmersive = isImmersive;
    }

    public void setSkipTime(long skipTime) {
        this.mSkipTime = skipTime;
    }

    /**
     * The same floor applies here, because the time is only clamped when getSkipTime is read.
     */
    public void setSkipView(View view, long skipTime) {
        this.mSkipView = view;
        this.mSkipTime = skipTime;
    }

    public void setSkipViewGravity(SkipGravity gravity) {
        this.mSkipGravity = gravity;
    }

    public void setSkipViewToTop() {
        this.mIsSkipViewTop = true;
    }

    @Override
    public void setZFAdId(String adId) {
        super.setZFAdId(adId);
    }

    @Override
    public void setZFAdListener(ZFSplashAdListener listener) {
        super.setZFAdListener(listener);
    }


    /**
     * The corner where the skip view is placed; RIGHT_BOTTOM is the default.
     */
    public enum SkipGravity {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }
}
