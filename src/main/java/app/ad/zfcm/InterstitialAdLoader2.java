/*
 * Loads an interstitial ad through the ad SDK and shows it either as soon as it is ready or after
 * a winning bid. initSdk creates the SDK ad object, attaches interstitialListener and starts the
 * load. onAdReady stores the ready ad in adInfo2, which show() depends on, and runs the provider's
 * channel check. It then either shows the ad at once or hands the task to the provider when
 * showing is deferred. For AdTypeMarker providers it also reports the SDK bid price. The other
 * listener callbacks record events on adInfo and forward SDK events to adCallback.
 */
package app.ad.zfcm;

import android.app.Activity;
import android.view.ViewGroup;

import com.daldeto.ad.ad.bean.ZFInterstitialAdInfo;
import com.daldeto.ad.ad.impl.ZFInterstitialAd;
import com.daldeto.ad.ad.listener.ZFInterstitialAdListener;
import com.daldeto.ad.ad.utils.ZFAdUtil;
import com.daldeto.ad.exception.ZFAdError;

import bidding.AdTypeMarker;
import ad.base.BaseViewAdTask;
import listener.RewardAdListener;
import log.AdLog;
import model.AdInfo2;

public class InterstitialAdLoader2 extends BaseViewAdTask {
    /**
     * Optional; every use checks it for null, so a null callback only silences the forwarded
     * events.
     */
    public RewardAdListener adCallback;
    public ZFInterstitialAd interstitialAd;
    /**
     * Set only in onAdReady, so it stays null until the SDK reports a ready ad; show() called
     * before that reports failure 107.
     */
    public ZFInterstitialAdInfo adInfo2;
    /**
     * Filled in onAdReady for AdTypeMarker providers, either from the SDK or as -1 when no SDK
     * object exists.
     */
    public int bidPrice;


    public InterstitialAdLoader2(Activity activity, String entryAdTag, String adScenesId, String manName, ViewGroup container
            , String optimizeAlgo, AdInfo2 adInfo2, RewardAdListener adCallback) {
        super(activity, entryAdTag, adScenesId, manName, container, optimizeAlgo, adInfo2);


        this.adCallback = adCallback;
    }

    @Override
    public void showAd() {
        // Only signals readiness through the callback; the actual display happens in show().
        if (adCallback != null)
            adCallback.onRewardReady(adInfo);
    }

    @Override
    public boolean initSdk() {
        // Each call builds a new SDK object, replacing any earlier one; the listener is attached
        // before loadZFAd so load results reach interstitialListener.
        interstitialAd = new ZFInterstitialAd(activity);
        interstitialAd.setZFAdId(adInfo.getAdId());
        interstitialAd.setZFAdListener(interstitialListener);
        interstitialAd.loadZFAd();
        // Returns true unconditionally; load failures arrive later through onAdFailed, not through
        // this return value.
        return true;
    }

    @Override
    public InterstitialAdLoader2 call(boolean win, int price, int secondPrice) {
        if (win) {
            activity.runOnUiThread(() -> show());
        }
        return this;
    }

    @Override
    public InterstitialAdLoader2 show() {
        // A non-null adInfo2 means onAdReady has run; otherwise the base class is told of failure
        // 107.
        if (adInfo2 != null) {
            boolean isLoadSuccess = ZFAdUtil.showInterstitialAd(activity, adInfo2);
            AdLog.e();
            new StringBuilder().append("load success ").append(isLoadSuccess);
        } else {
            reportFailure(107, "ad invalid");
        }
        return this;
    }

    /**
     * As an instance field initializer it is assigned during construction, so it is already
     * non-null when initSdk attaches it.
     */
    public final ZFInterstitialAdListener interstitialListener = new ZFInterstitialAdListener() {

        @Override
        public void onAdClick(ZFInterstitialAdInfo interstitialAdInfo) {
            AdLog.e();
            adInfo.recordEvent("3", System.currentTimeMillis());
            if (adCallback != null) {
                adCallback.onRewardShow(adInfo);
            }
        }

        @Override
        public void onAdClose(ZFInterstitialAdInfo interstitialAdInfo) {
            if (adCallback != null) {
                adCallback.onRewardClick(adInfo);
            }
        }

        @Override
        public void onAdExpose(ZFInterstitialAdInfo interstitialAdInfo) {
            AdLog.e();
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (adCallback != null) {
                adCallback.onRewardClose(adInfo);
            }
        }

        @Override
        public void onAdFailed(ZFAdError zfAdError) {
            // For code 5 and message "timeout" this builds "error: code:5 msg:timeout", which goes
            // to the callback with an empty first argument rather than through reportFailure.
            String msg = "error: code:" + zfAdError.errorCode() + " msg:" + zfAdError.errorMsg();
            AdLog.e();
            new StringBuilder().append("onAdFailed: ").append(msg);
            if (adCallback != null) {
                adCallback.onError("", zfAdError.errorCode(), msg);
            }

        }

        @Override
        public void onAdReceive(ZFInterstitialAdInfo zfInterstitialAdInfo) {
            AdLog.e();
        }

        @Override
        public void onAdClick(ZFInterstitialAdInfo zfInterstitialAdInfo, String s) {
            AdLog.e();
            new StringBuilder().append("广告点击:").append(s);
            adInfo.recordEvent("3", System.currentTimeMillis());
            if (adCallback != null) {
                adCallback.onRewardShow(adInfo);
            }
        }

        @Override
        public void onAdReady(ZFInterstitialAdInfo zfInterstitialAdInfo) {
            AdLog.e();
            // Stored before the show below, because show() reads adInfo2 and would otherwise
            // report failure 107.
            InterstitialAdLoader2.this.adInfo2 = zfInterstitialAdInfo;
            adInfo.recordEvent("22", System.currentTimeMillis());
            // The callback notification and the show-or-defer step run only when the provider
            // accepts the channel; the bid update further down runs either way.
            if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                if (adCallback != null)
                    adCallback.onRewardVerify(adInfo);
                // With deferShow false the ad is shown at once; with true the task goes to
                // provider.notifyError and waits.
                if (adInfo.deferShow == false) {
                    InterstitialAdLoader2.this.show();
                } else {
                    provider.notifyError(InterstitialAdLoader2.this);
                }
            }
            // The bid price is reported only for AdTypeMarker providers, independent of the
            // channel check result.
            if(provider instanceof AdTypeMarker){
                if(interstitialAd != null){
                    bidPrice = interstitialAd.getZFBidPrice();
                }else{
                    // -1 marks that there was no SDK object to read a price from.
                    bidPrice = -1;
                }
                provider.updateChannel(bidPrice,sourceId,adInfo,InterstitialAdLoader2.this);
            }
        }
    };


}
