/*
 * Lazily created singleton that holds one interstitial ad info for a later show, plus an async ad
 * object for release. setAdInfo stores the ad, showZFInterstitialAd shows it once on a live
 * activity and then drops it, and release forwards to the async ad's releaseAd.
 */
package com.daldeto.ad.ad.utils;

import android.app.Activity;

import com.daldeto.ad.ad.bean.ZFInterstitialAdInfo;
import com.daldeto.ad.ad.impl.ZFInterstitialAsyncAd;
import com.daldeto.ad.util.ALog;

/**
 * 插屏广告显示
 */
public class ZFInterstitialAdUtils {

    private ZFInterstitialAdUtils() {
    }

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    private static volatile ZFInterstitialAdUtils mUtils;

    // 内部持有引用
    private ZFInterstitialAdInfo mAdInfo;
    private ZFInterstitialAsyncAd mAd;

    public static ZFInterstitialAdUtils getInstance() {

        if (mUtils == null) {
            synchronized (ZFInterstitialAdUtils.class) {
                if (mUtils == null) {
                    mUtils = new ZFInterstitialAdUtils();
                }
            }
        }
        return mUtils;
    }

    /**
     * mAd is kept after releaseAd, and mAdInfo is untouched.
     */
    public void release() {
        if (mAd != null) {
            mAd.releaseAd();
        }
    }

    public static boolean isAdInfoEmpty() {

        return getInstance().mAdInfo == null;
    }

    public static boolean isAdInfoRelease() {
        // Precondition: call only when isAdInfoEmpty is false, since a null ad info throws here.
        return getInstance().mAdInfo.hasShown()
                || getInstance().mAdInfo.hasExpired();
    }


    public boolean showZFInterstitialAd(Activity activity) {


        if (activity == null || activity.isFinishing()) {
            return false;
        }

        // Null, shown or expired ad info fails and is logged by the private check.
        if (!checkInterstitialAd(mAdInfo)) {
            return false;
        }

        mAdInfo.showInterstitial(activity);
        // Cleared after showing, so a second call returns false until setAdInfo supplies a new ad.
        mAdInfo = null;
        return true;
    }


    public void setAd(ZFInterstitialAsyncAd ad) {
        this.mAd = ad;
    }


    public void setAdInfo(ZFInterstitialAdInfo adInfo) {
        this.mAdInfo = adInfo;
    }

    /**
     * Same rule as ZFAdUtil.checkInterstitialAd, but it logs each rejection.
     */
    private static boolean checkInterstitialAd(ZFInterstitialAdInfo adInfo) {

        if (adInfo != null
                && !adInfo.hasShown()
                && !adInfo.hasExpired()) {
            return true;
        }

        // empty, expired or hasShown
        ALog.d(TAG, "同一条广告不能重复曝光，(一次load只能show一次)");
        return false;
    }

    private static final String TAG = "AdUtil";

}
