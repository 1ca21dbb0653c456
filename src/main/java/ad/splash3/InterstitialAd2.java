/*
 * Wraps a OneWay interstitial ad for the inherited provider loader and reports its life cycle to a
 * RewardAdListener. initAd builds the SDK object by reflection, loadAd starts its load, and the ad
 * is shown either straight from the SDK's ready callback or later through call or show. The
 * provider receives every failure, the channel check and the eCPM report, while adInfo records a
 * timed event at each stage. initAd must run before loadAd, or loadAd finds no SDK object and
 * reports failure 105. SDK callbacks arrive in the listener field, which reads this instance's
 * state through the static accessors.
 */
package ad.splash3;

import android.app.Activity;
import android.text.TextUtils;

import adapter.ReflectAction;
import bidding.AdTypeMarker;
import com.belvovik.sdk.common.helper.LogUtils;
import device.info.ErrorFormatter;
import ad.BaseAdLoader;
import ad.info.ErrorInfo2;
import model.AdInfo2;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import listener.RewardAdListener;
import mobi.oneway.export.Ad.OWInterstitialAd;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class InterstitialAd2 extends ReflectAction {
    public String logTag = "";
    public String unitKey = "";
    public String sourceName = "";
    public String placementKey = "";

    public Activity activity;
    public RewardAdListener callback;
    public AdInfo2 adInfo;
    public OWInterstitialAd interstitialAd;
    /**
     * Set to this instance so that the listener can pass it to notifyError through getSelf.
     */
    public InterstitialAd2 self;

    public InterstitialAd2(Activity mActivity, String tag, String unitKey, String channelName, String placementKey, AdInfo2 info, RewardAdListener listener) {
        this.activity = mActivity;
        this.logTag = tag;
        this.unitKey = unitKey;
        this.sourceName = channelName;
        this.placementKey = placementKey;
        this.adInfo = info;
        this.callback = listener;
        self = this;
    }

    public static AdInfo2 getAdInfo(InterstitialAd2 ad) {
        return ad.adInfo;
    }

    public static String getPlacementKey(InterstitialAd2 ad) {
        return ad.placementKey;
    }

    public static String getTag(InterstitialAd2 ad) {
        return ad.logTag;
    }

    /**
     * getBaseHelper, getShowHelper, getLoadHelper, getCheckHelper and getEcpmHelper all return the
     * same provider field, so every listener call made through them reaches one loader.
     */
    public static BaseAdLoader getBaseHelper(InterstitialAd2 ad) {
        return ad.provider;
    }

    public static BaseAdLoader getShowHelper(InterstitialAd2 ad) {
        return ad.provider;
    }

    public static RewardAdListener getCallback(InterstitialAd2 ad) {
        return ad.callback;
    }

    public static OWInterstitialAd getInterstitial(InterstitialAd2 ad) {
        return ad.interstitialAd;
    }

    public static Activity getActivity(InterstitialAd2 ad) {
        return ad.activity;
    }

    public static InterstitialAd2 getSelf(InterstitialAd2 ad) {
        return ad.self;
    }

    public static BaseAdLoader getLoadHelper(InterstitialAd2 ad) {
        return ad.provider;
    }

    public static BaseAdLoader getCheckHelper(InterstitialAd2 ad) {
        return ad.provider;
    }

    public static BaseAdLoader getEcpmHelper(InterstitialAd2 ad) {
        return ad.provider;
    }

    public InterstitialAd2 loadAd() {
        // TextUtils.isEmpty treats null as empty, so a missing adId also takes this branch, which
        // fails with code 107 and a true flag without touching the SDK object.
        if (TextUtils.isEmpty(adInfo.getAdId())) {
            provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 107, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 107, "adId empty error"), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        } else if (interstitialAd != null) {
            // onRewardReady fires before the SDK load begins, so the listener hears it ahead of
            // onAdReady.
            if (callback != null) {
                callback.onRewardReady(adInfo);
            }
            interstitialAd.loadAd();
        } else {
            // Reached when initAd was never called or its reflective construction failed; this
            // path reports 105 with a false flag.
            provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 105, "ad api object null"), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }

        return this;
    }

    public InterstitialAd2 initAd() {

        // A second initAd call on an existing object does nothing, and it records no "1" event.
        if (interstitialAd == null) {

            try {
                adInfo.recordEvent("1", System.currentTimeMillis());

                // With sourceName "mobi.oneway.export" the class name becomes
                // "mobi.oneway.export.Ad.OWInterstitialAd".
                String adringPath = String.format("%s.%s", sourceName, "Ad.OWInterstitialAd");
                Constructor constructor = findConstructor(adringPath, Activity.class, String.class, OWInterstitialAdListener.class);
                // The listener field is initialized before the constructor body runs, so a
                // non-null listener is passed here.
                interstitialAd = (OWInterstitialAd) constructor.newInstance(activity, adInfo.getAdId(), listener);

            } catch (NoSuchMethodException e) {
                // can't find the constructor, channel interface error
                provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adInfo);
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                // can't find the class, no channel package
                provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adInfo);
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
                // other error
                provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "unknown error " + e.getMessage()), false, adInfo);
                // All three failure branches report code 106 with a false flag and record event
                // "6". They differ only in the message prefix, and interstitialAd stays null.
                adInfo.recordEvent("6", System.currentTimeMillis());
            }

        }

        return this;
    }

    /**
     * show ad on the UI thread when requested
     */
    @Override
    public InterstitialAd2 call(boolean win, int price, int secondPrice) {
        // Only a winning result leads to a show, which is posted to the activity's UI thread. A
        // losing result returns without any action.
        if (win) {
            activity.runOnUiThread(this::show);
        }
        return this;
    }

    @Override
    public InterstitialAd2 show() {
        // The isReady guard means onRewardComplete fires only when show was actually invoked.
        // Otherwise the call does nothing.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
            if (callback != null) {
                callback.onRewardComplete(adInfo);
            }
        }

        return this;
    }

    /**
     * Receives the SDK's callbacks. Its onAdReady path decides whether to show immediately, defer,
     * or only report the price.
     */
    public final OWInterstitialAdListener listener = new OWInterstitialAdListener() {
        @Override
        public void onAdReady() {
            getAdInfo(InterstitialAd2.this).recordEvent("22", System.currentTimeMillis());
            // checkChannels gates the verify, show and defer steps. When it returns false, only
            // the eCPM step below can still run.
            if (getShowHelper(InterstitialAd2.this).checkChannels(getAdInfo(InterstitialAd2.this).getChannelId(), getPlacementKey(InterstitialAd2.this), getAdInfo(InterstitialAd2.this).getAppId(), getAdInfo(InterstitialAd2.this).getAdId())) {
                if (getCallback(InterstitialAd2.this) != null) {
                    getCallback(InterstitialAd2.this).onRewardVerify(getAdInfo(InterstitialAd2.this));
                }

                // When deferShow is false, the ad is shown as soon as it is ready. When it is
                // true, the instance goes to notifyError, and the show is left to a later call or
                // show.
                if (!getAdInfo(InterstitialAd2.this).deferShow) {
                    if (getInterstitial(InterstitialAd2.this) != null && getInterstitial(InterstitialAd2.this).isReady()) {
                        getInterstitial(InterstitialAd2.this).show(getActivity(InterstitialAd2.this));
                        if (getCallback(InterstitialAd2.this) != null) {
                            getCallback(InterstitialAd2.this).onRewardComplete(getAdInfo(InterstitialAd2.this));
                        }
                    }
                } else {
                    getLoadHelper(InterstitialAd2.this).notifyError(getSelf(InterstitialAd2.this));
                }
            }
            // The eCPM report depends only on the provider being an AdTypeMarker, not on the
            // checkChannels result, so it can run even when the ad was neither shown nor deferred.
            if (getCheckHelper(InterstitialAd2.this) instanceof AdTypeMarker) {
                // Stays at -1 if the SDK object is gone, so updateChannel still receives a value.
                int ecpm = -1;
                if (getInterstitial(InterstitialAd2.this) != null) {
                    ecpm = getInterstitial(InterstitialAd2.this).getEcpm();
                }
                getEcpmHelper(InterstitialAd2.this).updateChannel(ecpm, getPlacementKey(InterstitialAd2.this), getAdInfo(InterstitialAd2.this), InterstitialAd2.this);
            }
        }

        // Each of the show, click and close callbacks logs its name and passes adInfo to one
        // listener method, skipping the listener when none was supplied.
        @Override
        public void onAdShow(String placementId) {
            LogUtils.debug(getTag(InterstitialAd2.this), "onAdShow");
            if (getCallback(InterstitialAd2.this) != null) {
                getCallback(InterstitialAd2.this).onRewardClose(getAdInfo(InterstitialAd2.this));
            }
        }

        @Override
        public void onAdClick(String placementId) {
            LogUtils.debug(getTag(InterstitialAd2.this), "onAdClick");
            if (getCallback(InterstitialAd2.this) != null) {
                getCallback(InterstitialAd2.this).onRewardShow(getAdInfo(InterstitialAd2.this));
            }
        }

        @Override
        public void onAdClose(String placementId, OnewayAdCloseType onewayAdCloseType) {
            LogUtils.debug(getTag(InterstitialAd2.this), "onAdClose");
            if (getCallback(InterstitialAd2.this) != null) {
                getCallback(InterstitialAd2.this).onRewardClick(getAdInfo(InterstitialAd2.this));
            }
        }

        @Override
        public void onSdkError(OnewaySdkError onewaySdkError, String message) {
            // SDK errors are reported with code 107 and a true flag, the same as an empty adId,
            // with the SDK's message inside the formatted text.
            getBaseHelper(InterstitialAd2.this).failWithCallback(getAdInfo(InterstitialAd2.this).getChannelId(), getPlacementKey(InterstitialAd2.this), getAdInfo(InterstitialAd2.this).getAppId(), getAdInfo(InterstitialAd2.this).getAdId(), 107, ErrorFormatter.formatError(getAdInfo(InterstitialAd2.this).getChannelName(), getAdInfo(InterstitialAd2.this).getChannelId(), 107, message), true, getAdInfo(InterstitialAd2.this));
            LogUtils.error(getTag(InterstitialAd2.this), new ErrorInfo2(107, String.format("onSdkError: on ad error, %d, %s", 107, message)));
            getAdInfo(InterstitialAd2.this).recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onAdFinish(String placementId, OnewayAdCloseType onewayAdCloseType, String playDuration) {
            // This callback only logs. No listener method or provider call follows the finish.
            LogUtils.debug(getTag(InterstitialAd2.this), "onAdFinish");
        }
    };


}
