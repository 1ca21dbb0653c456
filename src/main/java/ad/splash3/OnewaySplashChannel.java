/*
 * Wraps a splash ad from a channel SDK that is loaded by reflection, and drives it through create,
 * load and show steps. createSplashAd builds the SDK object from packageName plus "Ad.OWSplashAd"
 * and hands it adListener. load then asks that object to fetch an ad, and the listener's callbacks
 * report readiness and errors back to provider and callback. When provider is an AdTypeMarker, a
 * ready ad reports its ecpm through updateChannel, and a later call with win set shows the ad on
 * the UI thread. Every failure path reports through provider.failWithCallback, logs an ErrorInfo2
 * and records event "6" on adInfo.
 */
package ad.splash3;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;

import adapter.ReflectAction;

import bidding.AdTypeMarker;

import ad.info.ErrorInfo2;

import device.info.ErrorFormatter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import listener.FullScreenAdListener;

import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

import model.AdInfo2;

public class OnewaySplashChannel extends ReflectAction {
    public String logTag = "";
    public String appKey = "";
    public String packageName = "";

    public Activity activity;
    public ViewGroup container;
    public AdInfo2 adInfo;
    public String placementId = "";
    public FullScreenAdListener callback;
    /**
     * Stays null until createSplashAd succeeds, and load and show both check it before use.
     */
    public OWSplashAd splashAd;
    /**
     * Lets the anonymous listener pass this channel to provider, because inside the listener the
     * keyword this refers to the listener instead.
     */
    public OnewaySplashChannel self;

    public OnewaySplashChannel(Activity activity, String logTag, String appKey, String packageName, ViewGroup container, String sourcePlacementId, AdInfo2 adInfo, FullScreenAdListener callback) {
          this.logTag = logTag;
          this.appKey = appKey;
          this.packageName = packageName;
          this.activity = activity;
          this.container = container;
          this.placementId = sourcePlacementId;
          this.adInfo = adInfo;
          this.callback = callback;
          this.self = this;
    }

