/*
 * Wraps a channel SDK's interstitial ad behind the RewardAdListener callback. init() creates an
 * FnInterstitial by reflection from DormeLorConfig's package name plus ".api.FnInterstitial".
 * load() validates the ad id and then either requests the ad at once or, when adInfo.deferShow is
 * set, leaves the request to show(). The single listener records events on adInfo, reports
 * failures to the inherited provider and forwards clicks, closes, exposures and loads to the
 * callback. init() has to come first, since load() and show() both need interstitialApi; without
 * it load() fails with 105 and show() does nothing.
 */
package ads3;

import android.app.Activity;
import android.text.TextUtils;

import com.belvovik.sdk.common.helper.LogUtils;
import com.dormelor.sdk.api.FnBaseListener;
import com.dormelor.sdk.api.FnInterstitial;

import adapter.ReflectBase;
import ad.info.ErrorInfo2;
import model.AdInfo2;
import device.info.ErrorFormatter;
import dormelor.DormeLorConfig;
import listener.RewardAdListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 插屏广告
 */
public class InterstitialAd2 extends ReflectBase {
    /**
     * 上下文信息
     */
    public Activity activity;
    public String logTag = "";
    public String posId = "";
    public String pkgPrefix = "";
    public String slotId = "";
    public RewardAdListener callback;     //回调接口
    public AdInfo2 adInfo;                      //广告信息
    //广告调用接口
    public FnInterstitial interstitialApi;
    public InterstitialAd2 self;
    //广告接口监听
    public final FnBaseListener listener = new FnBaseListener() {
        @Override
        public void onClick() {
            LogUtils.debug(logTag, "onSplashAdClicked");
            adInfo.recordEvent("3", System.currentTimeMillis());
            if (callback != null) {
                callback.onRewardShow(adInfo);
            }
        }

        @Override
        public void onClose() {
            LogUtils.debug(logTag, "onAdDismissed");
            if (callback != null) {
                callback.onRewardClick(adInfo);
            }
        }

        @Override
        public void onExposure() {
            LogUtils.debug(logTag, "onExposure");
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (callback != null) {
                callback.onRewardClose(adInfo);
            }
        }

        @Override
        public void onLoaded() {
            adInfo.recordEvent("22", System.currentTimeMillis());

            // onRewardVerify is sent only when the provider's channel check passes for this
            // channel, slot, app and ad id; the load event is recorded either way.
            if (provider.checkChannels(adInfo.getChannelName(),
                    slotId, adInfo.getAppId(), adInfo.getAdId())) {
                if (callback != null) {
                    callback.onRewardVerify(adInfo);
                }
            }
            LogUtils.debug(logTag, "onLoaded");
        }

        @Override
        public void onError(int code, String message, String detail) {
            // Errors reach the provider as code 107 with the SDK message but not its code; unlike
            // the other events, no callback method is called here.
            provider.failWithCallback(adInfo.getChannelName(), slotId,
                    adInfo.getAppId(), adInfo.getAdId(),
                    107,
                    ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                            107, message), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107,
                    String.format("onSplashAdFailToLoad: on ad error, %d, %s", 107, message)));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
    };

    public InterstitialAd2(Activity activity,
                           String logTag,
                           String posId,
                           String pkgPrefix,
                           String slotId,
                           AdInfo2 adInfo,
                           RewardAdListener callback) {
        this.logTag = logTag;
        this.posId = posId;
        this.pkgPrefix = pkgPrefix;
        this.activity = activity;
        this.slotId = slotId;
        this.adInfo = adInfo;
        this.callback = callback;
        this.self = this;
    }

    public InterstitialAd2 init() {
        // The guard makes init() repeatable: once an SDK object exists, later calls create nothing
        // and record no event.
        if (interstitialApi == null) {
            try {
                adInfo.recordEvent("1", System.currentTimeMillis());
                // 通过反射创建渠道SDK的插屏对象
                Constructor<?> mClass = findConstructor(String.format("%s.%s",
                        DormeLorConfig.getPackageName(),
                        "api.FnInterstitial"));
                interstitialApi = (FnInterstitial) mClass.newInstance(null);
            } catch (NoSuchMethodException e) {
                // Each reflection failure is reported as code 106 with the false flag and leaves
                // interstitialApi null; only the message text tells the three cases apart.
                provider.failWithCallback(adInfo.getChannelName(), slotId,
                        adInfo.getAppId(), adInfo.getAdId(),
                        106,
                        ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                                106,
                                "No channel package at present " + e.getMessage()), false, adInfo);
                LogUtils.error(logTag, new ErrorInfo2(106,
                        "No channel package at present " + e.getMessage()));
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                provider.failWithCallback(adInfo.getChannelName(), slotId,
                        adInfo.getAppId(), adInfo.getAdId(),
                        106,
                        ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                                106,
                                "Channel interface error " + e.getMessage()), false, adInfo);
                LogUtils.error(logTag, new ErrorInfo2(106,
                        "Channel interface error " + e.getMessage()));
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
                provider.failWithCallback(adInfo.getChannelName(), slotId,
                        adInfo.getAppId(), adInfo.getAdId(),
                        106,
                        ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                                106,
                                "unknown error " + e.getMessage()), false, adInfo);
                LogUtils.error(logTag, new ErrorInfo2(106,
                        "unknown error " + e.getMessage()));
                adInfo.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    public InterstitialAd2 load() {
        // A null or empty ad id stops here with code 107, before any SDK call is made.
        if (TextUtils.isEmpty(adInfo.getAdId())) {
            provider.failWithCallback(adInfo.getChannelName(), slotId,
                    adInfo.getAppId(), adInfo.getAdId(),
                    107,
                    ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                            106,
                            "adId empty error"), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adInfo.recordEvent("6", System.currentTimeMillis());
            return this;
        }
        if (interstitialApi != null) {
            if (callback != null) {
                callback.onRewardReady(adInfo);
            }
            // With deferShow set, load() only announces readiness to the callback, and the actual
            // SDK request is left to show().
            if (!adInfo.deferShow) {
                interstitialApi.loadAd(activity, adInfo.getAdId(), listener);
            }
        } else {
            provider.failWithCallback(adInfo.getChannelName(), slotId,
                    adInfo.getAppId(), adInfo.getAdId(),
                    105,
                    ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(),
                            105, "ad api object null"), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }
    
    @Override
    public InterstitialAd2 show() {
        // show() sends the SDK request itself with the shared listener, so on the deferShow path
        // onLoaded and any errors follow from this call; it does nothing when init() failed.
        if (interstitialApi != null) {
            interstitialApi.loadAd(activity, adInfo.getAdId(), listener);
        }
        return this;
    }
}
