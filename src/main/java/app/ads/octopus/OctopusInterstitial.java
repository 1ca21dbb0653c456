/*
 * Wraps an Octopus SDK interstitial ad as a BaseViewAdTask. initSdk builds the InterstitialAd
 * bound to the shared listener, and showAd starts the load. The listener's load, show, click,
 * close and failure callbacks record events on adInfo, report to the provider and forward to the
 * RewardAdListener. initSdk must run before showAd, otherwise showAd finds a null ad object and
 * reports failure 105. Once loaded, the ad is either shown at once or, when adInfo.deferShow is
 * set, handed back to the provider, which can later pass the auction result to call() to show it
 * and send a win notice.
 */
package app.ads.octopus;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.octopus.ad.InterstitialAd;
import com.octopus.ad.InterstitialAdListener;

import ad.info.ErrorInfo2;

import device.info.ErrorFormatter;

import listener.RewardAdListener;

import ad.base.BaseViewAdTask;

import model.AdInfo2;

public class OctopusInterstitial extends BaseViewAdTask {

    /**
     * May be null; every forward in the listener and showAd checks it first.
     */
    public RewardAdListener callback;
    public com.octopus.ad.InterstitialAd interstitialAd;
    /**
     * Passed into the InterstitialAd constructor in initSdk; its methods read adInfo, sourceId,
     * provider and interstitialAd from the enclosing task.
     */
    public final InterstitialAdListener listener=new InterstitialAdListener() {
        @Override
        public void onAdClicked() {
            LogUtils.debug(logTag, "onAdClick");
            if (callback != null) {
                callback.onRewardShow(adInfo);
            }
        }

        @Override
        public void onAdClosed() {
            LogUtils.debug(logTag, "onAdClosed");
            if (callback != null) {
                callback.onRewardClick(adInfo);
            }
        }

        @Override
        public void onAdShown() {
            adInfo.recordEvent("2", System.currentTimeMillis());
            LogUtils.debug(logTag, "onAdShown");
            if (callback != null) {
                callback.onRewardClose(adInfo);
            }
        }


        @Override
        public void onAdFailedToLoad(int error) {
            // A load failure is reported with code 107 and the boolean argument true, unlike the
            // false used in showAd when the ad object is missing, then logged and recorded as
            // event "6".
            provider.failWithCallback(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 107, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 123, "onAdFailed"), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("onInterstitialAdLoadError: on ad error, %d, %s", 123, "onAdFailed")));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onAdLoaded() {
            adInfo.recordEvent("22", System.currentTimeMillis());
            // checkChannels gates both the forward and the show-or-defer choice; the price update
            // below runs whether or not it passes.
            if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                if (callback != null) {
                    callback.onRewardVerify(adInfo);
                }
                // With deferShow false the ad shows immediately; with true it stays loaded but
                // unshown and the task goes to provider.notifyError, so showing waits for a later
                // show() or call().
                if (!adInfo.deferShow) {
                    show();
                } else {
                    provider.notifyError(OctopusInterstitial.this);
                }
            }
            // For view ads the SDK's bid price is passed with this task to provider.updateChannel.
            if (isViewAd()) {
                provider.updateChannel(interstitialAd.getPrice(), sourceId, adInfo, OctopusInterstitial.this);
            }
        }

        @Override
        public void onAdCacheLoaded(boolean isAdReady) {
            LogUtils.debug(logTag, "onAdCacheLoaded");
        }
    };

    public OctopusInterstitial(Activity activity, String tag, String pid, String channel, ViewGroup viewGroup, String sourceId, AdInfo2 adInfo, RewardAdListener callback) {
        super(activity, tag, pid, channel, viewGroup, sourceId, adInfo);
        this.callback = callback;
    }

    @Override
    public void showAd() {
        // A null or empty ad id fails fast with code 107 before the SDK object is touched.
        if (TextUtils.isEmpty(adInfo.getAdId())) {
            provider.failWithCallback(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 107, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 107, "adId empty error"), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adInfo.recordEvent("6", System.currentTimeMillis());
            return;
        }

        if(interstitialAd != null) {
            if(callback!=null){
                callback.onRewardReady(adInfo);
            }
            // Set before loadAd; the load result arrives asynchronously through listener.
            interstitialAd.openAdInNativeBrowser(true);
            interstitialAd.loadAd();
        } else {
            // A null ad object means initSdk has not run; this path reports 105 with the boolean
            // argument false.
            provider.failWithCallback(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 105, "ad api object null"), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
    }

    @Override
    public boolean initSdk() {
        // Creates the SDK object without loading it; always returns true.
        interstitialAd = new InterstitialAd(activity, adInfo.getAdId(), listener);
        return true;
    }

    @Override
    public OctopusInterstitial call(boolean win, int price, int secondPrice) {

        // Only a win with an existing ad object shows the ad and sends a win notice; call(true,
        // 350, 200) shows and notifies 350, call(true, 0, 0) shows without a notice, and
        // call(false, ...) just returns this.
        if (interstitialAd != null && win) {
            show();
            if (price > 0) {
                interstitialAd.sendWinNotice(price);
            }
        }
        return this;
    }


    @Override
    public OctopusInterstitial show(){
        // The isLoaded guard makes this a no-op until loading completes; the SDK show is posted to
        // the UI thread.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            activity.runOnUiThread(()->showOnUi());
        }
        return this;
    }
    private void showOnUi(){
        interstitialAd.show(activity);
    }

}
