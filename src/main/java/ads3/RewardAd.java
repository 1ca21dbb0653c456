/*
 * Wraps a channel SDK's rewarded video behind the BannerAdListener2 callback. init() reflects an
 * FnReward from DormeLorConfig's package name plus ".api.FnReward", and load() validates the ad id
 * and starts the SDK load with the shared listener. The listener's onLoad then decides whether to
 * play at once or report readiness to the provider. When adInfo.deferShow is false the video is
 * shown as soon as it loads. When it is true, the provider is notified with IS_READ and the video
 * plays only once show() is called. Failures go to the inherited provider with numeric codes and
 * are recorded on adInfo.
 */
package ads3;

import android.app.Activity;
import android.text.TextUtils;

import com.belvovik.sdk.common.helper.LogUtils;
import com.dormelor.sdk.api.FnReward;
import com.dormelor.sdk.api.FnRewardListener;

import adapter.ReflectBase;
import adapter.Showable;
import ad.info.ErrorInfo2;
import ad.reward2.AdModule;
import model.AdInfo2;
import device.info.ErrorFormatter;
import dormelor.DormeLorConfig;
import listener.BannerAdListener2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 激励视频广告辅助
 */
public class RewardAd extends ReflectBase implements Showable {
    /**
     * 上下文信息
     */
    public Activity activity;
    public String logTag = "";
    public String posId = "";
    public String pkgPrefix = "";
    public String slotId = "";
    public BannerAdListener2 callback;     //回调接口
    public AdInfo2 adInfo;                      //广告信息
    //广告调用接口
    public FnReward rewardApi;
    /**
     * Lets the anonymous listener pass this RewardAd to the provider, since inside the listener
     * the keyword this refers to the listener itself.
     */
    public RewardAd self;

    public volatile boolean loaded = false;
    public volatile boolean showing = false;

    public RewardAd(Activity activity,
                    String logTag,
                    String posId,
                    String pkgPrefix,
                    String slotId,
                    AdInfo2 adInfo, BannerAdListener2 callback) {
        this.activity = activity;
        this.logTag = logTag;
        this.posId = posId;
        this.pkgPrefix = pkgPrefix;
        this.slotId = slotId;
        this.adInfo = adInfo;
        this.callback = callback;
        this.self = this;
    }

