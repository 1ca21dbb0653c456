/*
 * Wraps a rewarded video ad from an SDK that is reached by reflection, and turns the SDK's load,
 * playback and reward callbacks into calls on the provider and on a BannerAdListener2.
 * initLoadManager looks up the load manager and records event "1". loadAd then builds a scene for
 * the ad id and starts the request. rewardListener takes the first enabled ad, attaches playback
 * callbacks, and either shows it at once or reports it to the provider as ready, then reports its
 * ECPM. The rewarded and closed flags are cleared at construction and on every failure path before
 * the provider hears of the failure.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

import ad.info.ErrorInfo2;
import model.AdInfo2;
import ad.reward2.AdModule;
import bidding.AdTypeMarker;
import adapter.ReflectAction;
import adapter.Showable;
import com.belvovik.sdk.common.helper.LogUtils;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import device.info.ErrorFormatter;
import listener.BannerAdListener2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class RewardVideoAdAdapter extends ReflectAction implements Showable {

    public Activity activity;
    public String tag = "";
    public String appId = "";
    public String sdkPackage = "";
    public String slotId = "";
    public KsLoadManager loadManager;
    public AdInfo2 adData;
    public BannerAdListener2 listener;
    public RewardVideoAdAdapter self;
    /**
     * Declared volatile and cleared by reset; reset is called from the constructor and from each
     * failure path in this adapter.
     */
    public volatile boolean rewarded = false;
    public volatile boolean closed = false;
    /**
     * Assigned from the first element of a loaded list even when that ad is not enabled; show and
     * call check it only for null.
     */
    public KsRewardVideoAd rewardVideoAd;

    public RewardVideoAdAdapter(Activity activity, String tag, String appId, String sdkPackage, String slotId, AdInfo2 adData, BannerAdListener2 listener) {
        this.activity = activity;
        this.tag = tag;
        this.appId = appId;
        this.sdkPackage = sdkPackage;
        this.slotId = slotId;
        this.adData = adData;
        this.listener = listener;
        this.self = this;
        // Clears both flags so that a newly built adapter starts from the same state as one that
        // has just failed.
        reset();
    }

    public RewardVideoAdAdapter loadAd() {
        // An empty ad id fails with code 107 and the true flag. The other branches report their
        // failures with false.
        if (adData == null || TextUtils.isEmpty(adData.getAdId())) {
            reset();
            provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 107, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 107, "adId empty error"), true, adData);
            LogUtils.error(tag, new ErrorInfo2(107, "adId empty error"));
            adData.recordEvent("6", System.currentTimeMillis());
        } else {
            if (loadManager != null) {
                try {
                    // The builder class name is built from sdkPackage. For example, "com.kwad.sdk"
                    // gives "com.kwad.sdk.api.KsScene$Builder", and its constructor taking a long
                    // is looked up.
                    Constructor<?> constructor = findConstructor(String.format("%s.%s", sdkPackage, "api.KsScene$Builder"), long.class);
                    // The ad id must parse as a long; for example "456" gives 456L, while a
                    // non-numeric id throws NumberFormatException, which none of the catches below
                    // handles.
                    KsScene.Builder builder = (KsScene.Builder) constructor.newInstance(Long.valueOf(adData.getAdId()));
                    KsScene kScene = builder.build();
                    if (listener != null) {
                        // The listener hears of readiness before the request is sent, so this
                        // happens even when the SDK later fails.
                        listener.onBannerReady(adData);
                    }

                    // The request is asynchronous; results and errors arrive only through
                    // rewardListener.
                    loadManager.loadRewardVideoAd(kScene, rewardListener);

                } catch (ClassNotFoundException e) {
                    reset();
                    provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adData);
                    LogUtils.error(tag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
                    adData.recordEvent("6", System.currentTimeMillis());
                } catch (NoSuchMethodException e) {
                    reset();
                    provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adData);
                    LogUtils.error(tag, new ErrorInfo2(106, "Channel interface error " + e.getMessage()));
                    adData.recordEvent("6", System.currentTimeMillis());
                } catch (IllegalAccessException | InvocationTargetException e) {
                    reset();
                    provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "unknown error " + e.getMessage()), false, adData);
                    LogUtils.error(tag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
                    adData.recordEvent("6", System.currentTimeMillis());
                } catch (InstantiationException e) {
                    reset();
                    // Unlike the other catches, this one writes no log entry.
                    provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "class init error " + e.getMessage()), false, adData);
                    adData.recordEvent("6", System.currentTimeMillis());
                }
            } else {
                // Reached when the load manager is still null, because initLoadManager was not
                // called or failed. This path reports code 105 and records no event.
                reset();
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 105, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 105, "ad api object null"), false, adData);
                LogUtils.error(tag, new ErrorInfo2(105, "ad api object null"));
            }
        }
        return this;
    }

    /**
     * Records event "1" before the lookup, so the event is logged even if the lookup fails.
     * getLoadManager is static and takes no arguments, hence the null target and the null argument
     * array. Once a manager is cached, later calls do nothing.
     */
    public RewardVideoAdAdapter initLoadManager() {
        if (loadManager == null) {
            adData.recordEvent("1", System.currentTimeMillis());
            try {
                Method method = findMethod(String.format("%s.%s", sdkPackage, "api.KsAdSDK"), "getLoadManager");
                loadManager = (KsLoadManager) method.invoke(null, (Object[]) null);
            } catch (ClassNotFoundException e) {
                reset();
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, adData);
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (NoSuchMethodException e) {
                reset();
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "Channel interface error " + e.getMessage()), false, adData);
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (IllegalAccessException | InvocationTargetException e) {
                reset();
                provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 106, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), 106, "unknown error " + e.getMessage()), false, adData);
                adData.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * Created once per adapter and passed to every loadRewardVideoAd call; its callbacks read the
     * adapter's fields when they fire.
     */
    public final KsLoadManager.RewardVideoAdListener rewardListener = new KsLoadManager.RewardVideoAdListener() {
        @Override
        public void onError(int i, String s) {
            reset();
            // The provider receives the SDK's code i and message s, while the log entry uses 107
            // and prefixes the tag.
            provider.failWithCallback(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId(), 107, ErrorFormatter.formatError(adData.getChannelId(), adData.getChannelId(), i, s), true, adData);
            LogUtils.error(tag, new ErrorInfo2(107, String.format("[%s] onError: on ad error, %d, %s", tag, i, s)));
            adData.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onRewardVideoResult(List list) {
            // Only logs the list the SDK reports here; loading is handled in onRewardVideoAdLoad.
            LogUtils.debug(tag, String.format("[%s] onRequestResult:list=%s", tag, list));
        }

        @Override
        public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
            LogUtils.debug(tag, "onRewardVideoAdLoad");
            // Event "22" is recorded before the list is checked, so it is also logged for an empty
            // or null list that then fails below.
            adData.recordEvent("22", System.currentTimeMillis());
            if (list != null && list.size() > 0) {
                rewardVideoAd = list.get(0);
                // Only the first ad is considered, and it must also report isAdEnable as true;
                // otherwise the method falls through to the onError call at the end.
                if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
                    rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                            LogUtils.debug(tag, "onAdClicked");
                            if (listener != null) {
                                listener.onBannerShow(adData);
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            LogUtils.debug(tag, "onPageDismiss");
                            if (listener != null) {
                                listener.onBannerClick(adData);
                            }
                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            LogUtils.debug(tag, "onVideoPlayError");
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogUtils.debug(tag, "onVideoPlayEnd");
                            if (listener != null) {
                                listener.onBannerLoad(adData);
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            // Event "2" is recorded at playback start, before the listener is
                            // called.
                            adData.recordEvent("2", System.currentTimeMillis());
                            LogUtils.debug(tag, "onVideoPlayStart");
                            if (listener != null) {
                                listener.onBannerRefresh(adData);
                            }
                        }

                        @Override
                        public void onVideoSkipToEnd(long l) {
                            LogUtils.debug(tag, "onVideoSkipToEnd");
                        }

                        @Override
                        public void onRewardVerify() {
                            // Event "5" is recorded when the SDK confirms the reward; the overload
                            // with a map below only logs.
                            adData.recordEvent("5", System.currentTimeMillis());
                            LogUtils.debug(tag, "onRewardVerify");
                            if (listener != null) {
                                listener.onBannerDislike(adData);
                            }
                        }

                        @Override
                        public void onRewardVerify(Map map) {
                            LogUtils.debug(tag, "onRewardVerify map");
                        }

                        @Override
                        public void onExtraRewardVerify(int i) {
                            LogUtils.debug(tag, "onExtraRewardVerify");
                        }

                        @Override
                        public void onRewardStepVerify(int i, int i1) {
                            LogUtils.debug(tag, "onExtraRewardVerify");
                        }
                    });
                    // The ad is acted on only when checkChannels returns true. In both branches
                    // the listener receives onBannerClose before the ad is shown or handed back.
                    if (provider.checkChannels(adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId())) {
                        if (!adData.deferShow) {
                            if (listener != null) {
                                listener.onBannerClose(adData);
                            }
                            // With deferShow false the ad is shown at once on the current thread,
                            // passing null as the play config.
                            rewardVideoAd.showRewardVideoAd(activity, null);
                        } else {
                            if (listener != null) {
                                listener.onBannerClose(adData);
                            }
                            // showing is deferred; the ad is handed back as ready
                            provider.notifyLoad(self, AdModule.ShowStatus.IS_READ, 0L, adData.getChannelId(), slotId, adData.getAppId(), adData.getAdId());
                        }
                    }
                    // The ECPM is reported whatever the checkChannels result, but only when the
                    // provider is also an AdTypeMarker.
                    if (provider instanceof AdTypeMarker) {
                        provider.updateChannel(rewardVideoAd.getECPM(), slotId, adData, self);
                    }
                    // Returning here keeps a successful load from reaching the fallback onError
                    // call.
                    return;
                }
            }
            // Covers a null or empty list, a null first element and a disabled ad, all with code
            // 107 through the same failure path as an SDK error.
            onError(107, "no enabled ad loaded");

        }
    };

    /**
     * Final, so the call from the constructor always runs this version; it only clears the two
     * volatile flags.
     */
    public final void reset() {
        rewarded = false;
        closed = false;
    }

    @Override
    public RewardVideoAdAdapter show() {
        if (rewardVideoAd != null && adData != null && adData.deferShow) {
            rewardVideoAd.showRewardVideoAd(activity, null);
        }
        return this;
    }

    @Override
    public RewardVideoAdAdapter call(boolean win, int price, int secondPrice) {
        if (rewardVideoAd != null && win) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardVideoAd.showRewardVideoAd(activity, null);
                }
            });
        }
        return this;
    }

}
