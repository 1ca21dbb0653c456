/*
 * Wraps an express interstitial ad: createAd builds the SDK ad object through a constructor looked
 * up by class name and attaches loadListener and downloadListener, loadAd starts the load, and
 * loadListener reacts to the SDK's callbacks. Once the ad is cached and provider.checkChannels
 * accepts it, the ad is shown at once, or, when adData.deferShow is set, the adapter is handed to
 * provider.notifyError and call shows it only when win is true. createAd must run before loadAd;
 * otherwise loadAd reports code 105. Callbacks forward to a RewardAdListener and record event
 * codes on adData.
 */
package app.adapter.baidu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import bidding.AdTypeMarker;

import com.belvovik.sdk.common.helper.LogUtils;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import ad.info.ErrorInfo2;
import adapter.ReflectAction;
import model.AdInfo2;
import device.info.ErrorFormatter;
import listener.RewardAdListener;

public class InterstitialAdAdapter extends ReflectAction {
    public Activity activity;//上下文
    public RewardAdListener adListener;//插屏广告回调
    public String logTag = "";//广告标记
    public String slotId = "";//广告位id
    public String appId = "";//应用id
    public String sceneId="";
    public AdInfo2 adData;//广告信息
    /**
     * Holds this adapter so the anonymous listener can pass it to provider.notifyError, since
     * inside the listener "this" is the listener itself.
     */
    public InterstitialAdAdapter self;
    /**
     * 广告实例
     */
    public ExpressInterstitialAd interstitialAd;

    public InterstitialAdAdapter(Activity context, String logTag, String slotId, String appId,String sceneId, AdInfo2 adData
            , RewardAdListener adListener) {
        this.activity = context;
        this.logTag = logTag;
        this.slotId = slotId;
        this.appId = appId;
        this.sceneId = sceneId;
        this.adData = adData;
        this.adListener = adListener;
        self = this;
    }

    /**
     * 广告事件回调
     */
    public final ExpressInterstitialListener loadListener = new
            ExpressInterstitialListener() {
                @Override
                public void onADLoaded() {
                    LogUtils.debug(logTag, "onAdClick");
                    // Only records event "22"; display waits for onAdCacheSuccess.
                    adData.recordEvent("22", System.currentTimeMillis());
                }

                @Override
                public void onADExposed() {
                    LogUtils.debug(logTag, "onADExposed");
                    // Records event "2" and notifies the listener through onRewardClose.
                    adData.recordEvent("2", System.currentTimeMillis());
                    if (adListener != null) {
                        adListener.onRewardClose(adData);
                    }
                }

                @Override
                public void onADExposureFailed() {
                    // Only logged; no failure is reported to provider.
                    LogUtils.debug(logTag, "onADExposureFailed");

                }

                @Override
                public void onAdClick() {
                    LogUtils.debug(logTag, "onAdClick");
                    if (adListener != null) {
                        // A click is forwarded as onRewardShow.
                        adListener.onRewardShow(adData);
                    }
                }

                @Override
                public void onAdClose() {
                    LogUtils.debug(logTag, "onAdClose");
                    if (adListener != null) {
                        // Closing is forwarded as onRewardClick.
                        adListener.onRewardClick(adData);
                    }
                }

                @Override
                public void onAdFailed(int code, String errorMessage) {
                    LogUtils.debug(logTag, "onAdFailed");
                    // Reports the fixed code 107 with the flag true, while the SDK's own code and
                    // message go only into the formatted text and the log.
                    provider.failChannel(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                            107, ErrorFormatter.formatError(adData.getChannelId(),
                                    adData.getChannelId(), code, errorMessage), true
                            , adData);
                    LogUtils.error(logTag, new ErrorInfo2(107, String.format("onAdFailed: on ad error, %d, %s",
                            code, errorMessage)));
                    adData.recordEvent("6", System.currentTimeMillis());
                }

                @Override
                public void onAdCacheSuccess() {
                    LogUtils.debug(logTag, "onAdCacheSuccess");
                    // If provider.checkChannels rejects the channel, nothing else happens: no
                    // listener call, no show, no price update.
                    if (provider.checkChannels(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId())) {
                        if (adListener != null) {
                            adListener.onRewardVerify(adData);
                        }
                        // Without deferShow the ad is shown directly on this callback's thread;
                        // with it, provider gets the adapter, and display is left to call.
                        if (!adData.deferShow) {
                            interstitialAd.show(activity);
                        } else {
                            provider.notifyError(self);
                        }
                        // Only providers implementing AdTypeMarker get a price. The ECPM level
                        // string is parsed as an int, and any exception, such as a null or
                        // non-numeric level, is only logged, after the show decision has already
                        // been made.
                        if (provider instanceof AdTypeMarker) {
                            try {
                                provider.updateChannel(Integer.parseInt(interstitialAd.getECPMLevel()), sceneId, adData, InterstitialAdAdapter.this);
                            } catch (Exception e) {
                                LogUtils.debug(logTag, "bd splash ad price is error");
                            }
                        }
                    }
                }

                @Override
                public void onAdCacheFailed() {
                    // Cache failure is only logged; the ad is not shown and nothing is reported.
                    LogUtils.debug(logTag, "onAdCacheFailed");
                }

                @Override
                public void onLpClosed() {
                    LogUtils.debug(logTag, "onLpClosed");
                }

                @Override
                public void onNoAd(int code, String errorMessage) {
                    LogUtils.debug(logTag, "onAdFailed");
                    // Handled the same way as onAdFailed: code 107, flag true and event "6".
                    provider.failChannel(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                            107, ErrorFormatter.formatError(adData.getChannelId(),
                                    adData.getChannelId(), code, errorMessage), true
                            , adData);
                    LogUtils.error(logTag, new ErrorInfo2(107, String.format(" on ad error, %d, %s",
                            code, errorMessage)));
                    adData.recordEvent("6", System.currentTimeMillis());
                }
            };