    public RewardAd init() {
        // Recorded on every call, before the null check, so a repeated init() logs another event
        // even though it makes no new SDK object.
        adInfo.recordEvent("1", System.currentTimeMillis());
        if (rewardApi == null) {
            // Every reflection failure is reported as 106 with the false flag but is not written
            // to LogUtils; rewardApi stays null, and load() then fails with 105.
            try {
                // 通过反射创建渠道SDK的激励视频对象
                Constructor<?> mClass = findConstructor(String.format("%s.%s",
                        DormeLorConfig.getPackageName(),
                        "api.FnReward"));
                rewardApi = (FnReward) mClass.newInstance(null);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                provider.failWithCallback(adInfo.getChannelName(),
                        slotId, adInfo.getAppId(),
                        adInfo.getAdId(), 106,
                        ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                                106,
                                "No channel package at present " + e.getMessage()), false, adInfo);
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                provider.failWithCallback(adInfo.getChannelName(),
                        slotId, adInfo.getAppId(),
                        adInfo.getAdId(), 106,
                        ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                                106,
                                "Channel interface error " + e.getMessage()), false, adInfo);
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
                provider.failWithCallback(adInfo.getChannelName(),
                        slotId, adInfo.getAppId(),
                        adInfo.getAdId(), 106,
                        ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                                106,
                                "unknown error " + e.getMessage()), false, adInfo);
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (InstantiationException e) {
                provider.failWithCallback(adInfo.getChannelName(),
                        slotId, adInfo.getAppId(),
                        adInfo.getAdId(), 106,
                        ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                                106,
                                "unknown error " + e.getMessage()), false, adInfo);
                adInfo.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    public RewardAd load() {
        // An empty or null ad id fails with 107 and returns before rewardApi is checked.
        if (adInfo == null || TextUtils.isEmpty(adInfo.getAdId())) {
            provider.failWithCallback(adInfo.getChannelName(), slotId, adInfo.getAppId(),
                    adInfo.getAdId(), 107,
                    ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                            107,
                            "adId empty error"), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adInfo.recordEvent("6", System.currentTimeMillis());
            return this;
        }
        if (rewardApi != null) {
            // onBannerReady comes before the SDK load, so it fires even if the load fails right
            // after.
            if (callback != null) {
                callback.onBannerReady(adInfo);
            }
            rewardApi.load(activity, adInfo.getAdId(), listener);
        } else {
            provider.failWithCallback(adInfo.getChannelName(), slotId, adInfo.getAppId(),
                    adInfo.getAdId(), 105,
                    ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                            105, "ad api object null"), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    @Override
    public RewardAd show() {
        // Used on the deferred path, after the provider has been told the ad is ready; does
        // nothing if init() failed.
        if (rewardApi != null) {
            rewardApi.show();
        }
        return this;
    }

    /**
     * 广告接口监听
     */
    public final FnRewardListener listener = new FnRewardListener() {
        @Override
        public void onComplete() {
            LogUtils.debug(logTag, "onComplete");
            if (callback != null) {
                callback.onBannerLoad(adInfo);
            }
        }

        @Override
        public void onShow() {
            LogUtils.debug(logTag, "onAdShow");
            if (callback != null) {
                callback.onBannerExpose(adInfo);
            }
        }

        @Override
        public void onClick() {
            LogUtils.debug(logTag, "onAdClick");
            if (callback != null) {
                callback.onBannerShow(adInfo);
            }
        }

        @Override
        public void onClose() {
            LogUtils.debug(logTag, "onAdClose");
            if (callback != null) {
                callback.onBannerClick(adInfo);
            }
        }

        @Override
        public void onReward() {
            adInfo.recordEvent("5", System.currentTimeMillis());
            LogUtils.debug(logTag, "onReward");
            if (callback != null) {
                callback.onBannerDislike(adInfo);
            }
        }

        @Override
        public void onLoad() {
            // Nothing below runs unless the provider's channel check passes; the load event is
            // recorded regardless.
            adInfo.recordEvent("22", System.currentTimeMillis());
            LogUtils.debug(logTag, "onLoad");
            if (provider.checkChannels(adInfo.getChannelName(),
                    slotId, adInfo.getAppId(), adInfo.getAdId())) {
                if (rewardApi != null) {
                    // Both branches call onBannerClose first. The immediate branch then plays the
                    // video, while the deferred one calls provider.notifyLoad with self, IS_READ
                    // and 0L instead of playing.
                    if (!adInfo.deferShow) {
                        if (callback != null) {
                            callback.onBannerClose(adInfo);
                        }
                        rewardApi.show();
                    } else {
                        if (callback != null) {
                            callback.onBannerClose(adInfo);
                        }
                        provider.notifyLoad(self, AdModule.ShowStatus.IS_READ, 0L, adInfo.getChannelName(), slotId, adInfo.getAppId(), adInfo.getAdId());
                    }
                } else {
                    // Reached only if rewardApi is null inside a load callback; it is reported as
                    // 107, while the formatted text carries 110.
                    provider.failWithCallback(adInfo.getChannelName(), slotId, adInfo.getAppId(),
                            adInfo.getAdId(), 107,
                            ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                                    110,
                                    "onVideoReady: video ad no ready, try again"), true, adInfo);
                }
            }
        }

        @Override
        public void onError(int code, String message, String detail) {
            String.format("code:%d, message:%s,detai:%s",
                    code, message, detail);
            LogUtils.debug(logTag, "onVideoError");
            // The provider gets code 123 with the SDK's code and detail text, whereas the log
            // entry uses 107; the message argument is not passed on.
            provider.failWithCallback(adInfo.getChannelName(), slotId, adInfo.getAppId(),
                    adInfo.getAdId(), 123,
                    ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                            code, detail), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107,
                    String.format("onError: on ad error, %d, %s", code, detail)));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onExpose() {
            adInfo.recordEvent("2", System.currentTimeMillis());
            LogUtils.debug(logTag, "onExpose");
            if (callback != null) {
                callback.onBannerRefresh(adInfo);
            }
        }
    };
}
