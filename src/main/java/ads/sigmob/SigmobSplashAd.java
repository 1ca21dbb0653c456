/*
 * Drives a Sigmob splash ad through the BaseViewAdTask flow and reports its events to a
 * FullScreenAdListener. initSdk builds splashAd with its callbacks, and showAd sets a bid floor
 * and currency and then loads. On load success the splash is shown in container2 unless
 * adInfo.deferShow is set; in that case the provider gets notifyError. The parsed eCPM goes to
 * provider.updateChannel. call() applies the bidding outcome, showing the splash on the UI thread
 * and sending win or loss info with the stored ecpm.
 */
package ads.sigmob;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;

import java.util.HashMap;
import java.util.Map;

import log.AdLog;
import ad.base.BaseViewAdTask;
import model.AdInfo2;
import listener.FullScreenAdListener;

public class SigmobSplashAd extends BaseViewAdTask<SigmobSplashAd> {
    /**
     * Null until initSdk runs, and each use checks it first.
     */
    public WindSplashAD splashAd;
    /**
     * eCPM from load success. It is -1 when absent and 0 before any load, and call() reports it.
     */
    public int ecpm;
    public final FullScreenAdListener listener;
    /**
     * The same container passed to the base constructor, kept here as the target of splashAd.show.
     */
    public final ViewGroup container2;

    public SigmobSplashAd(Activity activity, String tag, String adFrom, String deliverySession, ViewGroup adContainer, String adCategoryId, AdInfo2 adInfo, FullScreenAdListener listener) {
        super(activity, tag, adFrom, deliverySession, adContainer, adCategoryId, adInfo);
        this.listener = listener;
        this.container2 = adContainer;
    }

    /**
     * Notifies onAdReady first. The floor 100 and currency "CNY" are set again before each loadAd.
     */
    @Override
    public void showAd() {
        if (listener != null) {
            listener.onAdReady(adInfo);
        }
        if (splashAd != null) {
            splashAd.setBidFloor(100);
            splashAd.setCurrency("CNY");
            splashAd.loadAd();
        }
    }

    @Override
    public boolean initSdk() {
        // adInfo.userId is the placement argument and the "user_id" option, and adInfo.getAdId()
        // is the first request argument.
        final String placementId = adInfo.userId;
        Map<String,Object> options = new HashMap<>();
        options.put("user_id",placementId);

        WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(adInfo.getAdId(), placementId, options);
        // Callbacks forward to FullScreenAdListener methods chosen by the code, not by name. Load
        // success goes to onAdSkip, show to onAdClose, click to onAdShow, and both close and skip
        // to onAdClick.
        splashAd = new WindSplashAD(windSplashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                adInfo.recordEvent("22", System.currentTimeMillis());
                // If checkChannels returns false, nothing is shown or forwarded, but the eCPM step
                // still runs.
                if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(),adInfo.getAdId())) {
                    if (listener != null) {
                        listener.onAdSkip(adInfo);
                    }
                    if (!adInfo.deferShow) {
                        show();
                    } else {
                        // With deferShow set, the splash stays loaded and the provider is told via
                        // notifyError. call(true) can show it later.
                        provider.notifyError(SigmobSplashAd.this);
                    }
                }
                if (isViewAd()) {
                    if (splashAd != null && splashAd.getEcpm() != null) {
                        // parseInt needs whole-number text such as "350", and other text throws
                        // NumberFormatException here.
                        ecpm = Integer.parseInt(splashAd.getEcpm());
                    } else {
                        ecpm = -1;
                    }
                    AdLog.getTag();
                    new StringBuilder().append("onSplashAdLoadSuccess: ").append(ecpm);
                    provider.updateChannel(ecpm, sourceId, adInfo, SigmobSplashAd.this);
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError error, String placementId) {
                String msg = "onSplashAdLoadFail: " + error.getErrorCode() + error.getMessage();
                LogUtils.debug(AdLog.getTag(), msg);
                // Load and show errors both go to reportFailure with the SDK code and message.
                reportFailure(error.getErrorCode(),error.getMessage());
            }

            @Override
            public void onSplashAdShow(String placementId) {
                adInfo.recordEvent("2", System.currentTimeMillis());
                LogUtils.debug(AdLog.getTag(), "onSplashAdShow");
                if (listener != null) {
                    listener.onAdClose(adInfo);
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String placementId) {
                String msg = "onSplashAdShowError: " + error.getErrorCode() + error.getMessage();
                LogUtils.debug(AdLog.getTag(), msg);
                reportFailure(error.getErrorCode(),error.getMessage());
            }

            @Override
            public void onSplashAdClick(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onSplashAdClick");
                // Clicks are recorded as event "3", beside "22" for load and "2" for display.
                adInfo.recordEvent("3", System.currentTimeMillis());
                if (listener != null) {
                    listener.onAdShow(adInfo);
                }
            }

            @Override
            public void onSplashAdClose(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onSplashAdClose");
                if (listener != null) {
                    listener.onAdClick(adInfo);
                }
            }

            @Override
            public void onSplashAdSkip(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onSplashAdSkip");
                if (listener != null) {
                    listener.onAdClick(adInfo);
                }
            }
        });
        return true;
    }

    /**
     * Does nothing before initSdk. On a win, show() runs via runOnUiThread, so when called off the
     * UI thread the win notice may precede display.
     */
    @Override
    public SigmobSplashAd call(boolean win, int price, int secondPrice) {
        if (splashAd != null) {
            if (win) {
                activity.runOnUiThread(new Runnable() {
                                           @Override
                                           public void run() {
                                               show();
                                           }
                                       }
                );
                // The reported price is this.ecpm, not price. For example, 350 gives AUCTION_PRICE
                // 350 and HIGHEST_LOSS_PRICE 349.
                if (price > 0) {
                    // 上报竞价胜出
                    Map<String,Object> options = new HashMap<>();
                    options.put("AUCTION_PRICE", this.ecpm);
                    options.put("HIGHEST_LOSS_PRICE", this.ecpm - 1);
                    options.put("CURRENCY", "CNY");
                    splashAd.setBidEcpm(this.ecpm);
                    splashAd.sendWinNotificationWithInfo(options);
                }
            } else {
                // 上报竞价失败
                Map<String,Object> options = new HashMap<>();
                // secondPrice is sent as the auction price with the low-price reason and a fixed
                // ADN_ID.
                options.put("AUCTION_PRICE", secondPrice);
                options.put("CURRENCY", "CNY");
                options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                options.put("ADN_ID", "10001");
                splashAd.sendLossNotificationWithInfo(options);
            }
        }
        return this;
    }


    /**
     * Shows into container2 whenever splashAd exists, with no readiness check, and returns this.
     */
    @Override
    public SigmobSplashAd show() {
        if (splashAd != null) {
            splashAd.show(container2);
        }
        return this;
    }

}
