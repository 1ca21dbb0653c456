/*
 * Wraps an Octopus SDK rewarded video as a BaseViewAdTask that can also be shown through Showable.
 * initSdk builds the RewardVideoAd with the shared listener, and showAd starts loadAd. The
 * listener records events on adInfo, reports to the provider and forwards each SDK event to the
 * BannerAdListener2 callback. After a load the video is shown at once or, with adInfo.deferShow
 * set, the provider is told through notifyLoad and may later call call() with the bid outcome. The
 * loaded and pending flags are cleared by reset on construction and on each showAd failure.
 */
package app.ads.octopus;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.octopus.ad.RewardItem;
import com.octopus.ad.RewardVideoAd;
import com.octopus.ad.RewardVideoAdListener;

import ad.info.ErrorInfo2;

import device.info.ErrorFormatter;

import adapter.Showable;

import listener.BannerAdListener2;

import ad.base.BaseViewAdTask;

import model.AdInfo2;

import ad.reward2.AdModule;

public class OctopusRewardVideo extends BaseViewAdTask implements Showable {

    public BannerAdListener2 callback;
    public com.octopus.ad.RewardVideoAd rewardVideoAd;
    /**
     * In this class the flags are only ever set to false, by reset; volatile makes the cleared
     * value visible across threads.
     */
    public volatile boolean loaded = false;
    public volatile boolean pending = false;
    /**
     * Handed to the RewardVideoAd constructor in initSdk; its callbacks use adInfo, sourceId,
     * provider and rewardVideoAd from the enclosing task.
     */
    public final RewardVideoAdListener listener = new RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded() {
            adInfo.recordEvent("22", System.currentTimeMillis());
            if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                if (callback != null) {
                    callback.onBannerClose(adInfo);
                }
                if (!adInfo.deferShow) {
                    show();
                } else {
                    // Deferred case: instead of showing, the provider gets this task with
                    // ShowStatus.TIME, a zero long and the channel, source, app and ad ids.
                    provider.notifyLoad(OctopusRewardVideo.this, AdModule.ShowStatus.TIME, 0L, adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId());
                }
            }
            // Runs independently of the checkChannels result, passing the SDK's bid price for view
            // ads.
            if (isViewAd()) {
                provider.updateChannel(rewardVideoAd.getPrice(), sourceId, adInfo, OctopusRewardVideo.this);
            }
        }

        @Override
        public void onRewardVideoCached(boolean isAdReady) {

        }

        @Override
        public void onRewardVideoAdShown() {
            adInfo.recordEvent("2", System.currentTimeMillis());
            LogUtils.debug(logTag, "onAdExposure");
            if (callback != null) {
                callback.onBannerRefresh(adInfo);
            }
        }

        @Override
        public void onRewarded(RewardItem item) {
            // The reward grant is recorded as event "5" before the callback is notified.
            adInfo.recordEvent("5", System.currentTimeMillis());
            LogUtils.debug(logTag, "onReward");
            if (callback != null) {
                callback.onBannerDislike(adInfo);
            }
        }

        @Override
        public void onRewardVideoAdComplete() {
            LogUtils.debug(logTag, "onRewardVideoAdComplete");
            if (callback != null) {
                callback.onBannerLoad(adInfo);
            }
        }

        @Override
        public void onRewardVideoAdClicked() {
            LogUtils.debug(logTag, "onAdClick");
            if (callback != null) {
                callback.onBannerShow(adInfo);
            }
        }

        @Override
        public void onRewardVideoAdClosed() {
            LogUtils.debug(logTag, "onRewardedVideoAdClosed");
            if (callback != null) {
                callback.onBannerClick(adInfo);
            }
        }

        @Override
        public void onRewardVideoAdFailedToLoad(int error) {
            // The provider receives code 123 and a message formatted with the SDK error, while the
            // log uses 107; error 5 logs "onError: on ad error, 5, ad load failed".
            provider.failWithCallback(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 123, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), error, "ad load failed"), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("onError: on ad error, %d, %s", error, "ad load failed")));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
    };

    public OctopusRewardVideo(Activity activity, String tag, String pid, String channel, ViewGroup viewGroup, String sourceId, AdInfo2 adInfo, BannerAdListener2 callback) {
        super(activity, tag, pid, channel, viewGroup, sourceId, adInfo);
        this.callback = callback;
        // Ensures a new task starts with both flags false.
        reset();
    }

    public final void reset() {
        loaded = false;
        pending = false;
    }

    @Override
    public void showAd() {
        // An empty ad id clears the flags, reports 107 with the boolean argument true, records "6"
        // and returns without loading.
        if (adInfo == null || TextUtils.isEmpty(adInfo.getAdId())) {
            reset();
            provider.failWithCallback(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 107, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 107, "adId empty error"), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adInfo.recordEvent("6", System.currentTimeMillis());
            return;
        }

        if (rewardVideoAd != null) {
            if (callback != null) {
                callback.onBannerReady(adInfo);
            }
            // loadAd is asynchronous; the outcome comes back through listener.
            rewardVideoAd.openAdInNativeBrowser(true);
            rewardVideoAd.loadAd();
        }else {
            // A null ad object means initSdk has not run; flags are cleared and 105 is reported
            // with the boolean argument false.
            reset();
            provider.failWithCallback(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 105, "ad api object null"), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
    }

    @Override
    public boolean initSdk() {
        // Creates the SDK object without loading it; always returns true.
        rewardVideoAd = new RewardVideoAd(activity, adInfo.getAdId(), listener);
        return true;
    }


    @Override
    public OctopusRewardVideo call(boolean win, int price, int secondPrice) {

        if (rewardVideoAd != null && win) {
            // Here show is posted to the UI thread, while the win notice below is sent straight
            // away, possibly before the posted show runs.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });

            if (price > 0) {
                rewardVideoAd.sendWinNotice(price);
            }
        }
        return this;
    }
    @Override
    public OctopusRewardVideo show(){
        // Calls the SDK directly on the caller's thread; from onRewardVideoAdLoaded that is
        // whichever thread the SDK uses for its callback.
        if (rewardVideoAd != null && rewardVideoAd.isLoaded()) {
            rewardVideoAd.show(activity);
        }
        return this;
    }
}
