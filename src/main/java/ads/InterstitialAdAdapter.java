/*
 * Wraps an interstitial ad from an SDK that is reached by reflection, and turns the SDK's load,
 * show and error callbacks into calls on the provider and on a RewardAdListener. initLoadManager
 * must run first so that the load manager can be looked up. loadAd then builds a scene for the ad
 * id and starts the request. The results come back through interstitialListener, which takes the
 * first ad, either shows it at once or hands it to the provider, and reports its ECPM. Each
 * failure path goes through provider.failWithCallback with a numeric code, and most of them also
 * record event "6" on adData.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

import ad.info.ErrorInfo2;
import model.AdInfo2;
import bidding.AdTypeMarker;
import adapter.ReflectAction;
import com.belvovik.sdk.common.helper.LogUtils;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import device.info.ErrorFormatter;
import listener.RewardAdListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class InterstitialAdAdapter extends ReflectAction {

    public Activity activity;
    public String tag = "";
    public String appId = "";
    public String sdkPackage = "";
    public String slotId = "";
    /**
     * Stays null until initLoadManager succeeds; loadAd checks it and takes the code 105 path
     * while it is null.
     */
    public KsLoadManager loadManager;
    public AdInfo2 adData;
    public RewardAdListener listener;
    /**
     * Holds this adapter so the anonymous listeners below, where this names the listener object,
     * can still pass the adapter to the provider.
     */
    public InterstitialAdAdapter self;
    /**
     * Set only in onInterstitialAdLoad, from the first ad the SDK returns; show and call both read
     * it.
     */
    public KsInterstitialAd interstitialAd;

    /**
     * Only stores the arguments; nothing is loaded until initLoadManager and loadAd are called in
     * that order.
     */
    public InterstitialAdAdapter(Activity activity, String tag, String appId, String sdkPackage, String slotId, AdInfo2 adData, RewardAdListener listener) {
        this.activity = activity;
        this.tag = tag;
        this.appId = appId;
        this.sdkPackage = sdkPackage;
        this.slotId = slotId;
        this.adData = adData;
        this.listener = listener;
        this.self = this;
    }

    public InterstitialAdAdapter loadAd() {
        // An empty or null ad id fails with code 107. This is the only failure here, apart from
        // the SDK callbacks, that passes true as the flag to failWithCallback.
        if (TextUtils.isEmpty(adData.getAdId())) {
            provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 107, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 107, "adId empty error"), true, adData);
            LogUtils.error(tag, new ErrorInfo2(107, "adId empty error"));
            adData.recordEvent("6", System.currentTimeMillis());
        } else if (loadManager != null) {
            try {
                // The builder class is resolved from sdkPackage at run time. For example,
                // sdkPackage "com.kwad.sdk" gives the name "com.kwad.sdk.api.KsScene$Builder", and
                // its constructor taking a long is looked up.
                Constructor<?> constructor = findConstructor(String.format("%s.%s", sdkPackage, "api.KsScene$Builder"), long.class);
                // The ad id string is parsed with Long.valueOf. An id such as "123" gives 123L,
                // but a non-numeric id throws NumberFormatException, which none of the catch
                // blocks below handles.
                KsScene.Builder builder = (KsScene.Builder) constructor.newInstance(Long.valueOf(adData.getAdId()));
                KsScene kScene = builder.build();
                // Event "1" is recorded and the listener told the ad is ready before the request
                // goes out, so both happen even if the SDK later reports an error.
                adData.recordEvent("1", System.currentTimeMillis());
                if (listener != null) {
                    listener.onRewardReady(adData);
                }
                // The request is asynchronous; its outcome arrives only through
                // interstitialListener, never as a return value here.
                loadManager.loadInterstitialAd(kScene, interstitialListener);
            } catch (NoSuchMethodException e) {
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adData);
                LogUtils.error(tag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adData);
                LogUtils.error(tag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException e) {
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "unknown error " + e.getMessage()), false, adData);
                LogUtils.error(tag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (InstantiationException e) {
                // The provider receives the "unknown error" text here, while the log entry below
                // uses "class init error".
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "unknown error " + e.getMessage()), false, adData);
                LogUtils.error(tag, new ErrorInfo2(106, "class init error " + e.getMessage()));
                adData.recordEvent("6", System.currentTimeMillis());
            }
        } else {
            // Reached when initLoadManager was not called or failed. Unlike the other failures,
            // this path records no event.
            provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 105, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 105, "ad api object null"), false, adData);
            LogUtils.error(tag, new ErrorInfo2(105, "ad api object null"));
        }
        return this;
    }

    /**
     * Calls the static getLoadManager on the SDK's KsAdSDK class. The target is null because the
     * method is static, and the argument array is null because it takes no parameters. A second
     * call does nothing once a manager is cached, and a failure leaves the field null so that
     * loadAd later takes the code 105 path.
     */
    public InterstitialAdAdapter initLoadManager() {
        if (loadManager == null) {
            try {
                Method method = findMethod(String.format("%s.%s", sdkPackage, "api.KsAdSDK"), "getLoadManager");
                loadManager = (KsLoadManager) method.invoke(null, (Object[]) null);
            } catch (NoSuchMethodException e) {
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adData);
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adData);
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException e) {
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "unknown error " + e.getMessage()), false, adData);
                adData.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * Created once per adapter and passed to every loadInterstitialAd call; its callbacks read the
     * adapter's fields at the time they fire.
     */
    public final KsLoadManager.InterstitialAdListener interstitialListener = new KsLoadManager.InterstitialAdListener() {

        @Override
        public void onError(int i, String s) {
            // The provider gets the SDK's own code i and message s through formatError, while the
            // log entry always uses 107.
            provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 107, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), i, s), true, adData);
            LogUtils.error(tag, new ErrorInfo2(107, String.format("onError: on ad error, %d, %s", i, s)));
            adData.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
            LogUtils.debug(tag, "onInterstitialAdLoad");
            // Only the first ad in the list is used, and event "22" is recorded only when the list
            // is non-empty.
            if (list != null && list.size() > 0) {
                adData.recordEvent("22", System.currentTimeMillis());
                KsInterstitialAd ad = list.get(0);
                if (ad != null) {
                    // The interaction listener is attached before any show call, so callbacks from
                    // an immediate show below are not missed.
                    ad.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LogUtils.debug(tag, "onAdClicked");
                            if (listener != null) {
                                listener.onRewardShow(adData);
                            }
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.debug(tag, "onAdShow");
                            if (listener != null) {
                                listener.onRewardClose(adData);
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            LogUtils.debug(tag, "onAdClosed");
                            if (listener != null) {
                                listener.onRewardClick(adData);
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            LogUtils.debug(tag, "onPageDismiss");
                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            // A playback error after loading is reported to the provider with code
                            // 107, but it records no event and keeps interstitialAd set.
                            provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 107, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), i, String.format("onVideoPlayError: on ad error, %d, %s", i, i1)), true, adData);
                            LogUtils.error(tag, new ErrorInfo2(107, String.format("onVideoPlayError: on ad error, %d, %s", i, i1)));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogUtils.debug(tag, "onVideoPlayEnd");
                        }

                        @Override
                        public void onVideoPlayStart() {
                            LogUtils.debug(tag, "onVideoPlayStart");
                        }

                        @Override
                        public void onSkippedAd() {
                            LogUtils.error(tag, "onSkippedAd");
                        }
                    });
                    // Stored so that a deferred show or a winning call can display the same ad
                    // later.
                    interstitialAd = ad;
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                            .build();
                    // The ad is verified and shown only when the provider's checkChannels returns
                    // true for this channel, slot, app and ad id.
                    if (provider.checkChannels(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId())) {
                        if (listener != null) {
                            listener.onRewardVerify(adData);
                        }
                        if (!adData.deferShow) {
                            // Shown at once only when adData.deferShow is false; otherwise the
                            // adapter is handed back through provider.notifyError(self) and left
                            // for show or call.
                            ad.showInterstitialAd(activity, config);
                        } else {
                            provider.notifyError(self);
                        }
                    }
                    // The ECPM is reported whether or not the checkChannels gate passed, but only
                    // to providers that are also AdTypeMarker.
                    if (provider instanceof AdTypeMarker) {
                        provider.updateChannel(ad.getECPM(), slotId, adData, self);
                    }
                    // Returning here keeps a successful load from falling through to the onError
                    // call below.
                    return;
                }
            }
            // A null list, an empty list or a null first element all end here, taking the same
            // path as an SDK error with code 107.
            onError(107, "no ad loaded");
        }

        @Override
        public void onRequestResult(int i) {
            // Only logs the ad count the SDK reports, and only when shouldStartNext returns true.
            if (provider.shouldStartNext(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId())) {
                LogUtils.error(tag, "onRequestResult:adNumber=" + i);
            }
        }

    };

    @Override
    public InterstitialAdAdapter show() {
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .build();
        interstitialAd.showInterstitialAd(activity, config);
        return this;
    }

    @Override
    public InterstitialAdAdapter call(boolean win, int price, int secondPrice) {
        if (interstitialAd != null && win) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                            .build();
                    interstitialAd.showInterstitialAd(activity, config);
                }
            });
        }
        return this;
    }

}
