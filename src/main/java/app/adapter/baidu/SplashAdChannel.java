/*
 * Wraps a splash ad from the ad SDK as one channel. createSplashAd builds request parameters and
 * the SDK SplashAd reflectively with interactionListener attached, and loadAd then starts the
 * load. The listener forwards SDK events to the FullScreenAdListener callback and to the inherited
 * provider loader, which every tracker getter returns. createSplashAd must run before loadAd, or
 * loadAd reports code 105. A loaded ad is rendered into container at once, or held when deferShow
 * is set and shown later through show() or a winning call().
 */
package app.adapter.baidu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import ad.info.ErrorInfo2;
import adapter.ReflectAction;
import bidding.AdTypeMarker;
import model.AdInfo2;
import device.info.ErrorFormatter;
import listener.FullScreenAdListener;
import sdk.SdkNames;

import com.belvovik.sdk.common.helper.LogUtils;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashAdListener;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

import java.lang.reflect.InvocationTargetException;

public class SplashAdChannel extends ReflectAction {

    public Activity activity;
    public String logTag = "";
    public String slotId = "";
    public String adSource = "";
    public String sdkPackage = "";
    /**
     * The view the splash ad is rendered into on every show path.
     */
    public ViewGroup container;
    public SplashAd splashAd;
    public SplashAdChannel self;
    public FullScreenAdListener callback;
    public AdInfo2 adConfig;

    public SplashAdChannel(Activity activity, String logTag, String slotId,
                           String sdkPackage, ViewGroup splashContainer, String adSource, AdInfo2 config,
                           FullScreenAdListener callback) {
        this.logTag = logTag;
        this.slotId = slotId;
        this.sdkPackage = sdkPackage;
        this.activity = activity;
        this.container = splashContainer;
        this.adSource = adSource;
        this.adConfig = config;
        this.callback = callback;
        this.self = this;
    }

    /**
     * The callback method fired does not match the event name: onAdPresent reports onAdClose,
     * onAdClick reports onAdShow, and onAdDismissed and onAdSkip both report onAdClick.
     */
    public final SplashInteractionListener interactionListener = new SplashInteractionListener() {
        @Override
        public void onADLoaded() {
            LogUtils.debug(logTag, "onSplashAdSuccessLoad");
            // Only when checkChannels accepts this channel, request and ad: onAdSkip fires on the
            // callback first. The ad is then shown into container, or, with deferShow,
            // notifyError(self) goes to the loader instead of a show.
            if (getLoadTracker().checkChannels(
                    getAdConfig().getChannelId(), getAdSource(), getAdConfig().getRequestId(),
                    getAdConfig().getAdId())) {

                if (getCallback() != null) {
                    getCallback().onAdSkip(getAdConfig());
                }

                if (getSplashAd() != null) {
                    if (!getAdConfig().deferShow) {
                        getSplashAd().show(getContainer());
                    } else {
                        getShowTracker().notifyError(getSelf());
                    }
                }
            }
            // Recorded after the check, so even a rejected load records event "22" and still
            // reaches the eCPM step.
            getAdConfig().recordEvent("22", System.currentTimeMillis());
            // report the channel's eCPM level for bidding
            if(getTracker() instanceof AdTypeMarker) {
                try {
                    // The SDK level string is parsed as an int, so "5" becomes 5. A parse failure
                    // or a null splashAd is caught and only logged, and no eCPM is reported.
                    getEcpmTracker().updateChannel(Integer.parseInt(getSplashAd().getECPMLevel()), getAdSource(), getAdConfig(), SplashAdChannel.this);
                } catch (Exception e) {
                    LogUtils.debug(logTag, "bd splash ad price is error");
                }
            }
        }
        @Override
        public void onAdExposed() {
            LogUtils.debug(logTag, "onAdExposed");
        }
        @Override
        public void onAdPresent() {
            LogUtils.debug(logTag, "onAdPresent");
            if (getCallback() != null) {
                getCallback().onAdClose(getAdConfig());
            }
            getAdConfig().recordEvent("2", System.currentTimeMillis());
        }

        @Override
        public void onAdClick() {
            LogUtils.debug(logTag, "onSplashAdClicked");
            if (getCallback() != null) {
                getCallback().onAdShow(getAdConfig());
            }
        }
        @Override
        public void onAdDismissed() {
            LogUtils.debug(logTag, "onAdDismissed");
            if (getCallback() != null) {
                getCallback().onAdClick(getAdConfig());
            }
        }
        @Override
        public void onAdFailed(String o) {
            // Reports failure 107 with the SDK message embedded in the formatted error. It then
            // logs it and records event "6".
            getErrorTracker().failChannel(
                    getAdConfig().getChannelId(), getAdSource(),
                    getAdConfig().getRequestId(),
                    getAdConfig().getAdId(),
                    107,
                    ErrorFormatter.formatError(getAdConfig().getAppId(),
                            getAdConfig().getChannelId(),
                            107, o),
                    true, getAdConfig());

            LogUtils.error(
                    logTag,
                    new ErrorInfo2(
                            107,
                            String.format(
                                    "onSplashAdFailToLoad: on ad error, %d, %s",
                                    107, o)));
            getAdConfig().recordEvent("6", System.currentTimeMillis());

        }

        @Override
        public void onLpClosed() {
            LogUtils.debug(logTag, "onLpClosed");
        }

        @Override
        public void onAdCacheFailed() {
        }

        @Override
        public void onAdSkip() {
            // Handled exactly like onAdDismissed, log text included, so the callback cannot tell a
            // skip from a dismissal.
            LogUtils.debug(logTag, "onAdDismissed");
            if (getCallback() != null) {
                getCallback().onAdClick(getAdConfig());
            }
        }

        @Override
        public void onAdCacheSuccess() {

        }

    };

