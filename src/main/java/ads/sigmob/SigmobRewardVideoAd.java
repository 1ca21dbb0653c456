/*
 * Wraps a Sigmob reward video ad in the BaseViewAdTask flow and reports its events through a
 * BannerAdListener2. initSdk creates rewardVideoAd and installs the callbacks, and showAd then
 * only loads. On load success the ad plays at once unless adInfo.deferShow is set; in that case
 * the provider is told through notifyLoad with a TIME status. The parsed eCPM goes to
 * provider.updateChannel. call() later applies the bidding result, playing the ad on the UI thread
 * and sending win or loss info with the stored ecpm.
 */
package ads.sigmob;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

import adapter.Showable;

import java.util.HashMap;
import java.util.Map;

import log.AdLog;
import ad.base.BaseViewAdTask;
import ad.reward2.AdModule;
import model.AdInfo2;
import listener.BannerAdListener2;

public class SigmobRewardVideoAd extends BaseViewAdTask<SigmobRewardVideoAd> implements Showable {

    /**
     * Null until initSdk runs. show() checks it, but call() does not.
     */
    public WindRewardVideoAd rewardVideoAd;
    /**
     * eCPM parsed on load success. It is -1 when the SDK gives none and 0 before any load, and
     * call() sends it as the winning price.
     */
    public int ecpm;
    /**
     * May be null, and each forward checks for that.
     */
    public BannerAdListener2 listener;

    public SigmobRewardVideoAd(Activity activity, String tag, String adFrom, String deliverySession, ViewGroup adContainer, String adCategoryId, AdInfo2 adInfo, BannerAdListener2 listener) {
        super(activity, tag, adFrom, deliverySession, adContainer, adCategoryId, adInfo);
        this.listener = listener;
    }

    /**
     * Notifies onBannerReady, then only requests a load. Playback starts from the load-success
     * callback or from call().
     */
    @Override
    public void showAd() {
        if (listener != null) {
            listener.onBannerReady(adInfo);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.loadAd();
        }
    }

