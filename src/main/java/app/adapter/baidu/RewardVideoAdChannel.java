/*
 * Wraps a reward video ad from the ad SDK as one channel that can be loaded, shown or bid on.
 * createRewardAd builds the SDK ad object reflectively with rewardListener attached, and loadAd
 * then starts the load. The listener relays SDK events to the BannerAdListener2 callback and to
 * the inherited provider loader. Every tracker getter returns that same provider, so failures,
 * readiness and eCPM updates all go to one BaseAdLoader. createRewardAd must run before loadAd, or
 * rewardAd is still null and loadAd reports code 105. A loaded ad is shown at once, or held when
 * deferShow is set and shown later through show() or a winning call().
 */
package app.adapter.baidu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import ad.BaseAdLoader;
import ad.info.ErrorInfo2;
import ad.reward2.AdModule;
import adapter.ReflectAction;
import adapter.Showable;
import bidding.AdTypeMarker;
import model.AdInfo2;
import device.info.ErrorFormatter;
import listener.BannerAdListener2;

import com.belvovik.sdk.common.helper.LogUtils;
import com.baidu.mobads.sdk.api.RewardVideoAd;

import java.lang.reflect.InvocationTargetException;

public class RewardVideoAdChannel extends ReflectAction implements Showable {

    /**
     * Both flags are cleared by reset(), which runs in the constructor and on every failure path
     * in loadAd and createRewardAd.
     */
    public volatile boolean loaded = false;
    public volatile boolean shown = false;

    public Activity activity;
    public String logTag = "";
    public String slotId = "";
    public String sdkPackage = "";
    public String adSource = "";
    /**
     * Null until createRewardAd succeeds; loadAd, show and call each check it for null before
     * using it.
     */
    public RewardVideoAd rewardAd;
    /**
     * Lets the anonymous listener hand this channel to notifyLoad when a deferred ad becomes
     * ready.
     */
    public RewardVideoAdChannel self;
    public BannerAdListener2 callback;
    public AdInfo2 adConfig;

    public RewardVideoAdChannel(Activity activity,
                                String logTag, String slotId, String sdk, String adSource, AdInfo2 adConfig,
                                BannerAdListener2 callback) {
        this.activity = activity;
        this.logTag = logTag;
        this.slotId = slotId;
        this.sdkPackage = sdk;
        this.adSource = adSource;
        this.adConfig = adConfig;
        this.callback = callback;
        this.self = this;
        reset();
    }

