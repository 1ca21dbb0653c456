/*
 * Wraps the AnyThink rewarded-video SDK as an ad task that the surrounding provider loads, ranks
 * and shows. initSdk must run first: it creates the ATRewardVideoAd, attaches the user extras and
 * registers one listener, and without it showAd skips the load because rewardAd is still null. On
 * load, the listener may show the ad at once or defer it through the provider, and for view ads it
 * reports a rounded eCPM back to the provider. call() shows the ad on the UI thread when the task
 * wins, and SDK events are passed on to BannerAdListener2, with every failure reported under code
 * 107.
 */
package ads.topon;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import ad.base.BaseViewAdTask;
import ad.reward2.AdModule;
import adapter.Showable;
import anythink.init.AnythinkSdkInfo;
import model.AdInfo2;
import listener.BannerAdListener2;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad task for one rewarded-video placement, taken from adInfo.getAdId(), and also a Showable the
 * provider can trigger through call() and show().
 */
public class TopOnRewardAd extends BaseViewAdTask implements Showable {

    /**
     * Activity used to build the SDK ad, to show it, and to post show() onto the UI thread in
     * call().
     */
    public Activity hostActivity;
    public BannerAdListener2 listener;
    /**
     * Null until initSdk runs; each initSdk call replaces it with a new instance.
     */
    public ATRewardVideoAd rewardAd;
    /**
     * Set only in the load callback and only when isViewAd() is true; -1 means no top ad info was
     * available.
     */
    public int ecpm;

    public TopOnRewardAd(Activity activity, String log, String id, String channel, ViewGroup container, String source, AdInfo2 info, BannerAdListener2 listener) {
        super(activity, log, id, channel, container, source, info);
        this.listener = listener;
        hostActivity = activity;
    }

    @Override
    public void showAd() {
        if (listener != null) {
            listener.onBannerReady(adInfo);
        }
        if (rewardAd != null) {
            rewardAd.load();
        }
    }

    @Override
    public boolean initSdk() {
        // The placement id comes from adInfo, so adInfo must already be populated when this runs.
        rewardAd = new ATRewardVideoAd(hostActivity, adInfo.getAdId());
        AdInfo2 ai = adInfo;
        String extra = ai.userId;
        String extra2 = ai.getExtra();

        // Local extras go to the SDK under the keys "user_id" and "user_custom_data", taken from
        // adInfo.userId and adInfo.getExtra().
        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("user_id", extra);
        localMap.put("user_custom_data", extra2);
        rewardAd.setLocalExtra(localMap);
        // Every SDK event for this ad comes through this listener; the events that reach the app
        // call a BannerAdListener2 method whose name does not match the SDK event, so keep this
        // mapping when changing either side.
        rewardAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onAgainReward:\n").append(atAdInfo.toString());

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onDeeplinkCallback:").append(atAdInfo.toString()).append("--status:").append(isSuccess);

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onDownloadConfirm: ").append(atAdInfo.toString());
            }

            @Override
            public void onReward(ATAdInfo entity) {
                // A granted reward is logged with the SDK version string as tag and passed to the
                // listener as onBannerDislike.
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "onReward:\n" + entity.toString());

                if (listener != null) {
                    listener.onBannerDislike(adInfo);
                }
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onRewardedVideoAdAgainPlayClicked: ").append(entity.toString());

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onRewardedVideoAdAgainPlayEnd:\n").append(entity.toString());

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError error, ATAdInfo entity) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onRewardedVideoAdAgainPlayFailed error: ").append(error.getFullErrorInfo());

            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
                AnythinkSdkInfo.getVersionString();
                new StringBuilder().append("onRewardedVideoAdAgainPlayStart:\n").append(entity.toString());

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // Closing the video is passed on as onBannerClick.
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "onRewardedVideoAdClosed:\n" + entity.toString());

                if (listener != null) {
                    listener.onBannerClick(adInfo);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                // The message carries both the numeric error code and the full SDK error text, so
                // the report keeps both.
                String err = "onRewardedVideoAdFailed error:" + error.getCode() + " info: " + error.getFullErrorInfo();
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), err);
                reportFailure(107, err);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "onRewardedVideoAdLoaded");
                // Event "22" is stamped with the wall-clock time before the channel check, so it
                // is recorded even when the check rejects this load.
                adInfo.recordEvent("22", System.currentTimeMillis());

                // The provider decides whether this load may go on; if it passes, onBannerClose
                // fires, then the ad is either shown now or handed to the provider with
                // ShowStatus.TIME and a 0L value when adInfo.deferShow is set.
                if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                    if (null != listener) {
                        listener.onBannerClose(adInfo);
                    }

                    if (!adInfo.deferShow) {
                        show();
                    } else {
                        provider.notifyLoad(TopOnRewardAd.this, AdModule.ShowStatus.TIME, 0L, adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId());
                    }
                }
                // The eCPM report runs whether or not the channel check passed, so the provider
                // receives a price for every view-ad load.
                if (isViewAd()) {
                    if (rewardAd != null) {
                        ATAdStatusInfo adCheckInfo = rewardAd.checkAdStatus();
                        ATAdInfo topAdInfo = adCheckInfo.getATTopAdInfo();
                        if (rewardAd != null && topAdInfo != null) {
                            // Rounding goes through double and then float, so an eCPM of 12.6
                            // gives Math.round 13, which becomes 13.0, then 13.0f, and finally the
                            // int 13; 12.4 gives 12.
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
                    new StringBuilder().append("onRewardAdLoadSuccess: ").append(ecpm);
                    // The provider receives the price (or -1) with this task so it can rank it
                    // against other sources and later invoke call().
                    provider.updateChannel(ecpm, sourceId, adInfo, TopOnRewardAd.this);
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                // A click during playback is passed on as onBannerShow.
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "onRewardedVideoAdPlayClicked:\n" + entity.toString());

                if (listener != null) {
                    listener.onBannerShow(adInfo);
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                // The end of playback is passed on as onBannerLoad.
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "onRewardedVideoAdPlayEnd:\n" + entity.toString());

                if (listener != null) {
                    listener.onBannerLoad(adInfo);
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo entity) {
                String err = "onRewardedVideoAdPlayFailed: " + error.getCode() + " " + error.getFullErrorInfo();
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), err);
                // Playback failures share code 107 with load failures; only the message text tells
                // them apart.
                reportFailure(107, err);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "onRewardedVideoAdPlayStart:\n" + entity.toString());
                // Event "2" records the playback start time before the listener hears
                // onBannerRefresh.
                adInfo.recordEvent("2", System.currentTimeMillis());

                if (listener != null) {
                    listener.onBannerRefresh(adInfo);
                }
            }
        });
        // Returns true on every path; SDK errors arrive later through the listener, not here.
        return true;
    }

    @Override
    public TopOnRewardAd call(boolean win, int price, int secondPrice) {
        if (win) {
            hostActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
        }
        return this;
    }

    /**
     * Builds a fresh config on each call, with fixed scenario id and custom-ext strings that go
     * with each show request.
     */
    public final ATShowConfig createShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("reward_video_ad_show_1");
        builder.showCustomExt("reward_video_ad_show_custom_ext");
        return builder.build();
    }

    @Override
    public TopOnRewardAd show() {
        if (null != rewardAd && rewardAd.isAdReady()) {
            rewardAd.show(hostActivity, createShowConfig());
        } else {
            String err = "TopOnRewardAd is not ready";
            LogUtils.debug(AnythinkSdkInfo.getVersionString(), err);
            reportFailure(107, err);
        }
        return this;
    }


}
