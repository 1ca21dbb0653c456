/*
 * Wraps an Octopus SDK splash ad as a BaseViewAdTask that draws into the ViewGroup given at
 * construction. initSdk creates the SplashAd with that container and the listener. showAd only
 * notifies the callback that the task is ready and starts no load itself. When the listener
 * reports a load, the ad is shown at once or, with adInfo.deferShow, handed to
 * provider.notifyError, and a later winning call() shows it and sends the price notice.
 */
package app.ads.octopus;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.octopus.ad.SplashAd;
import com.octopus.ad.SplashAdListener;

import ad.info.ErrorInfo2;

import device.info.ErrorFormatter;

import listener.FullScreenAdListener;

import ad.base.BaseViewAdTask;

import model.AdInfo2;

public class OctopusSplash extends BaseViewAdTask {

    public SplashAd splashAd;
    public FullScreenAdListener callback;

    /**
     * Given to the SplashAd in initSdk; its methods record events on adInfo, report to the
     * provider and forward to callback when it is non-null.
     */
    public final SplashAdListener listener = new SplashAdListener() {
        @Override
        public void onAdClicked() {
            LogUtils.debug(logTag, "onAdClicked");
            if (callback != null) {
                callback.onAdShow(adInfo);
            }
        }

        @Override
        public void onAdClosed() {
            LogUtils.debug(logTag, "onAdClosed");
            if (callback != null) {
                callback.onAdClick(adInfo);
            }
        }

        @Override
        public void onAdLoaded() {
            adInfo.recordEvent("22", System.currentTimeMillis());
            if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                if (callback != null) {
                    callback.onAdSkip(adInfo);
                }
                if (!adInfo.deferShow) {
                    show();
                } else {
                    provider.notifyError(OctopusSplash.this);
                }
            }
            // splashAd is checked here because its price is read for the provider update.
            if (isViewAd() && splashAd != null) {
                provider.updateChannel(splashAd.getPrice(), sourceId, adInfo, OctopusSplash.this);
            }
        }

        @Override
        public void onAdCacheLoaded(boolean isAdReady) {
            LogUtils.debug(logTag, "onAdCacheLoaded");
        }

        @Override
        public void onAdShown() {
            adInfo.recordEvent("2", System.currentTimeMillis());
            LogUtils.debug(logTag, "onAdShown");
            if (callback != null) {
                callback.onAdClose(adInfo);
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The SDK error code goes into the formatted message and log, and the provider gets
            // code 107 with the boolean argument true.
            provider.failWithCallback(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 107, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), errorCode, "onAdFailedToLoad"), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("onError: on ad error, %d, %s", errorCode, "onAdFailedToLoad")));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onAdTick(long millisUntilFinished) {
            LogUtils.debug(logTag, "onAdTick");
        }
    };
    /**
     * Holds the constructor's viewGroup; initSdk hands it to the SplashAd, so it must be set
     * before initSdk runs, which the constructor ensures.
     */
    public ViewGroup container3;

    public OctopusSplash(Activity activity, String tag, String pid, String channel, ViewGroup viewGroup, String sourceId, AdInfo2 adInfo, FullScreenAdListener callback) {
        super(activity, tag, pid, channel, viewGroup, sourceId, adInfo);
        this.callback = callback;
        container3 = viewGroup;
    }

    @Override
    public OctopusSplash show() {
        // The isLoaded guard makes this a no-op before loading finishes; the SDK show is posted to
        // the UI thread.
        if (splashAd != null && splashAd.isLoaded()) {
            activity.runOnUiThread(()->showOnUi());
        }
        return this;
    }
    private void showOnUi(){
        splashAd.showAd();
    }

    @Override
    public void showAd() {
        // Only a readiness notification; no SDK call happens here.
        if(callback!=null) {
            callback.onAdReady(adInfo);
        }
    }

    @Override
    public boolean initSdk() {
        splashAd = new SplashAd(activity, adInfo.getAdId(), container3, listener);
        // Set right after creation here, whereas the other Octopus tasks set it just before loadAd
        // in showAd.
        splashAd.openAdInNativeBrowser(true);
        return true;
    }

    @Override
    public OctopusSplash call(boolean win, int price, int secondPrice) {

        // A win with a created ad shows it; the notice is sent only for a positive price, so
        // call(true, 0, 0) shows without one.
        if (win && splashAd != null) {
            show();
            if (price > 0) {
                splashAd.sendWinNotice(price);
            }
        }
        return this;
    }
}
