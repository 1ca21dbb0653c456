/*
 * Wraps the AnyThink splash SDK as an ad task that loads into a container view supplied by the
 * caller. initSdk must run before showAd: it creates the ATSplashAd with the event listener and
 * the timeoutMs limit, and attaches an ad-source status listener. When a load finishes without a
 * timeout, the task records an event, passes the provider's channel check, then either shows at
 * once or signals the provider for a deferred show, and it reports a rounded eCPM for view ads.
 * Timeouts and no-fill go to reportFailure with code 110, and a show attempted before the ad is
 * ready goes with 107. Dismissal empties and hides the container.
 */
package ads.topon;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import ad.base.BaseViewAdTask;
import anythink.init.AnythinkSdkInfo;
import model.AdInfo2;
import listener.FullScreenAdListener;

/**
 * Ad task for one splash placement that renders into adContainer and reports events through
 * FullScreenAdListener.
 */
public class TopOnSplashAd extends BaseViewAdTask {
    public final FullScreenAdListener listener;
    /**
     * The same container passed to the superclass; it is the show target and is cleared on
     * dismiss, where a null container is tolerated.
     */
    public final ViewGroup adContainer;
    /**
     * Read once when initSdk creates the ATSplashAd, so a change made after initSdk does not
     * affect the existing ad.
     */
    public int timeoutMs = 1000;
    public Activity hostActivity;


    public ATSplashAd splashAd;
    /**
     * Set only after a non-timeout load with isViewAd() true; -1 when the SDK gives no top ad
     * info.
     */
    public int ecpm;

    public TopOnSplashAd(Activity activity, String log, String id, String channel, ViewGroup container, String source, AdInfo2 info, FullScreenAdListener listener) {
        super(activity, log, id, channel, container, source, info);
        this.listener = listener;
        adContainer = container;
        hostActivity = activity;
    }

    @Override
    public void showAd() {
        if (listener != null) {
            listener.onAdReady(adInfo);
        }
        if (null != splashAd) {
            splashAd.loadAd();
        }
    }

    @Override
    public boolean initSdk() {

        String extra = adInfo.userId;
        // The listener and timeoutMs are fixed at construction; each initSdk call builds a new
        // ATSplashAd and replaces the old one.
        splashAd = new ATSplashAd(hostActivity, adInfo.getAdId(), new ATSplashExListener() {
            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAdClick:\n").append(atAdInfo.toString());
                // Event "3" stamps the click time before the listener is told, through onAdShow.
                adInfo.recordEvent("3", System.currentTimeMillis());
                if (listener != null) {
                    listener.onAdShow(adInfo);
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAdDismiss type:").append(atSplashAdExtraInfo.getDismissType()).append("\n").append(atAdInfo.toString());
                // The container is emptied and set to GONE before the listener hears onAdClick, so
                // by then the splash area is already gone from the layout.
                if (adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAdClick(adInfo);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "[ORIGIN] onAdLoadTimeout");
                // A load timeout reports failure 110 and does not show or price the ad.
                reportFailure(110, "[ORIGIN] onAdLoadTimeout");
            }

            @Override
            public void onAdLoaded(boolean isTimeout) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAdLoaded---------isTimeout:").append(isTimeout);
                // A load flagged as timed out is handled like onAdLoadTimeout, with failure 110
                // and no show, channel check or eCPM report.
                if (isTimeout) {
                    LogUtils.debug(AnythinkSdkInfo.getVersionString(), "[ORIGIN] onAdLoadTimeout");
                    reportFailure(110, "[ORIGIN] onAdLoadTimeout");
                } else {
                    adInfo.recordEvent("22", System.currentTimeMillis());
                    // If the provider's channel check passes, onAdSkip fires, then the ad is shown
                    // now or, with adInfo.deferShow set, the provider is signalled through
                    // notifyError with this task.
                    if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                        if (null != listener) {
                            listener.onAdSkip(adInfo);
                        }

                        if (!adInfo.deferShow) {
                            show();
                        } else {
                            provider.notifyError(TopOnSplashAd.this);
                        }
                    }
                    // The price is reported whether or not the channel check passed; for example a
                    // top eCPM of 7.5 rounds to 8.0, then 8.0f, and then the int 8.
                    if (isViewAd()) {
                        if (splashAd != null) {
                            ATAdStatusInfo adCheckInfo = splashAd.checkAdStatus();
                            ATAdInfo topAdInfo = adCheckInfo.getATTopAdInfo();
                            if (topAdInfo != null) {
                                double price = topAdInfo.getEcpm();
                                price = Math.round(price);
                                ecpm = Math.round((float) price);
                            } else {
                                ecpm = -1;
                            }
                        } else {
                            ecpm = -1;
                        }
                        AnythinkSdkInfo.getVersionString();
                        new StringBuilder().append("onSplashAdLoadSuccess: ").append(ecpm);
                        provider.updateChannel(ecpm, sourceId, adInfo, TopOnSplashAd.this);
                    }
                }
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAdShow:\n").append(atAdInfo.toString());
                // Event "2" stamps the impression time, and the listener is told through
                // onAdClose.
                adInfo.recordEvent("2", System.currentTimeMillis());
                if (listener != null) {
                    listener.onAdClose(adInfo);
                }
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onDeeplinkCallback:").append(atAdInfo.toString()).append("--status:").append(isSuccess);

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onNoAdError(AdError adError) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onNoAdError---------:").append(adError.getFullErrorInfo());
                String err = "onNoAdError: " + adError.getCode() + " info:" + adError.getFullErrorInfo();
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), err);
                // The failure report carries only the full error text, while the log line above
                // also has the numeric code.
                reportFailure(110, adError.getFullErrorInfo());
            }

        }, timeoutMs);
        // The per-source attempt, bidding and fill callbacks only build their message text and do
        // not reach the listener or the provider.
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAdSourceAttempt: ").append(atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAdSourceBiddingAttempt: ").append(atAdInfo.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAdSourceBiddingFail Info: ").append(atAdInfo.toString());
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAdSourceBiddingFail error: ").append(adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAdSourceBiddingFilled: ").append(atAdInfo.toString());

            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAdSourceLoadFail Info: ").append(atAdInfo.toString());
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAdSourceLoadFail error: ").append(adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAdSourceLoadFilled: ").append(atAdInfo.toString());
            }
        });
        // Always returns true; load results arrive later through the callbacks.
        return true;
    }

    @Override
    public TopOnSplashAd call(boolean win, int price, int secondPrice) {
        if (null != splashAd) {
            if (win) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show();
                    }
                });
            }
        }
        return this;
    }

    /**
     * Creates a new show config each time, with fixed scenario id and custom-ext strings.
     */
    public final ATShowConfig createShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("splash_ad_show_1");
        builder.showCustomExt("splash_ad_show_custom_ext");
        return builder.build();
    }

    @Override
    public TopOnSplashAd show() {
        if (null != splashAd && splashAd.isAdReady()) {
            splashAd.show(hostActivity, adContainer, null, createShowConfig());
        } else {
            String err = "TopOnSplashAd is not ready";
            LogUtils.debug(AnythinkSdkInfo.getVersionString(), err);
            reportFailure(107, err);
        }
        return this;
    }

}