    public String getLogTag() {
        return logTag;
    }

    public FullScreenAdListener getCallback() {
        return callback;
    }

    public BaseAdLoader getTracker() {
        return provider;
    }

    public BaseAdLoader getErrorTracker() {
        return provider;
    }

    public AdInfo2 getAdConfig() {
        return adConfig;
    }

    public String getAdSource() {
        return adSource;
    }

    public BaseAdLoader getLoadTracker() {
        return provider;
    }

    /**
     * Always returns this for chaining. An empty or null ad id fails with 107 (the formatted
     * message carries 106). Otherwise onAdReady fires before splashAd.load(), and the result
     * arrives through interactionListener.
     */
    public SplashAdChannel loadAd() {
        if (TextUtils.isEmpty(adConfig.getAdId())) {
            getLoadTracker().failChannel(
                    adConfig.getChannelId(),
                    getAdSource(),
                    adConfig.getRequestId(),
                    adConfig.getAdId(),
                    107,
                    ErrorFormatter.formatError(adConfig.getAppId(),
                            adConfig.getChannelId(), 106,
                            "adId empty error"), true, adConfig);
            LogUtils.error(logTag,
                    new ErrorInfo2(107,
                            "adId empty error"));
            getAdConfig().recordEvent("6", System.currentTimeMillis());
        } else if (splashAd != null) {
            if (callback != null) {
                callback.onAdReady(adConfig);
            }
            splashAd.load();
        } else {
            // splashAd is null when createSplashAd was never called or one of its reflective steps
            // failed.
            getLoadTracker().failChannel(
                    adConfig.getChannelId(),
                    getAdSource(),
                    adConfig.getRequestId(),
                    adConfig.getAdId(),
                    105,
                    ErrorFormatter.formatError(adConfig.getAppId(),
                            adConfig.getChannelId(), 105,
                            "ad api object null"), false, adConfig);
            LogUtils.error(
                    logTag,
                    new ErrorInfo2(105,
                            "ad api object null"));
            getAdConfig().recordEvent("6", System.currentTimeMillis());
        }

        return this;
    }

