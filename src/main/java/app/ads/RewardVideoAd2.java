/*
 * Loads and shows a rewarded video through the JlAdNative SDK as one bidding ad task. initSdk()
 * must run before showAd(), because showAd() needs the adNative that initSdk() creates. showAd()
 * starts an async load whose result arrives in loadListener, which stores the video, then either
 * shows it at once or hands the task to the provider for a later show. The provider decides later
 * shows through call(). show() attaches interactionListener, which forwards playback events to the
 * listener and records timestamped events on adInfo.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import cn.jy.ad.sdk.jyapi.AdSdk;
import cn.jl.ad.sdk.jlapi.JlAdNative;
import cn.jl.ad.sdk.jlapi.JlRewardVideo;
import cn.jl.ad.sdk.model.AdCode;

import ad.base.BaseViewAdTask;
import ad.reward2.AdModule;
import adapter.Showable;
import model.AdInfo2;
import listener.BannerAdListener2;
import log.AdLog;

public class RewardVideoAd2 extends BaseViewAdTask implements Showable {

    public final BannerAdListener2 listener;
    /**
     * Set only by onRewardVideoAdLoad; show() needs it non-null and valid, otherwise it reports
     * failure 107.
     */
    public JlRewardVideo rewardVideo;
    public JlAdNative adNative;
    /**
     * Bid price from the loaded video, or -1 when there is none; assigned only when isViewAd()
     * holds.
     */
    public int ecpm;
    public Activity activity;

    public RewardVideoAd2(Activity activity, String jlName, String key, String adType, ViewGroup container, String posId, AdInfo2 adInfo2, BannerAdListener2 viewAdListener) {
        super(activity, jlName, key, adType, container, posId, adInfo2);
        this.listener = viewAdListener;
        this.activity = activity;
    }

    @Override
    public RewardVideoAd2 call(boolean win, int price, int secondPrice) {
        new StringBuilder().append("bindingShow").append(win).append(" ").append(price).append(" ").append(secondPrice);
        if (win) {
            activity.runOnUiThread(this::show);
        }

        return this;
    }

    @Override
    public boolean initSdk() {
        // The created instance is not checked here; a null adNative is caught later in showAd().
        adNative = AdSdk.getAdManager().createAdNative(activity);
        return true;
    }

    @Override
    public void showAd() {
        if (adNative != null) {
            if (listener != null) {
                listener.onBannerReady(adInfo);
            }
            // The request carries the ad id and user id taken from adInfo.
            AdCode adCode = new AdCode.Builder()
                    .setCodeId(adInfo.getAdId())
                    .setUserId(adInfo.userId)
                    .setOrientation(1)
                    .build();

            // Loading is asynchronous, so nothing is shown until loadListener fires.
            adNative.loadRewardVideoAd(adCode, loadListener);
        } else {
            AdLog.error(AdLog.getTag(), "adNative is null");
            reportFailure(107, "adNative is null");
        }
    }

    public final JlAdNative.RewardVideoAdLoadListener loadListener = new JlAdNative.RewardVideoAdLoadListener() {
        @Override
        public void onError(int code, String msg) {
            AdLog.error(AdLog.getTag(), "onError" + code + msg);
            if (listener != null) {
                listener.onError("", code, msg);
            }
            // The listener gets an empty first argument; the base task then gets the same code and
            // message.
            reportFailure(code, msg);
        }

        @Override
        public void onRewardVideoAdLoad(JlRewardVideo ad) {
            // Stored first so the show() call further down can find it.
            rewardVideo = ad;
            AdLog.info(AdLog.getTag(), "onRewardVideoAdLoad");
            // Records the load time under event key "22".
            adInfo.recordEvent("22", System.currentTimeMillis());

            //请求渠道Bean
            boolean checkChannels = provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId());
            // When the channel check fails, the ad is neither shown nor queued, yet its ecpm is
            // still reported below.
            if (checkChannels) {
                if (listener != null) {
                    listener.onBannerClose(adInfo);
                }
                //直接展示
                if (!adInfo.deferShow) {
                    show();
                } else {
                    provider.notifyLoad(
                            RewardVideoAd2.this,
                            AdModule.ShowStatus.TIME, 0L,
                            adInfo.getChannelId(), sourceId,
                            adInfo.getAppId(),
                            adInfo.getAdId());
                }
            }


            // Runs whatever the channel check returned.
            if (isViewAd()) {
                if (rewardVideo != null) {
                    ecpm = rewardVideo.getEcpm();
                } else {
                    // Reached only if the SDK delivered a null ad, since rewardVideo was just
                    // assigned from it.
                    ecpm = -1;
                }
                AdLog.getTag();
                new StringBuilder().append("onRewardAdLoadSuccess: ").append(ecpm);
                provider.updateChannel(ecpm, sourceId, adInfo, RewardVideoAd2.this);
            }
        }
    };

    @Override
    public RewardVideoAd2 show() {

        if (rewardVideo != null && rewardVideo.isValid()) {
            AdLog.info(AdLog.getTag(), "JYRewardAd show ad");
            // Attached before showAd() so the show, click and reward callbacks reach this task.
            rewardVideo.setAdInteractionListener(interactionListener);
            rewardVideo.showAd(activity);

        } else {
            AdLog.error(AdLog.getTag(), "ad invalid");
            reportFailure(107, "ad invalid");
        }
        return this;
    }

    public final JlRewardVideo.AdInteractionListener interactionListener = new JlRewardVideo.AdInteractionListener() {

        @Override
        public void onAdClose() {
            AdLog.info(AdLog.getTag(), "onAdClose");
            AdLog.info(AdLog.getTag(), "onAdClose");
            if (listener != null) {
                listener.onBannerClick(adInfo);
            }
        }

        @Override
        public void onAdClicked() {
            AdLog.info(AdLog.getTag(), "onAdClicked");
            // Records the click time under event key "3".
            adInfo.recordEvent("3", System.currentTimeMillis());
            if (listener != null) {
                listener.onBannerShow(adInfo);
            }
        }

        @Override
        public void onAdShow() {
            AdLog.info(AdLog.getTag(), "onAdShow");
            // Records the show time under event key "2".
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (listener != null) {
                listener.onBannerRefresh(adInfo);
            }
        }

        @Override
        public void onVideoComplete() {
            AdLog.info(AdLog.getTag(), "onVideoComplete");
            if (listener != null) {
                listener.onBannerLoad(adInfo);
            }
        }

        @Override
        public void onReward(String type) {
            AdLog.info(AdLog.getTag(), "onReward " + type);
            // Records the reward time under event key "5", with the SDK's reward type only logged.
            adInfo.recordEvent("5", System.currentTimeMillis());
            if (listener != null) {
                listener.onBannerDislike(adInfo);
            }
        }
    };

}
