/*
 * Loads a splash ad into the given container and shows it when it is ready or after a winning bid.
 * initSdk builds the SDK splash object from activity9 and container10 and calls doNoShow before
 * loadZFAd. Display is triggered explicitly through splashAd.showAd() in show(). onAdReady runs
 * the provider's channel check, then shows the ad or defers to the provider, and for view ads
 * reports the SDK bid price. The other callbacks record events on adInfo and forward to the
 * FullScreenAdListener, while SDK errors go to reportFailure.
 */
package app.ad.zfcm;

import android.app.Activity;
import android.view.ViewGroup;

import com.daldeto.ad.ad.bean.ZFAdInfo;
import com.daldeto.ad.ad.impl.ZFSplashAd;
import com.daldeto.ad.ad.listener.ZFSplashAdListener;
import com.daldeto.ad.exception.ZFAdError;

import ad.base.BaseViewAdTask;
import listener.FullScreenAdListener;
import log.AdLog;
import model.AdInfo2;

public class SplashAdLoader2 extends BaseViewAdTask {
    /**
     * May be null; each use checks it first.
     */
    public final FullScreenAdListener adCallback;
    public final ViewGroup container10;
    public ZFSplashAd splashAd;
    /**
     * Same activity passed to the constructor; it builds the SDK object and runs show() on the UI
     * thread in call.
     */
    public Activity activity9;
    public int bidPrice;

    public SplashAdLoader2(Activity activity, String entryAdTag, String adScenesId, String manName,
                           ViewGroup container, String optimizeAlgo, AdInfo2 adInfo2, FullScreenAdListener adCallback) {
        super(activity, entryAdTag, adScenesId, manName, container, optimizeAlgo, adInfo2);


        activity9 = activity;
        this.adCallback = adCallback;
        this.container10 = container;
    }

    @Override
    public void showAd() {
        if (adCallback != null)
        adCallback.onAdReady(adInfo);
    }

    @Override
    public boolean initSdk() {
        splashAd= new ZFSplashAd(activity9,container10);
        splashAd.setZFAdId(adInfo.getAdId());
        splashAd.setZFAdListener(splashListener);
        // Called before loading; the ad is then displayed only through the explicit
        // splashAd.showAd() in show().
        splashAd.doNoShow();
        splashAd.loadZFAd();
        return true;
    }

    @Override
    public SplashAdLoader2 call(boolean win, int price, int secondPrice) {
        // price and secondPrice are not used; a lost bid leaves the splash unshown by this task.
        if (win)
        activity9.runOnUiThread(()->show());
        return this;
    }

    @Override
    public SplashAdLoader2 show() {
        // Needs the SDK object from initSdk and a non-null container; otherwise failure 105 is
        // reported.
        if(splashAd != null && container != null){
            splashAd.showAd();
        }else {
            reportFailure(105, "开屏广告加载失败，无错误码");
        }
        return this;
    }
    public final ZFSplashAdListener splashListener = new ZFSplashAdListener() {
        @Override
        public void onAdClick(ZFAdInfo zfAdInfo) {
            adInfo.recordEvent("3", System.currentTimeMillis());
            if (adCallback != null)
                adCallback.onAdShow(adInfo);
        }

        @Override
        public void onAdClose(ZFAdInfo zfAdInfo) {

            if (adCallback != null)
                adCallback.onAdClick(adInfo);
        }

        @Override
        public void onAdExpose(ZFAdInfo zfAdInfo) {
            AdLog.e();
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (adCallback != null)
                adCallback.onAdClose(adInfo);
        }

        @Override
        public void onAdFailed(ZFAdError zfAdError) {
            // For code 5 and message "timeout" this gives "error: code:5 msg:timeout", passed with
            // the code to reportFailure.
            String msg = "error: code:" + zfAdError.errorCode() + " msg:" + zfAdError.errorMsg();
            AdLog.e();
            new StringBuilder().append("onAdFailed: ").append(msg);
            reportFailure(zfAdError.errorCode(), msg);
        }

        @Override
        public void onAdReceive(ZFAdInfo zfAdInfo) {
            AdLog.e();
        }

        @Override
        public void onAdSkip(ZFAdInfo zfAdInfo) {
            AdLog.e();
            if (adCallback != null)
                adCallback.onAdClick(adInfo);
        }

        // Tick updates are ignored.
        @Override
        public void onAdTick(long l) {

        }

        @Override
        public void onAdReady(ZFAdInfo zfAdInfo) {
            // Runs the listener superclass's own onAdReady before this task's handling.
            super.onAdReady(zfAdInfo);
            AdLog.e();
            adInfo.recordEvent("22", System.currentTimeMillis());
            // The callback notification and the show-or-defer step run only when the provider
            // accepts the channel; deferShow true hands the task to provider.notifyError.
            if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                if (adCallback != null)
                    adCallback.onAdSkip(adInfo);
                if (adInfo.deferShow == false) {
                    SplashAdLoader2.this.show();
                } else {
                    provider.notifyError(SplashAdLoader2.this);
                }
            }
            // Unlike the native loader, updateChannel is called here only when splashAd exists;
            // otherwise bidPrice keeps its previous value, 0 at first, and nothing is reported.
            if(isViewAd()){
                if(splashAd != null){
                    bidPrice = splashAd.getZFBidPrice();
                    AdLog.e();
                    new StringBuilder().append("onAdReady: ").append(bidPrice);
                    provider.updateChannel(bidPrice,sourceId,adInfo,SplashAdLoader2.this);
                }
            }
        }
    };
}