    public SplashAd getSplashAd() {
        return splashAd;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public SplashAdChannel getSelf() {
        return self;
    }

    public BaseAdLoader getShowTracker() {
        return provider;
    }

    public BaseAdLoader getEcpmTracker() {
        return provider;
    }

    /**
     * Does nothing once splashAd exists, and event "1" is recorded only when a build is attempted.
     * Class names come from SdkNames, not from the sdkPackage field. Each reflective failure
     * reports 106 with its own message, logs it and records event "6", leaving splashAd null.
     */
    public SplashAdChannel createSplashAd() {
        if (splashAd == null) {
            try {
                getAdConfig().recordEvent("1",
                        System.currentTimeMillis());
                RequestParameters.Builder builder = (RequestParameters.Builder) findConstructor(String.format("%s", SdkNames.builderClassName()))
                        .newInstance(null);
                // Each extra is a string key/value pair set on the builder before build(); the
                // built parameters are passed to the SplashAd constructor below.
                builder.addExtra("timeout", "4200");
                builder.addExtra("displayDownloadInfo", "false");
                builder.addExtra("use_dialog_frame", "false");
                RequestParameters requestParameters = builder.build();
                // The SplashAd constructor is looked up by (Context, String, RequestParameters,
                // SplashAdListener). interactionListener fills the listener slot.
                splashAd = (SplashAd) findConstructor(
                        String.format("%s.%s", SdkNames.getPackageName(), "SplashAd"),
                        Context.class,
                        String.class,
                        RequestParameters.class,
                        SplashAdListener.class).newInstance(activity,
                        adConfig.getAdId(), requestParameters,
                        interactionListener);
            } catch (NoSuchMethodException e) {
                getLoadTracker().failChannel(
                        adConfig.getChannelId(),
                        getAdSource(),
                        adConfig.getRequestId(),
                        adConfig.getAdId(),
                        106,
                        ErrorFormatter.formatError(adConfig.getAppId(),
                                adConfig.getChannelId(),
                                106,
                                "No channel package at present "
                                        + e.getMessage()), false,
                        adConfig);
                LogUtils.error(
                        logTag,
                        new ErrorInfo2(106,
                                "No channel package at present "
                                        + e.getMessage()));
                getAdConfig().recordEvent("6",
                        System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                getLoadTracker().failChannel(
                        adConfig.getChannelId(),
                        getAdSource(),
                        adConfig.getRequestId(),
                        adConfig.getAdId(),
                        106,
                        ErrorFormatter.formatError(adConfig.getAppId(),
                                adConfig.getChannelId(),
                                106,
                                "Channel interface error " + e.getMessage()),
                        false, adConfig);
                LogUtils.error(
                        logTag,
                        new ErrorInfo2(106,
                                "Channel interface error " + e.getMessage()));
                getAdConfig().recordEvent("6",
                        System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException
                    | InstantiationException e) {
                getLoadTracker().failChannel(
                        adConfig.getChannelId(),
                        getAdSource(),
                        adConfig.getRequestId(),
                        adConfig.getAdId(),
                        106,
                        ErrorFormatter.formatError(adConfig.getAppId(),
                                adConfig.getChannelId(),
                                106,
                                "unknown error " + e.getMessage()), false,
                        adConfig);
                LogUtils.error(
                        logTag,
                        new ErrorInfo2(106,
                                "unknown error " + e.getMessage()));
                getAdConfig().recordEvent("6",
                        System.currentTimeMillis());
            }
        }
        return this;
    }

    @Override
    public SplashAdChannel call(boolean win, int price, int secondPrice) {
        // Only a winning bid with a created ad shows it. The show is posted to the activity's UI
        // thread, so call may come from any thread; show() below calls the SDK on the caller's
        // thread.
        if (splashAd != null && win) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    splashAd.show(container);
                }
            });
        }
        return this;
    }


    @Override
    public SplashAdChannel show() {
        if (null != splashAd) splashAd.show(container);
        return this;
    }
}