    /**
     * The callback method each SDK event fires does not share the event's name: playCompletion
     * reports onBannerLoad, onAdClick reports onBannerShow, and onAdClose and onAdSkip both report
     * onBannerClick. Changing a pairing changes what the callback receiver sees.
     */
    public RewardVideoAd.RewardVideoAdListener rewardListener = new RewardVideoAd.RewardVideoAdListener() {

        @Override
        public void onVideoDownloadFailed() {
            LogUtils.debug(logTag, "onVideoDownloadFailed");
        }

        @Override
        public void onVideoDownloadSuccess() {
            LogUtils.debug(logTag, "onVideoDownloadSuccess");
        }

        @Override
        public void playCompletion() {
            LogUtils.debug(logTag, "onVideoComplete");
            if (getCallback() != null) {
                getCallback().onBannerLoad(getAdConfig());
            }
        }
        @Override
        public void onAdLoaded() {
            // Recorded before any readiness check, so event "22" is stored even when checkChannels
            // rejects this result.
            getAdConfig().recordEvent("22", System.currentTimeMillis());

            // Only when the provider's checkChannels accepts this channel id, source, request id
            // and ad id does the load go on to show, report readiness or report failure; the eCPM
            // step below runs either way.
            if (getShowTracker().checkChannels(
                    getAdConfig().getChannelId(), getAdSource(), getAdConfig().getRequestId(),
                    getAdConfig().getAdId())) {
                if (getRewardAd() != null && getRewardAd().isReady()) {
                    // With deferShow false the ad is shown immediately; with true it is held and
                    // the loader is told it is ready. Both branches fire onBannerClose first.
                    if (!getAdConfig().deferShow) {

                        if (getCallback() != null) {
                            getCallback().onBannerClose(getAdConfig());
                        }

                        getRewardAd().show();
                    } else {

                        if (getCallback() != null) {
                            getCallback().onBannerClose(getAdConfig());
                        }
                        // not shown automatically; report it as ready
                        getRewardTracker()
                                .notifyLoad(self, AdModule.ShowStatus.IS_READ,
                                        0, getAdConfig().getChannelId(), adSource,
                                        getAdConfig().getRequestId(),
                                        getAdConfig().getAdId());
                    }
                } else {

                    // Loaded but not ready, or rewardAd is null: reports code 107 to the loader,
                    // with 110 inside the formatted message.
                    getErrorTracker().failChannel(
                            getAdConfig().getChannelId(), getAdSource(),
                            getAdConfig().getRequestId(), getAdConfig().getAdId(),
                            107,
                            ErrorFormatter.formatError(
                                    getAdConfig().getAppId(), getAdConfig().getChannelId(),
                                    110,
                                    "onVideoReady: video ad no ready, try again"),
                            true, getAdConfig());
                }
            }
            // report the channel's eCPM level for bidding
            if(getTracker() instanceof AdTypeMarker) {
                try {
                    // Runs whether or not checkChannels passed. The level string is parsed as an
                    // int, so "3" becomes 3. A non-numeric or null level, or a null ad, throws and
                    // is swallowed, and no eCPM is reported for this load.
                    getEcpmTracker().updateChannel(Integer.parseInt(getRewardAd().getECPMLevel()), getAdSource(), getAdConfig(), RewardVideoAdChannel.this);
                } catch (Exception ignored) {}
            }
        }

        @Override
        public void onAdClose(float v) {
            LogUtils.debug(logTag, "onAdClose");
            if (getCallback() != null) {
                getCallback().onBannerClick(getAdConfig());
            }
        }

        @Override
        public void onAdShow() {
            getAdConfig().recordEvent("2", System.currentTimeMillis());

            LogUtils.debug(logTag, "onAdShow");
            if (getCallback() != null) {
                getCallback().onBannerExpose(getAdConfig());
            }

            if (getCallback() != null) {
                getCallback().onBannerRefresh(getAdConfig());
            }
        }

        @Override
        public void onAdClick() {
            LogUtils.debug(logTag, "onAdClick");
            if (getCallback() != null) {
                getCallback().onBannerShow(getAdConfig());
            }
        }
        @Override
        public void onAdFailed(String o) {
            LogUtils.debug(logTag, "onVideoError");
            // Reports load failure 123 to the loader with the SDK message o embedded in the
            // formatted error. It then logs the failure under 107 and records event "6".
            getLoadTracker().failChannel(
                    getAdConfig().getChannelId(), getAdSource(),
                    getAdConfig().getRequestId(),
                    getAdConfig().getAdId(),
                    123,
                    ErrorFormatter.formatError(getAdConfig().getAppId(),
                            getAdConfig().getChannelId(),
                            110, o), true,
                    getAdConfig());

            LogUtils.error(
                    logTag,
                    new ErrorInfo2(
                            107,
                            String.format("onError: on ad error, %d, %s",
                                    110, o)));
            getAdConfig().recordEvent("6", System.currentTimeMillis());

        }

        @Override
        public void onRewardVerify(boolean b) {
            LogUtils.debug(logTag, "onReward");
            // The reward event and onBannerDislike fire only when the SDK verifies the reward;
            // when b is false the event is only logged.
            if (b) {
                getAdConfig().recordEvent("5", System.currentTimeMillis());

                if (getCallback() != null) {
                    getCallback().onBannerDislike(getAdConfig());
                }
            }
        }

        @Override
        public void onAdSkip(float v) {
            LogUtils.debug(logTag, "onSkippedVideo");
            if (getCallback() != null) {
                getCallback().onBannerClick(getAdConfig());
            }
        }
    };

    /**
     * Starts the SDK load and always returns this for chaining. With an ad id and an ad object,
     * onBannerReady fires before rewardAd.load(), and the outcome arrives through rewardListener.
     * Each failure path resets the flags, reports to the loader, logs the error and records event
     * "6".
     */
    public RewardVideoAdChannel loadAd() {
        // TextUtils.isEmpty treats a null ad id like an empty one, so either fails with 107 before
        // any SDK call.
        if (adConfig == null || TextUtils.isEmpty(adConfig.getAdId())) {
            reset();
            getLoadTracker().failChannel(
                    adConfig.getChannelId(),
                    adSource,
                    adConfig.getRequestId(),
                    adConfig.getAdId(),
                    107,
                    ErrorFormatter.formatError(adConfig.getAppId(),
                            adConfig.getChannelId(),
                            107, "adId empty error"),
                    true, adConfig);
            LogUtils.error(logTag,
                    new ErrorInfo2(107,
                            "adId empty error"));
            getAdConfig().recordEvent("6", System.currentTimeMillis());

        } else {
            if (rewardAd != null) {
                if (callback != null) {
                    callback.onBannerReady(adConfig);
                }
                rewardAd.load();
            } else {
                // Reached when createRewardAd was never called or one of its reflective steps
                // failed, leaving rewardAd null.
                reset();
                getLoadTracker().failChannel(
                        getAdConfig().getChannelId(),
                        getAdSource(),
                        getAdConfig().getRequestId(),
                        getAdConfig().getAdId(),
                        105,
                        ErrorFormatter.formatError(getAdConfig().getAppId(),
                                getAdConfig().getChannelId(),
                                105,
                                "ad api object null"), false,
                        getAdConfig());
                LogUtils.error(
                        logTag,
                        new ErrorInfo2(105,
                                "ad api object null"));
                getAdConfig().recordEvent("6",
                        System.currentTimeMillis());
            }
        }

        return this;
    }

