/*
 * Wraps one rewarded video ad whose SDK object is built by reflection, and maps its lifecycle onto
 * a BannerAdListener2 callback and the inherited provider. The order is initAd, then loadAd. The
 * SDK then reports back through the listener field. The listener either shows the ad at once or,
 * when adInfo.deferShow is set, notifies the provider with a ready status and leaves the display
 * to call or show. A close or an SDK error destroys the SDK object through releaseAd. Failures in
 * loadAd and initAd clear the two volatile flags, and every failure path reports through
 * provider.failWithCallback.
 */
package ad.splash3;

import android.app.Activity;
import android.text.TextUtils;

import adapter.ReflectAction;
import adapter.Showable;
import ad.reward2.AdModule;
import bidding.AdTypeMarker;
import com.belvovik.sdk.common.helper.LogUtils;
import device.info.ErrorFormatter;
import ad.BaseAdLoader;
import ad.info.ErrorInfo2;
import model.AdInfo2;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import listener.BannerAdListener2;
import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class RewardedAd extends ReflectAction implements Showable {
    public String logTag = "";
    public String unitKey = "";
    public String sourceName = "";
    public String placementKey = "";
    public Activity activity;
    public BannerAdListener2 callback;
    public AdInfo2 adInfo;
    /**
     * Null until initAd succeeds; loadAd, call, show, destroyAd and the listener check it before
     * use.
     */
    public OWRewardedAd rewardedAd;
    /**
     * Always this same instance; the listener hands it to the provider through getSelf.
     */
    public RewardedAd self;

    // 激励视频准备完成
    public volatile boolean videoReady = false;

    // 激励视频奖励完成
    public volatile boolean rewardGranted = false;

    public RewardedAd(Activity mActivity, String tag, String unitKey, String channelName, String placementKey, AdInfo2 info, BannerAdListener2 listener) {
        this.activity = mActivity;
        this.logTag = tag;
        this.unitKey = unitKey;
        this.sourceName = channelName;
        this.placementKey = placementKey;
        this.adInfo = info;
        this.callback = listener;
        self = this;
        // resetFlags runs here and again on each failure in loadAd and initAd.
        resetFlags();
    }

    /**
     * Static accessors the listener uses to reach this instance's state.
     */
    public static AdInfo2 getAdInfo(RewardedAd ad) {
        return ad.adInfo;
    }

    public static String getPlacementKey(RewardedAd ad) {
        return ad.placementKey;
    }

    /**
     * getEcpmHelper, getLoadHelper, getBaseHelper, getRewardHelper, getErrorHelper and
     * getCheckHelper all return the same inherited provider.
     */
    public static BaseAdLoader getEcpmHelper(RewardedAd ad) {
        return ad.provider;
    }

    public static String getTag(RewardedAd ad) {
        return ad.logTag;
    }

    /**
     * Delegates to destroyAd; the listener calls it after a close and after an SDK error.
     */
    public static void releaseAd(RewardedAd ad) {
        ad.destroyAd();
    }

    public static BaseAdLoader getLoadHelper(RewardedAd ad) {
        return ad.provider;
    }

    public static BaseAdLoader getBaseHelper(RewardedAd ad) {
        return ad.provider;
    }

    public static OWRewardedAd getRewardedAd(RewardedAd ad) {
        return ad.rewardedAd;
    }

    public static BannerAdListener2 getCallback(RewardedAd ad) {
        return ad.callback;
    }

    public static Activity getActivity(RewardedAd ad) {
        return ad.activity;
    }

    public static RewardedAd getSelf(RewardedAd ad) {
        return ad.self;
    }

    public static BaseAdLoader getRewardHelper(RewardedAd ad) {
        return ad.provider;
    }

    public static BaseAdLoader getErrorHelper(RewardedAd ad) {
        return ad.provider;
    }

    public static BaseAdLoader getCheckHelper(RewardedAd ad) {
        return ad.provider;
    }

    public RewardedAd loadAd() {
        // An empty or null ad id clears the flags and fails with code 107.
        if (adInfo == null || TextUtils.isEmpty(adInfo.getAdId())) {
            resetFlags();
            provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 107, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 107, "adId empty error"), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        } else {
            if (rewardedAd != null) {
                // onBannerReady is sent before the load request is issued. Actual readiness
                // arrives later in listener.onAdReady.
                if (callback != null) {
                    callback.onBannerReady(adInfo);
                }
                rewardedAd.loadAd();
            } else {
                // Reached when initAd was not called or failed. Unlike InterstitialAd2, this
                // branch passes true as the boolean argument.
                resetFlags();
                provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 105, "ad api object null"), true, adInfo);
                LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
                adInfo.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    public RewardedAd initAd() {

        // Only a null rewardedAd leads to creation. Event "1" is recorded before the reflective
        // lookup, so it is logged even if creation then fails.
        if (rewardedAd == null) {
            adInfo.recordEvent("1", System.currentTimeMillis());
            try {
                // For example, sourceName "com.x" yields "com.x.Ad.OWRewardedAd". The constructor
                // must take (Activity, String, OWRewardedAdListener) in that order, matching
                // newInstance below.
                String adringPath = String.format("%s.%s", sourceName, "Ad.OWRewardedAd");
                Constructor constructor = findConstructor(adringPath, Activity.class, String.class, OWRewardedAdListener.class);
                // listener is non-null here because field initializers run before the constructor
                // body.
                rewardedAd = (OWRewardedAd) constructor.newInstance(activity, adInfo.getAdId(), listener);

            } catch (ClassNotFoundException e) {
                // Each catch clears the flags, reports code 106 with its own message, logs the
                // same text and records event "6". rewardedAd stays null, so a following loadAd
                // takes the 105 branch.
                resetFlags();
                // can't find the class, no channel package
                provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adInfo);
                LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (NoSuchMethodException e) {
                resetFlags();
                // can't find the constructor, channel interface error
                provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adInfo);
                LogUtils.error(logTag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
                resetFlags();
                // other error
                provider.failWithCallback(adInfo.getChannelId(), placementKey, adInfo.getAppId(), adInfo.getAdId(), 106, ErrorFormatter.formatError(adInfo.getChannelName(), adInfo.getChannelId(), 106, "unknown error " + e.getMessage()), false, adInfo);
                LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
                adInfo.recordEvent("6", System.currentTimeMillis());
            }

        }

        return this;
    }

    /**
     * show ad when requested
     */
    @Override
    public RewardedAd call(boolean win, int price, int secondPrice) {
        // Unlike InterstitialAd2.call, this shows on the calling thread without posting to the UI
        // thread, and only when the SDK object exists.
        if (win && rewardedAd != null) {
            rewardedAd.show(activity);
        }

        return this;
    }

    /**
     * Declared final, so the constructor's call always runs this body rather than a subclass
     * override.
     */
    public final void resetFlags() {
        videoReady = false;
        rewardGranted = false;
    }

    /**
     * release video ad object
     */
    public final void destroyAd() {
        // Skipped when initAd never produced an object; destory is the SDK method's own spelling.
        if (rewardedAd != null) {
            rewardedAd.destory();
        }
    }

    @Override
    public RewardedAd show() {
        // Shows only in deferred mode; with deferShow false the listener has already shown the ad
        // when it became ready, so this does nothing.
        if (rewardedAd != null && adInfo != null && adInfo.deferShow) {
            rewardedAd.show(activity);
        }
        return this;
    }

    /**
     * Passed to the SDK constructor in initAd; every SDK event for this ad arrives here.
     */
    public final OWRewardedAdListener listener = new OWRewardedAdListener() {
        @Override
        public void onAdReady() {
            // Recorded before the channel check, so it appears even when checkChannels returns
            // false.
            getAdInfo(RewardedAd.this).recordEvent("22", System.currentTimeMillis());
            if (getBaseHelper(RewardedAd.this).checkChannels(getAdInfo(RewardedAd.this).getChannelId(), getPlacementKey(RewardedAd.this), getAdInfo(RewardedAd.this).getAppId(), getAdInfo(RewardedAd.this).getAdId())) {
                // Readiness is checked before branching on deferShow, and onBannerClose is sent in
                // both ready branches before the show or the provider notice.
                if (getRewardedAd(RewardedAd.this) != null && getRewardedAd(RewardedAd.this).isReady()) {
                    if (!getAdInfo(RewardedAd.this).deferShow) {
                        if (getCallback(RewardedAd.this) != null) {
                            getCallback(RewardedAd.this).onBannerClose(getAdInfo(RewardedAd.this));
                        }
                        getRewardedAd(RewardedAd.this).show(getActivity(RewardedAd.this));
                    } else {
                        if (getCallback(RewardedAd.this) != null) {
                            getCallback(RewardedAd.this).onBannerClose(getAdInfo(RewardedAd.this));
                        }
                        // The deferred branch hands the provider this instance with status
                        // IS_READ, a 0L value and the ad's ids, instead of showing.
                        getRewardHelper(RewardedAd.this).notifyLoad(getSelf(RewardedAd.this), AdModule.ShowStatus.IS_READ, 0L, getAdInfo(RewardedAd.this).getChannelId(), getPlacementKey(RewardedAd.this), getAdInfo(RewardedAd.this).getAppId(), getAdInfo(RewardedAd.this).getAdId());
                    }
                } else {
                    // A ready event without a ready SDK object is reported as a failure with the
                    // boolean set to true; no event "6" is recorded on this path.
                    getErrorHelper(RewardedAd.this).failWithCallback(getAdInfo(RewardedAd.this).getChannelId(), getPlacementKey(RewardedAd.this), getAdInfo(RewardedAd.this).getAppId(), getAdInfo(RewardedAd.this).getAdId(), 107, ErrorFormatter.formatError(getAdInfo(RewardedAd.this).getChannelName(), getAdInfo(RewardedAd.this).getChannelId(), 110, "onVideoReady: video ad no ready, try again"), true, getAdInfo(RewardedAd.this));
                }
            }
            // Same price report as InterstitialAd2: only for an AdTypeMarker provider, with -1
            // when the SDK object is null.
            if (getCheckHelper(RewardedAd.this) instanceof AdTypeMarker) {
                int ecpm = -1;
                if (getRewardedAd(RewardedAd.this) != null) {
                    ecpm = getRewardedAd(RewardedAd.this).getEcpm();
                }
                getEcpmHelper(RewardedAd.this).updateChannel(ecpm, getPlacementKey(RewardedAd.this), getAdInfo(RewardedAd.this), RewardedAd.this);
            }
        }

        @Override
        public void onAdShow(String placementId) {
            // Event "2" is recorded first. The callback then gets onBannerExpose followed by
            // onBannerRefresh, each behind its own null check.
            getAdInfo(RewardedAd.this).recordEvent("2", System.currentTimeMillis());
            LogUtils.debug(getTag(RewardedAd.this), "onAdShow");
            if (getCallback(RewardedAd.this) != null) {
                getCallback(RewardedAd.this).onBannerExpose(getAdInfo(RewardedAd.this));
            }
            if (getCallback(RewardedAd.this) != null) {
                getCallback(RewardedAd.this).onBannerRefresh(getAdInfo(RewardedAd.this));
            }
        }

        @Override
        public void onAdClick(String placementId) {
            // SDK events go to differently named callbacks: click to onBannerShow, close to
            // onBannerClick.
            LogUtils.debug(getTag(RewardedAd.this), "onAdClick");
            if (getCallback(RewardedAd.this) != null) {
                getCallback(RewardedAd.this).onBannerShow(getAdInfo(RewardedAd.this));
            }
        }

        @Override
        public void onAdClose(String placementId, OnewayAdCloseType onewayAdCloseType) {
            LogUtils.debug(getTag(RewardedAd.this), "onAdClose");
            if (getCallback(RewardedAd.this) != null) {
                getCallback(RewardedAd.this).onBannerClick(getAdInfo(RewardedAd.this));
            }
            // The SDK object is destroyed on each close, after the callback has been notified.
            releaseAd(RewardedAd.this);
        }

        @Override
        public void onSdkError(OnewaySdkError onewaySdkError, String message) {
            getLoadHelper(RewardedAd.this).failWithCallback(getAdInfo(RewardedAd.this).getChannelId(), getPlacementKey(RewardedAd.this), getAdInfo(RewardedAd.this).getAppId(), getAdInfo(RewardedAd.this).getAdId(), 107, ErrorFormatter.formatError(getAdInfo(RewardedAd.this).getChannelName(), getAdInfo(RewardedAd.this).getChannelId(), 107, message), true, getAdInfo(RewardedAd.this));
            LogUtils.error(getTag(RewardedAd.this), new ErrorInfo2(107, String.format("onSdkError: on ad error, %d, %s", 107, message)));
            // An error also destroys the SDK object, before event "6" is recorded.
            releaseAd(RewardedAd.this);
            getAdInfo(RewardedAd.this).recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onAdFinish(String placementId, OnewayAdCloseType onewayAdCloseType, String s1) {
            // Event "5" is recorded on every finish. A COMPLETED close type goes to
            // onBannerDislike, and any other type goes to onBannerLoad.
            getAdInfo(RewardedAd.this).recordEvent("5", System.currentTimeMillis());
            LogUtils.debug(getTag(RewardedAd.this), "onAdFinish");
            if (onewayAdCloseType == OnewayAdCloseType.COMPLETED) {
                if (getCallback(RewardedAd.this) != null) {
                    getCallback(RewardedAd.this).onBannerDislike(getAdInfo(RewardedAd.this));
                }
            } else {
                if (getCallback(RewardedAd.this) != null) {
                    getCallback(RewardedAd.this).onBannerLoad(getAdInfo(RewardedAd.this));
                }
            }
        }
    };
}