    /**
     * 创建广告
     */
    public InterstitialAdAdapter createAd() {
        // Builds the ad only once; later calls return without effect.
        if (interstitialAd == null) {
            try {
                // The class name prefix is the appId field, e.g. appId "a.b" gives
                // "a.b.ExpressInterstitialAd".
                String adViewClsName = String.format("%s.%s", appId, "ExpressInterstitialAd");
                Constructor<?> cpuAdInit = findConstructor(adViewClsName, Context.class, String.class);
                // Uses adData's ad id, not the slotId field.
                interstitialAd = (ExpressInterstitialAd) cpuAdInit.newInstance(activity, adData.getAdId());
                interstitialAd.setLoadListener(loadListener);
                interstitialAd.setDownloadListener(downloadListener);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                provider.failChannel(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                        106, ErrorFormatter.formatError(adData.getChannelId(),
                                adData.getChannelId(), 106, "Channel interface error " + e.getMessage()), false
                        , adData);
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                provider.failChannel(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                        106, ErrorFormatter.formatError(adData.getChannelId(),
                                adData.getChannelId(), 106, "No channel package at present " + e.getMessage()), false
                        , adData);
                adData.recordEvent("6", System.currentTimeMillis());
            } catch (InvocationTargetException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
                provider.failChannel(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                        106, ErrorFormatter.formatError(adData.getChannelId(),
                                adData.getChannelId(), 106, "unknown error " + e.getMessage()), false
                        , adData);
                adData.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    /**
     * 拉取广告
     */
    public InterstitialAdAdapter loadAd() {
        // A null or empty ad id fails with code 107 and the flag true before any load starts.
        if (TextUtils.isEmpty(adData.getAdId())) {
            provider.failChannel(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                    107, ErrorFormatter.formatError(adData.getChannelId(),
                            adData.getChannelId(), 107, "adId empty error"), true
                    , adData);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adData.recordEvent("6", System.currentTimeMillis());
        } else {
            if (interstitialAd != null) {
                if (adListener != null) {
                    // onRewardReady fires before load starts, so it signals that loading has
                    // begun, not that an ad has arrived.
                    adListener.onRewardReady(adData);
                }
                interstitialAd.load();
            } else {
                // Reached when createAd failed or was never called; reports code 105 without
                // recording an event.
                provider.failChannel(adData.getChannelId(), sceneId, adData.getAppId(), adData.getAdId(),
                        105, ErrorFormatter.formatError(adData.getChannelId(),
                                adData.getChannelId(), 105, "ad api object null"), false
                        , adData);
                LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
            }
        }
        return this;
    }


    /**
     * 是否直接播放广告
     */
    @Override
    public InterstitialAdAdapter call(boolean win, int price, int secondPrice) {
        // Shows only when the ad exists and win is true, posting to the UI thread; otherwise it
        // just returns this.
        if (interstitialAd != null&&win) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.show(activity);
                }
            });

        }
        return this;
    }

    @Override
    public InterstitialAdAdapter show() {
        // Shows on the calling thread with no null check.
        interstitialAd.show(activity);
        return this;
    }

    /**
     * Every callback here only logs; it is attached to the ad in createAd.
     */
    public ExpressInterstitialAd.InterAdDownloadWindowListener downloadListener =
            new ExpressInterstitialAd.InterAdDownloadWindowListener() {
                @Override
                public void onADPermissionShow() {
                    LogUtils.debug(logTag, "onADPermissionShow");
                }

                @Override
                public void onADPermissionClose() {
                    LogUtils.debug(logTag, "onADPermissionClose");
                }

                @Override
                public void onADPrivacyClick() {
                    LogUtils.debug(logTag, "onADPrivacyClick");
                }

                @Override
                public void onADPrivacyClose() {
                    LogUtils.debug(logTag, "onADPrivacyClose");
                }

                @Override
                public void adDownloadWindowShow() {
                    LogUtils.debug(logTag, "adDownloadWindowShow");
                }

                @Override
                public void adDownloadWindowClose() {
                    LogUtils.debug(logTag, "adDownloadWindowClose");
                }
            };
}
