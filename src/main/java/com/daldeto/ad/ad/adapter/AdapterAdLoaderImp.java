package com.daldeto.ad.ad.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.widget.ImageView;

import com.daldeto.ad.AdTouchBinder;
import com.daldeto.ad.ClickReportInfo;
import com.daldeto.ad.ad.AdListener;
import com.daldeto.ad.ad.BaseAd;
import com.daldeto.ad.ad.bean.ZFAdInfo;
import com.daldeto.ad.ad.impl.ZFBannerAd;
import com.daldeto.ad.ad.impl.ZFInterstitialAd;
import com.daldeto.ad.ad.impl.ZFNativeAd;
import com.daldeto.ad.ad.impl.ZFSplashAd;
import com.daldeto.ad.ad.utils.ZFAdUtil;
import com.daldeto.ad.api.ApiManager;
import com.daldeto.ad.api.bean.PosInfoBean;
import com.daldeto.ad.exception.ZFAdError;
import com.daldeto.ad.util.ALog;
import com.daldeto.ad.util.ClickShakeListener;
import com.daldeto.ad.view.RootTouchViewGroup;

public abstract class AdapterAdLoaderImp<V extends ZFAdInfo, Y extends AdListener<V>, T extends BaseAd<Y>> implements AdapterAdLoader<T> {
    protected String TAG = getClass().getSimpleName();


    private int mCallBackFlag = 0;

    protected T mAd;
    protected PosInfoBean mPosInfo;
    protected V mAdInfo;
    protected AdapterAdLoaderCallback mAdLoaderCallback;

    private boolean mIsActResume = true;
    private boolean mIsClickReport, mIsDisplayReport;
    protected boolean mIsReleased;
    protected boolean mIsClick;
    protected boolean mIsAccelerationClick;
    private boolean mIsClosed;
    private ClickShakeListener mClickShakeListener;
    // 关闭按钮图标（Base64 编码的图片）
    public static String mCloseBitmap64 = "iVBORw0KGgoAAAANSUhEUgAAADwAAAA8CAMAAAANIilAAAAAmVBMVEUAAAAiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiIiJv+HxmAAAAMnRSTlMA9fz58dJHPTEiHBbu6uTcWlROASsm6ODOxQqVi4FxQTo3DwbWy7Sdd2tkNRO+uGARqh+5EbcAAAFkSURBVEjH7dPbcoIwFIXhoCAeUPCMZ8FDtdJq8/4PV1nRyUzZYRsvesV/l1l8M5oBUVVl0coNN6K8QTzzycGXUjrl+lqTMthRSyRz7ZfYqCbvtakpmyjN2HhIjs0gH92twfZhw7ZhvrjQCW3rZosSpS/UPcNOYQ1toYOmybZEWb5D6gZsD5bVXWhtHd6ijdKjgp2MBV/jr94wtvgH9cN+8afwuje2tmigL3fr6gu01QlswFjyRZ72tbXVCK+rbRE08aFYaHyi9o0C4LDzju1K1d5ejyfymdextb2cOYt3dAu23hBnpTMbO31YIdbQ8e1l21Z2gIPSh/RVGz4tOhGasbU+DlrPUmuLVkrPWdvZw0Y4cJq3Wn/Ny60Hey0MS14rKz9xoPS3WWextia9M9ibsmd6HS6wHmmdHrS11j/Y1rSE/sATC2qrPyynHWqa3YeTEKz2qKV19HDPpXrpeE1RVfVP/QKVdFHisUY+5QAAAABJRU5ErkJggg==";
    private int mAcceleration;

