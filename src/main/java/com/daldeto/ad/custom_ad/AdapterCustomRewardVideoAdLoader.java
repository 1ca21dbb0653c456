/*
 * Plays a custom rewarded video ad in a separate activity, with the CustomAdManager singleton
 * holding the state the loader and the activity share. readyAdView publishes the ad object to the
 * manager and reports error -1 when there is no video URL. renderView, if the ad may be shown and
 * has a URL, installs the event callback and then starts VideoPlayActivity. Close and error
 * callbacks also release the loader, which resets the manager.
 */
package com.daldeto.ad.custom_ad;

import android.content.Intent;
import android.text.TextUtils;

import com.daldeto.ad.ad.adapter.AdapterCustomAdLoader;
import com.daldeto.ad.ad.bean.BasicBwtAdInfoIpl;
import com.daldeto.ad.ad.bean.ZFAdInfo;
import com.daldeto.ad.ad.impl.ZFRewardVideoAd;
import com.daldeto.ad.ad.listener.ZFRewardVideoAdListener;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.h5.VideoPlayActivity;
import com.daldeto.ad.AdCallback;
import com.daldeto.ad.CustomAdManager;

public class AdapterCustomRewardVideoAdLoader extends AdapterCustomAdLoader<ZFAdInfo, ZFRewardVideoAdListener, ZFRewardVideoAd> {

    @Override
    public void readyAdView() {
        try {
            // The ad object is published before the check, so the manager holds it even when the
            // ad is then reported as failed.
            CustomAdManager.getInstance().setAdPosResult(mAdObject);

            if (mAdObject == null || mAdObject.video == null || TextUtils.isEmpty(mAdObject.video.url)) {
                onAdFailedListener(new ZFAdError(-1, "video is null"));
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void release() {
        super.release();

        // Clears the shared manager so the next ad does not pick up this one's object or callback.
        CustomAdManager.getInstance().reset();
    }

    @Override
    public ZFAdInfo createAdInfo() {
        return new BasicBwtAdInfoIpl(mPosInfo, this);
    }

    @Override
    public void renderView() {
        super.renderView();

        try {

            if (!isShowAd()) return;

            if (mAdObject != null && mAdObject.video != null && !TextUtils.isEmpty(mAdObject.video.url)) {
                // The callback is installed before the activity starts, so the activity can report
                // click, exposure and reward back here.
                setRewardCallback();

                Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
        } catch (Throwable e) {

        }

    }

    private void setRewardCallback() {
        CustomAdManager.getInstance().setCallback(new AdCallback() {
            @Override
            public void onAdClick() {
                adClick();
            }

            @Override
            public void onAdClose() {
                // Closing or failing ends this ad run by releasing the loader, which also resets
                // the manager.
                onAdCloseListener();

                release();
            }

            @Override
            public void onAdError(ZFAdError zfAdError) {
                onAdFailedListener(zfAdError);

                release();
            }

            @Override
            public void onAdExpose() {
                onAdExposeListener();
            }

            @Override
            public void onAdReward() {

                if (mAd != null && mAd.getAdListener() != null) {
                    mAd.getAdListener().onAdReward();
                }
            }
        });
    }

    /**
     * 跳转H5的回调
     */
    @Override
    public void skipH5Listener(String url) {
        super.skipH5Listener(url);

        if (mAd != null && mAd.getAdListener() != null) {
            // On top of the base handling, a jump to H5 is reported to the listener as a click
            // carrying the target URL.
            mAd.getAdListener().onAdClick(getAdInfo(), url);
        }
    }
}
