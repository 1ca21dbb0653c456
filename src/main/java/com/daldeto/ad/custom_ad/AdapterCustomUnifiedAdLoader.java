/*
 * Loads unified, native-style custom ads whose views the host app supplies. createAdInfo returns
 * an info object whose four-argument bind forwards to bindAdView, and renderView fills it with the
 * ad data, then reports onADLoaded. bindAdView sets click listeners that report adClick and
 * schedules one exposure check after 400 ms; H5 jumps are reported as onAdClick with their URL.
 */
package com.daldeto.ad.custom_ad;

import android.content.Context;
import android.view.View;

import com.daldeto.ad.ZFUnifiedADContainer;
import com.daldeto.ad.ad.adapter.AdapterCustomAdLoader;
import com.daldeto.ad.ad.bean.ZFUnifiedAdInfo;
import com.daldeto.ad.ad.impl.ZFUnifiedAD;
import com.daldeto.ad.ad.listener.ZFUnifiedADListener;

import java.util.List;

public class AdapterCustomUnifiedAdLoader extends AdapterCustomAdLoader<ZFUnifiedAdInfo, ZFUnifiedADListener, ZFUnifiedAD> {
    private CustomBwtUnifiedAdInfo mUnifiedAdInfo;
    /**
     * Makes exposure reportable at most once per loader, however many times views are bound.
     */
    private boolean isExpose = false;

    @Override
    public void renderView() {
        super.renderView();
        if (mUnifiedAdInfo != null) {
            mUnifiedAdInfo.setAdObject(mAdObject);
        }
        if (mAd != null && mAd.getAdListener() != null) {
            mAd.getAdListener().onADLoaded(getAdInfo());
        }
    }

    @Override
    public void skipH5Listener(String url) {
        super.skipH5Listener(url);
        if (mAd != null && mAd.getAdListener() != null) {
            mAd.getAdListener().onAdClick(getAdInfo(), url);
        }
    }

    @Override
    public ZFUnifiedAdInfo createAdInfo() {
        mUnifiedAdInfo = new CustomBwtUnifiedAdInfo(mPosInfo, this) {
            @Override
            public void bindZFAdToView(Context context, ZFUnifiedADContainer container,
                                       List<View> clickableChildrenViews, List<View> otherClickableViews) {
                // Only the clickable children are bound; the other clickable views are passed on
                // as null.
                bindAdView(context, container, clickableChildrenViews, null);
            }
        };
        return mUnifiedAdInfo;
    }

    public void bindAdView(Context context, ZFUnifiedADContainer container, List<View> clickAbleViews, List<View> clickViews) {
        // Binding is skipped after release, before ad data arrives, or without a container.
        if (mIsReleased || mAdObject == null || container == null) {
            return;
        }
        if (clickAbleViews != null && clickAbleViews.size() > 0) {
            for (View view : clickAbleViews) {
                if (view != null) {
                    view.setOnClickListener(new AdClickListener());
                }
            }
        }

        if (clickViews != null && clickViews.size() > 0) {
            for (View view : clickViews) {
                if (view != null) {
                    view.setOnClickListener(new AdClickListener());
                }
            }
        }
        //添加曝光监听
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked once, 400 ms after binding; if neither condition holds then, this bind
                // reports no exposure and does not retry.
                if (container.getChangeCount() > 0 || container.isRectVisible()) {
                    if (!isExpose) {
                        isExpose = true;
                        onAdExposeListener();//信息流广告曝光
                    }
                }
            }
        }, 400);
    }

    public class AdClickListener implements View.OnClickListener {

        /**
         * The private constructor means only the enclosing loader creates these listeners.
         */
        private AdClickListener() {
        }

        @Override
        public void onClick(View v) {
            adClick();
        }
    }
}
