package com.daldeto.ad.ad.adapter;

import android.text.TextUtils;

import com.daldeto.ad.ad.AdListener;
import com.daldeto.ad.ad.BaseAd;
import com.daldeto.ad.ad.bean.ZFAdInfo;
import com.daldeto.ad.ad.impl.ZFBannerAd;
import com.daldeto.ad.ad.impl.ZFFuctionService;
import com.daldeto.ad.ad.impl.ZFInterstitialAd;
import com.daldeto.ad.ad.impl.ZFNativeAd;
import com.daldeto.ad.ad.impl.ZFSplashAd;
import com.daldeto.ad.api.FunctionConfig;
import com.daldeto.ad.api.bean.PosInfoBean;
import com.daldeto.ad.custom_ad.CustomReport;
import com.daldeto.ad.custom_ad.http.CustomAdPosInfoManger;
import com.daldeto.ad.custom_ad.http.CustomAdPosResult;
import com.daldeto.ad.custom_ad.http.CustomRequestCallback;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.h5.AdSdkH5Helper;
import com.daldeto.ad.image.ImageLoaderImp;

/**
 * 直客/渠道广告的加载：向渠道服务器请求广告，点击后跳转 deeplink 或落地页
 */
public abstract class AdapterCustomAdLoader<V extends ZFAdInfo, Y extends AdListener<V>, T extends BaseAd<Y>> extends AdapterAdLoaderImp<V, Y, T> {
    protected CustomAdPosResult mAdObject;
    protected ImageLoaderImp mImageLoader;
    protected CustomReport mReport;

    @Override
    public void startRequestAd(PosInfoBean posInfoBean, AdapterAdLoaderCallback bwtAdLoaderCallback) {
        mImageLoader = new ImageLoaderImp(getContext(), TAG);
        CustomRequestCallback callback = new CustomRequestCallback() {
            @Override
            public void onFailed(ZFAdError zmAdError) {
                zmAdError.log();
                handleAdLoaderCallback(false);
            }

            @Override
            public void onSucceed(CustomAdPosResult adPosResult) {
                if (isReleased()) {
                    return;
                }
                mAdObject = adPosResult;
                mReport = new CustomReport(adPosResult);
                mAdObject.setPostId(posInfoBean.getThirdPosId());
                mAdObject.setChannelName(posInfoBean.getPosPlatform());
                mAdObject.setShowSecondarySureDialog(FunctionConfig.instance().isShowSecondarySureDialog(posInfoBean.getPosPlatform()));
                mAd.setBidPrice(mAdObject.getBidPrice());
                readyAdView();
                onAdReceiveListener();
                handleAdLoaderCallback(true);
            }
        };
        if (mAd instanceof ZFNativeAd && ((ZFNativeAd) mAd).isInFunctionAd()) {
            CustomAdPosInfoManger.instance().requestInFunctionAdPosInfo(posInfoBean.getPosPlatform(), callback);
        } else if (mAd instanceof ZFFuctionService) {
            CustomAdPosInfoManger.instance().requestOutFunctionAdPosInfo(posInfoBean, mAd.getScenes(), new CustomRequestCallback() {
                @Override
                public void onFailed(ZFAdError zmAdError) {
                    callback.onFailed(zmAdError);
                }

                @Override
                public void onSucceed(CustomAdPosResult adPosResult) {
                    adPosResult.setOutFunction(true);
                    callback.onSucceed(adPosResult);
                }
            });
        } else {
            CustomAdPosInfoManger.instance().requestAdPosInfo(posInfoBean, getAdType(), mAd.getScenes(), callback);
        }
    }

    private int getAdType() {
        if (mAd instanceof ZFSplashAd) {
            return CustomAdPosInfoManger.TYPE_SPLASH;
        } else if (mAd instanceof ZFBannerAd) {
            return CustomAdPosInfoManger.TYPE_BANNER;
        } else if (mAd instanceof ZFInterstitialAd) {
            return CustomAdPosInfoManger.TYPE_INTERSTITIAL;
        }
        return CustomAdPosInfoManger.TYPE_NATIVE;
    }

    /** 广告数据到达后准备广告 view */
    public void readyAdView() {
    }

    /** 曝光：上报展示；广告允许摇一摇时开始监听 */
    @Override
    public void onAdExposeListener() {
        super.onAdExposeListener();
        if (mAdObject == null || isReleased()) {
            return;
        }
        mReport.displayReport();
        accelerationClick(mAdObject.getAcceleration() > 0 ? mAdObject.getAcceleration() : -1);
    }

    /** 点击：有 deeplink 先拉起应用，否则打开落地页 */
    @Override
    public void adClick() {
        super.adClick();
        if (mAdObject == null) {
            return;
        }
        mReport.clickReport(null);
        if (!TextUtils.isEmpty(mAdObject.getDeeplink())) {
            mReport.deepLinkReport();
            AdSdkH5Helper.skipDeeplink(getContext(), mAdObject.getDeeplink(), mAdObject.getPkg(),
                    mAdObject.isShowSecondarySureDialog(), new AdSdkH5Helper.DialogCallback() {
                        @Override
                        public void sure() {
                            mReport.deepLinkSuccessReport();
                            deeplinkSuccess();
                        }

                        @Override
                        public void cancel() {
                            mReport.deepLinkFailReport();
                            skipAd();
                        }
                    });
        } else {
            skipAd();
        }
    }

    public void skipAd() {
        if (AdSdkH5Helper.skipH5(getContext(), mAdObject)) {
            skipH5Listener(getJumpUrl());
        }
    }

    /** 已跳转落地页 */
    public void skipH5Listener(String url) {
    }

    public String getJumpUrl() {
        return mAdObject != null ? mAdObject.getJumpPage() : null;
    }

    public void deeplinkSuccess() {
    }
}