    private Handler mAccelerationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (!mIsClick && mClickShakeListener != null) {
                    mClickShakeListener.start();
                    if (mClickShakeListener.isClick(mAcceleration)) {
                        mClickShakeListener.stop();
                        removeCallbacksAndMessages(null);
                        adAccelerationClick();
                    } else {
                        mAccelerationHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                    return;
                }
                removeCallbacksAndMessages(null);
            } catch (Throwable ed) {

            }
        }
    };

    private void adAccelerationClick() {
        ALog.i(AdapterAdLoaderImp.this.getClass().getSimpleName(), "super click");
        mIsAccelerationClick = true;
        adClick();
    }


    public void accelerationClick(int acceleration) {
        ALog.innerD("ClickShakeListener", "acc....." + acceleration);
        if (acceleration == -1 || mIsClick) {
            return;
        }
        if (mClickShakeListener == null) {
            mClickShakeListener = ClickShakeListener.getInstance();
        }
        this.mAcceleration = acceleration;
        mAccelerationHandler.sendEmptyMessage(1);


    }

    public V createAdInfo() {
        return null;
    }

    public V getAdInfo() {
        return mAdInfo;
    }

    public void startRequestAd(PosInfoBean posInfoBean, final AdapterAdLoaderCallback bwtAdLoaderCallback) {

    }

    // 加载结果只回调一次；回调对象为空时同样计为已回调
    public final void handleAdLoaderCallback(boolean success) {
        try {
            if (mCallBackFlag <= 0) {
                if (mAdLoaderCallback == null) {
                    mCallBackFlag++;
                    return;
                }
                if (success) {
                    mAdLoaderCallback.onLoadAdObjectSucceed(mPosInfo);
                } else {
                    mAdLoaderCallback.onLoadAdObjectFailed(mPosInfo);
                }
                mCallBackFlag++;
            }
        } catch (Throwable ignored) {
        }
    }


    @Override
    public void loadAdObject(PosInfoBean posInfoBean, AdapterAdLoaderCallback bwtAdLoaderCallback) {
        this.mPosInfo = posInfoBean;
        this.mAdLoaderCallback = bwtAdLoaderCallback;
        mAdInfo = createAdInfo();
        mPosInfo.setReqId(mAd.createReqId());
        startRequestAd(posInfoBean, bwtAdLoaderCallback);

    }


    @Override
    public void showAdObject() {
        if (mAd != null && getContext() != null && !mIsReleased) {
            if (checkRenderView()) {
                renderView();
            }
        }
    }

    // 返回false时showAdObject不调用renderView
    public boolean checkRenderView() {
        return true;
    }

    public void renderView() {
        try {
            if (mAd instanceof ZFNativeAd) {
                new StringBuilder().append("renderView: ").append(mPosInfo.getCountdown());
                ZFAdUtil.setCountdown(mPosInfo.getCountdown());
            }
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void onResumed() {
        ALog.d("mCloseHandler", "onResumed: ");
        mIsActResume = true;
    }

    @Override
    public void onPaused() {
        ALog.d("mCloseHandler", "onPaused: ");
        mIsActResume = false;
    }

    @Override
    public void shakeClick() {
        try {
            if (mAd instanceof ZFSplashAd
                    || mAd instanceof ZFInterstitialAd
                    || mAd instanceof ZFNativeAd
            ) {
                adClick();
            }
        } catch (Throwable throwable) {

        }
    }

    public Context getContext() {
        if (mAd != null) {
            return mAd.getContext();
        }
        return null;
    }

    @Override
    public void setAd(T bwtAd) {
        this.mAd = bwtAd;
    }


    public void onAdFailedListener(ZFAdError bwtAdError) {
        try {
            if (hasAdListener()) {
                mAd.getAdListener().onAdFailed(bwtAdError);
            }
            if (bwtAdError != null && bwtAdError.errorCode() == 302) {
                ApiManager.reportError("20002", mPosInfo.getThirdPosId());
            }
        } catch (Throwable ignored) {
        }
    }

    public void onAdReadyListener() {
        try {
            if (hasAdListener()) {
                mAd.getAdListener().onAdReady(mAdInfo);
            }
        } catch (Throwable ignored) {
        }
    }

    public void onAdReceiveListener() {
        try {
            ALog.innerD(TAG, "广告请求成功" + hasAdListener());
            if (hasAdListener()) {
                mAd.getAdListener().onAdReceive(mAdInfo);
            }
        } catch (Throwable ignored) {
        }
    }

    public void onAdExposeListener() {
        ALog.d(TAG, "开始曝光回调" + hasAdListener() + "---" + mIsDisplayReport);
        if (hasAdListener() && !mIsDisplayReport) {
            mIsDisplayReport = true;
            ALog.d(TAG, "曝光回调调用");
            mAd.getAdListener().onAdExpose(mAdInfo);
        }
    }

    public void onAdClickListener() {
        try {
            clickCoordinatesReport();
            if (hasAdListener() && !mIsClickReport) {
                mIsClickReport = true;
                mAd.getAdListener().onAdClick(mAdInfo);

            }
        } catch (Throwable ignored) {
        }
    }

    public void onAdCloseListener() {
        try {
            if (hasAdListener()) {
                mAd.getAdListener().onAdClose(mAdInfo);
            }
        } catch (Throwable ignored) {
        }
    }

    public void clickCoordinatesReport(RootTouchViewGroup childAt, String type) {
        try {
            ClickReportInfo clickReportInfo = new ClickReportInfo();
            clickReportInfo.type = type;
            if (childAt != null) {
                clickReportInfo.sizeText = childAt.sizeText;
                clickReportInfo.rawTouchPoint = childAt.rawTouchPoint;
                clickReportInfo.localTouchPoint = childAt.localTouchPoint;
                ApiManager.clickCoordinatesReport(
                        clickReportInfo.type,
                        clickReportInfo.sizeText,
                        clickReportInfo.rawTouchPoint,
                        clickReportInfo.localTouchPoint
                );
            }
        } catch (Throwable throwable) {
        }
    }

    public void clickCoordinatesReport() {
        try {
            if (mAd instanceof ZFBannerAd) {
                clickCoordinatesReport((RootTouchViewGroup) ((ZFBannerAd) mAd).getContainer(), "banner");
            } else if (mAd instanceof ZFSplashAd) {
                clickCoordinatesReport((RootTouchViewGroup) ((ZFSplashAd) mAd).getContainer(), "splash");
            } else if (mAd instanceof ZFNativeAd) {
                RootTouchViewGroup touchViewGroup = AdTouchBinder.getTouchViewGroup(mPosInfo.getThirdPosId());
                clickCoordinatesReport(touchViewGroup, touchViewGroup != null && touchViewGroup.touchIntercept ? "interstitial" : "native");

            }
        } catch (Throwable throwable) {
        }
    }


    public boolean hasAdListener() {
        return mAd != null && mAd.getAdListener() != null;
    }

    public void setCloseViewIcon(ImageView imageView) {
        try {
            byte[] bitmapArray = Base64.decode(mCloseBitmap64, Base64.DEFAULT);
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length));
        } catch (Throwable ee) {
        }
    }

    public void adClick() {
        mIsClick = true;
        onAdClickListener();
    }

    public void adClose() {
        adClose(true);
    }

    public void adClose(boolean callListener) {
        try {
            if (!mIsClosed) {
                mIsClosed = true;
                if (callListener) {
                    onAdCloseListener();
                }
                runAdClose();
                mAd.release();

            }
        } catch (Throwable ignored) {
        }
    }

    public void runAdClose() {
    }

    public boolean isShowAd() {
        boolean isShow = (mAd != null && (mAd.isShow() || (mCallShow && !mAd.isShow())));
        mCallShow = true;
        return isShow;
    }

    protected boolean mCallShow = false;


    public boolean isActResume() {
        return mIsActResume;
    }


    public boolean isReleased() {
        return mIsReleased;
    }

    @Override
    public void release() {
        ALog.d("release", mPosInfo + "releaserelease");
        if (mPosInfo != null) {
            AdTouchBinder.release(mPosInfo.getThirdPosId());
        }
        mIsReleased = true;
        mAd = null;
        mPosInfo = null;
        mAdLoaderCallback = null;
        removeHandler();
    }


    public void removeHandler() {
        ALog.i(AdapterAdLoaderImp.this.getClass().getSimpleName(), "super release");
        if (mClickShakeListener != null) {
            mClickShakeListener.stop();
        }
        if (mAccelerationHandler != null) {
            mAccelerationHandler.removeCallbacksAndMessages(null);
            mAccelerationHandler = null;
        }
    }
}