    @Override
    public boolean initSdk() {
        // adInfo.userId is both the request's placement argument and its "user_id" option, and
        // adInfo.getAdId() is the first argument.
        final String placementId = adInfo.userId;
        Map<String,Object> options = new HashMap<>();
        options.put("user_id",placementId);
        WindRewardAdRequest adRequest = new WindRewardAdRequest(adInfo.getAdId(),placementId,options);
        rewardVideoAd = new WindRewardVideoAd(adRequest);
        // Events go to BannerAdListener2 methods chosen by the code rather than by name. Load
        // success goes to onBannerClose, play start to onBannerRefresh, reward to onBannerDislike,
        // play end to onBannerLoad, click to onBannerShow and close to onBannerClick.
        rewardVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                adInfo.recordEvent("22", System.currentTimeMillis());
                // When checkChannels returns false, neither the listener nor playback is reached,
                // yet the eCPM step still runs.
                if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(),adInfo.getAdId())) {
                    if (listener != null) {
                        listener.onBannerClose(adInfo);
                    }
                    if (!adInfo.deferShow) {
                        show();
                    } else {
                        // Deferred ads are reported with ShowStatus.TIME, a zero long argument and
                        // the channel, source, app and ad ids. Playback is left to a later
                        // call(true).
                        provider.notifyLoad(SigmobRewardVideoAd.this, AdModule.ShowStatus.TIME, 0L, adInfo.getChannelId(), sourceId, adInfo.getAppId(),adInfo.getAdId());
                    }
                }
                if (isViewAd()) {
                    // Integer.parseInt needs a whole-number string such as "350", and other text
                    // throws NumberFormatException from this callback. -1 stands for no price.
                    if (rewardVideoAd != null && rewardVideoAd.getEcpm() != null) {
                        ecpm = Integer.parseInt(rewardVideoAd.getEcpm());
                    } else {
                        ecpm = -1;
                    }
                    AdLog.getTag();
                    new StringBuilder().append("onRewardAdLoadSuccess: ").append(ecpm);
                    // Runs after any immediate show(), so playback does not wait on pricing.
                    provider.updateChannel(ecpm, sourceId, adInfo, SigmobRewardVideoAd.this);
                }
            }

            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onRewardAdPreLoadSuccess: ");
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onRewardAdPreLoadFail: ");
            }

            @Override
            public void onRewardAdLoadError(WindAdError error, String placementId) {
                String msg = "onInterstitialAdLoadError: " + error.getErrorCode() + error.getMessage();
                LogUtils.debug(AdLog.getTag(), msg);
                // Load and play errors both end in reportFailure with the SDK code and message.
                reportFailure(error.getErrorCode(),error.getMessage());
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onRewardAdPlayStart: ");
                // Playback start is recorded as the display event "2".
                adInfo.recordEvent("2", System.currentTimeMillis());
                if (listener != null) {
                    listener.onBannerRefresh(adInfo);
                }
            }

            @Override
            public void onRewardAdPlayError(WindAdError error, String placementId) {
                String msg = "onInterstitialAdLoadError: " + error.getErrorCode() + error.getMessage();
                LogUtils.debug(AdLog.getTag(), msg);
                reportFailure(error.getErrorCode(),error.getMessage());
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo info, String placementId) {
                LogUtils.debug(AdLog.getTag(), "onRewardAdRewarded: ");
                // The WindRewardInfo is not read; only adInfo is forwarded.
                if (listener != null) {
                    listener.onBannerDislike(adInfo);
                }
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onRewardAdPlayEnd: ");
                if (listener != null) {
                    listener.onBannerLoad(adInfo);
                }
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onRewardAdClicked: ");
                if (listener != null) {
                    listener.onBannerShow(adInfo);
                }
            }

            @Override
            public void onRewardAdClosed(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onRewardAdClosed: ");
                if (listener != null) {
                    listener.onBannerClick(adInfo);
                }
            }
        });
        return true;
    }

    /**
     * Requires initSdk to have run, because rewardVideoAd is used on both branches with no null
     * check. A null field throws NullPointerException.
     */
    @Override
    public SigmobRewardVideoAd call(boolean win, int price, int secondPrice) {
        if (win) {
            // If called off the UI thread, playback is queued, so the win notification can be sent
            // before the ad appears.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            // price only decides whether to report, and the reported value is this.ecpm. For
            // example, 350 gives AUCTION_PRICE 350 and HIGHEST_LOSS_PRICE 349.
            if (price > 0) {
                // 上报竞价胜出
                Map<String, Object> options = new HashMap<>();
                options.put("AUCTION_PRICE", this.ecpm);
                options.put("HIGHEST_LOSS_PRICE", this.ecpm-1);
                options.put("CURRENCY", "CNY");
                rewardVideoAd.setBidEcpm(this.ecpm);
                rewardVideoAd.sendWinNotificationWithInfo(options);
            }
        } else {
            // 上报竞价失败
            Map<String,Object> options = new HashMap<>();
            // secondPrice is sent as the auction price with the low-price loss reason and a fixed
            // ADN_ID.
            options.put("AUCTION_PRICE", secondPrice);
            options.put("CURRENCY", "CNY");
            options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
            options.put("ADN_ID", "10001");
            rewardVideoAd.sendLossNotificationWithInfo(options);
        }
        return this;
    }

    @Override
    public SigmobRewardVideoAd show() {
        try {
            // Plays only once isReady is true. Otherwise nothing happens and this is returned.
            if(rewardVideoAd != null && rewardVideoAd.isReady()) {
                /**
                 * 视频激励广告展示，展示前提是Ad加载成功
                 *
                 * 可传入展示激励广告的options:
                 * @param scene_id
                 * @param scene_desc
                 */
                HashMap<String, String> scene = new HashMap<>();
                scene.put("scene_id","3007");
                scene.put("scene_desc","激励");
                rewardVideoAd.show(scene);
            }else {
                AdLog.getTag();
            }
        } catch (Exception ex) {
            // SDK exceptions are printed and swallowed, so callers always get this back.
            ex.printStackTrace();
            AdLog.getTag();
            new StringBuilder().append("show reward has some error: ").append(ex.getMessage());
        }
        return this;
    }

}