    public AdInfo2 getAdConfig() {
        return adConfig;
    }

    public String getLogTag() {
        return logTag;
    }

    /**
     * Each tracker getter returns the same inherited provider; the names only mark which role a
     * call site uses it for.
     */
    public BaseAdLoader getTracker() {
        return provider;
    }

    public BaseAdLoader getEcpmTracker() {
        return provider;
    }

    public BannerAdListener2 getCallback() {
        return callback;
    }

    public String getAdSource() {
        return adSource;
    }

    public BaseAdLoader getLoadTracker() {
        return provider;
    }

    public BaseAdLoader getShowTracker() {
        return provider;
    }

    public RewardVideoAd getRewardAd() {
        return rewardAd;
    }

    public RewardVideoAdChannel getSelf() {
        return self;
    }

    public BaseAdLoader getRewardTracker() {
        return provider;
    }

    public BaseAdLoader getErrorTracker() {
        return provider;
    }

    /**
     * Records event "1" on every call, but builds the SDK object only while rewardAd is null, so
     * repeat calls after a success do nothing more. Each reflective failure resets the flags,
     * reports code 106 with its own message and records event "6", leaving rewardAd null.
     */
    public RewardVideoAdChannel createRewardAd() {
        getAdConfig().recordEvent("1", System.currentTimeMillis());
        if (rewardAd == null) {
            try {
                // The class name is sdkPackage plus ".RewardVideoAd". The constructor taking
                // (Context, String, RewardVideoAdListener) is invoked with the activity, the ad id
                // and rewardListener.
                rewardAd = (RewardVideoAd) findConstructor(
                        String.format("%s.%s", sdkPackage, "RewardVideoAd"),
                        Context.class,
                        String.class,
                        RewardVideoAd.RewardVideoAdListener.class)
                        .newInstance(activity, adConfig.getAdId(),
                                rewardListener);
            } catch (ClassNotFoundException e) {
                reset();
                getLoadTracker().failChannel(
                        getAdConfig().getChannelId(),
                        getAdSource(),
                        getAdConfig().getRequestId(),
                        getAdConfig().getAdId(),
                        106,
                        ErrorFormatter.formatError(getAdConfig().getAppId(),
                                getAdConfig().getChannelId(),
                                106,
                                "No channel package at present "
                                        + e.getMessage()), false,
                        getAdConfig());
                getAdConfig().recordEvent("6",
                        System.currentTimeMillis());
                return this;
            } catch (NoSuchMethodException e) {
                reset();
                getLoadTracker().failChannel(
                        getAdConfig().getChannelId(),
                        getAdSource(),
                        getAdConfig().getRequestId(),
                        getAdConfig().getAdId(),
                        106,
                        ErrorFormatter.formatError(getAdConfig().getAppId(),
                                getAdConfig().getChannelId(),
                                106,
                                "Channel interface error " + e.getMessage()),
                        false, getAdConfig());
                getAdConfig().recordEvent("6",
                        System.currentTimeMillis());
                return this;
            } catch (IllegalAccessException | InvocationTargetException
                    | InstantiationException e) {
                reset();
                getLoadTracker().failChannel(
                        getAdConfig().getChannelId(),
                        getAdSource(),
                        getAdConfig().getRequestId(),
                        getAdConfig().getAdId(),
                        106,
                        ErrorFormatter.formatError(getAdConfig().getAppId(),
                                getAdConfig().getChannelId(),
                                106,
                                "unknown error " + e.getMessage()),
                        false, getAdConfig());
                getAdConfig().recordEvent("6",
                        System.currentTimeMillis());
                return this;
            }
        }

        return this;
    }

    /**
     * Result hook for bidding: only a win with a created ad triggers rewardAd.show(), and a loss
     * does nothing here.
     */
    @Override
    public RewardVideoAdChannel call(boolean win, int price, int secondPrice) {
        if(rewardAd != null && win) rewardAd.show();
        return this;
    }

    @Override
    public RewardVideoAdChannel show() {
        if (rewardAd != null) rewardAd.show();
        return this;
    }

    /**
     * Because reset is final, the constructor's call always runs this version.
     */
    public final void reset() {
        loaded = false;
        shown = false;
    }
}