    /**
     * This field is initialized before the constructor body runs, but the listener reads fields
     * such as adInfo and callback only when the SDK calls it back, and by then they are set.
     */
    public final OWSplashAdListener adListener = new OWSplashAdListener() {
        @Override
          public void onAdReady() {
              LogUtils.debug(logTag, "onAdReady");
              // The ad goes on to be shown or deferred only when provider accepts this channel,
              // placement, app and ad id combination.
              if (provider.checkChannels(adInfo.getChannelId(), placementId, adInfo.getAppId(), adInfo.getAdId())) {
                  if (callback != null) {
                      callback.onAdSkip(adInfo);
                  }
                  if (splashAd != null) {
                      // With deferShow set, the ad is not shown here. The channel is handed to
                      // provider.notifyError instead, which leaves showing to a later show() or to
                      // call with win true.
                      if (adInfo.deferShow) {
                          provider.notifyError(self);
                      } else {
                          splashAd.showSplashAd(container);
                      }
                  }
              }

              if (provider instanceof AdTypeMarker) {
                  // If no SDK object exists, -1 is reported as the ecpm.
                  int ecpm = -1;
                  if (splashAd != null) {
                      ecpm = splashAd.getEcpm();
                  }

                  // This runs whether or not checkChannels passed, so a bidding provider always
                  // receives a price for the ready ad.
                  provider.updateChannel(ecpm, placementId, adInfo, self);
              }
              adInfo.recordEvent("22", System.currentTimeMillis());
          }

        @Override
        public void onAdShow() {
            adInfo.recordEvent("2", System.currentTimeMillis());
            LogUtils.debug(logTag, "onAdShow");
            if (callback != null) {
                callback.onAdClose(adInfo);
            }
        }

        @Override
        public void onAdFinish() {
            LogUtils.debug(logTag, "onAdFinish");
            if (callback != null) {
                callback.onAdClick(adInfo);
            }
        }

        @Override
        public void onAdClick() {
            LogUtils.debug(logTag, "onAdClick");
            if (callback != null) {
                callback.onAdShow(adInfo);
            }
        }

        @Override
        public void onAdError(OnewaySdkError onewaySdkError, String s) {
            // For an error e and message "m", this builds "error: e msg: m".
            String sb = "error: " + onewaySdkError.toString() + " msg: " + s;
            int errorCode = 107;
            // The final flag passed here is true, as in the empty adId case; the setup failures
            // pass false.
            provider.failWithCallback(adInfo.getChannelId(), placementId, adInfo.getAppId(), adInfo.getAdId(), errorCode,
                    ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), errorCode, sb), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(errorCode, String.format("onAdError: on ad error, %d, %s", errorCode, sb)));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }

    };

    public OnewaySplashChannel load() {
        // TextUtils.isEmpty treats both null and "" as empty, so either value fails before the SDK
        // object is touched.
        if (TextUtils.isEmpty(adInfo.getAdId())) {
            int errorCode = 107;
              provider.failWithCallback(adInfo.getChannelId(), placementId, adInfo.getAppId(), adInfo.getAdId(), errorCode,
                      ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 106, "adId empty error"), true, adInfo);
              LogUtils.error(logTag, new ErrorInfo2(errorCode, "adId empty error"));
              adInfo.recordEvent("6", System.currentTimeMillis());
        } else if (splashAd != null){
            if (callback != null) {
                callback.onAdReady(adInfo);
            }
            splashAd.loadSplashAd();
        } else {
            int errorCode = 105;
            provider.failWithCallback(adInfo.getChannelId(), placementId, adInfo.getAppId(), adInfo.getAdId(), errorCode,
                    ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), errorCode, "ad api object null"), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(errorCode, "ad api object null"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    public OnewaySplashChannel createSplashAd() {
        // A repeat call does nothing once splashAd is set, so the SDK object is built at most once
        // per channel.
        if (splashAd == null) {
            try {
                adInfo.recordEvent("1", System.currentTimeMillis());
                // For a packageName of "a.b", this yields "a.b.Ad.OWSplashAd".
                String sdkClass = String.format("%s.%s", packageName, "Ad.OWSplashAd");
                // 通过反射查找渠道SDK的构造方法，缺少SDK时抛异常
                Constructor cc = findConstructor(sdkClass, Activity.class, String.class, OWSplashAdListener.class);
                if (callback != null) {
                      callback.onAdReady(adInfo);
                }
                // The ad id is passed as the String argument, and adListener is passed as well, so
                // SDK events arrive in the listener above. If this throws, splashAd stays null.
                splashAd = (OWSplashAd) cc.newInstance(activity, adInfo.getAdId(), adListener);
            } catch (NoSuchMethodException e) {
                int errorCode = 106;
                provider.failWithCallback(adInfo.getChannelId(), placementId, adInfo.getAppId(), adInfo.getAdId(), errorCode,
                        ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), errorCode, "No channel package at present " + e.getMessage()), false, adInfo);
                LogUtils.error(logTag, new ErrorInfo2(errorCode, "No channel package at present " + e.getMessage()));
                adInfo.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                int errorCode = 106;
                provider.failWithCallback(adInfo.getChannelId(), placementId, adInfo.getAppId(), adInfo.getAdId(), errorCode,
                        ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), errorCode, "Channel interface error " + e.getMessage()), false, adInfo);
                LogUtils.error(logTag, new ErrorInfo2(errorCode, "Channel interface error " + e.getMessage()));
                adInfo.recordEvent("6", System.currentTimeMillis());
          } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
                int errorCode = 106;
                provider.failWithCallback(adInfo.getChannelId(), placementId, adInfo.getAppId(), adInfo.getAdId(), errorCode,
                        ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), errorCode, "unknown error " + e.getMessage()), false, adInfo);
                LogUtils.error(logTag, new ErrorInfo2(errorCode, "unknown error " + e.getMessage()));
                adInfo.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    @Override
    public OnewaySplashChannel show() {
        // If createSplashAd never produced an object, this does nothing.
        if (splashAd != null) {
            splashAd.showSplashAd(container);
        }
        return this;
    }

    @Override
    public OnewaySplashChannel call(boolean win, int price, int secondPrice){
        if (win) {
            // The show step is posted to the activity's UI thread because it attaches the ad to
            // container, a view. When win is false, the call does nothing.
            activity.runOnUiThread(() -> {
                show();
            });
        }
        return this;
    }
}
