/*
 * Adapts a Sigmob new-interstitial ad to the BaseViewAdTask flow. initSdk must run first, because
 * it creates interstitialAd and attaches the callbacks that drive everything else. showAd only
 * starts a load. On load success the ad is displayed at once unless adInfo.deferShow is set, and
 * its eCPM is parsed and passed to provider.updateChannel. The provider later calls call() with
 * the bidding outcome, which displays the ad on the UI thread and reports a win or loss to Sigmob
 * using the stored ecpm.
 */
package ads.sigmob;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.sigmob.windad.WindAdBiddingLossReason;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;

import java.util.HashMap;
import java.util.Map;

import log.AdLog;
import ad.base.BaseViewAdTask;
import model.AdInfo2;
import listener.RewardAdListener;

public class SigmobInterstitialAd2 extends BaseViewAdTask<SigmobInterstitialAd2> {

    /**
     * Null until initSdk runs, and each use below checks for null first.
     */
    public WindNewInterstitialAd interstitialAd;
    /**
     * Price parsed from the SDK on load success. It is -1 when the SDK gives none and 0 before any
     * load success, and call() reports it as the winning price.
     */
    public int ecpm;
    /**
     * May be null, and each forward checks for that.
     */
    public RewardAdListener listener;

    public SigmobInterstitialAd2(Activity activity, String tag, String adFrom, String deliverySession, ViewGroup adContainer, String adCategoryId, AdInfo2 adInfo, RewardAdListener listener) {
        super(activity, tag, adFrom, deliverySession, adContainer, adCategoryId, adInfo);
        this.listener = listener;
    }

    /**
     * This only requests a load after notifying onRewardReady. Display happens in the load-success
     * callback or in call().
     */
    @Override
    public void showAd() {
        if (listener != null) {
            listener.onRewardReady(adInfo);
        }
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    @Override
    public boolean initSdk() {
        // adInfo.userId serves both as the request's placement argument and as its "user_id"
        // option, while adInfo.getAdId() is the first argument.
        final String placementId = adInfo.userId;
        Map<String,Object> options = new HashMap<>();
        options.put("user_id",placementId);
        WindNewInterstitialAdRequest adRequest = new WindNewInterstitialAdRequest(adInfo.getAdId(),placementId,options);
        interstitialAd = new WindNewInterstitialAd(adRequest);
        // Each callback forwards to a listener method chosen by the code below, not by matching
        // name. For example, a show goes to onRewardClose and a click to onRewardShow.
        interstitialAd.setWindNewInterstitialAdListener(new WindNewInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                // Event "22" marks load success with its timestamp, and "2" below marks display.
                adInfo.recordEvent("22", System.currentTimeMillis());
                // When checkChannels returns false, neither the listener nor show() is reached,
                // but the eCPM step below still runs.
                if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(),adInfo.getAdId())) {
                    if (listener != null) {
                        listener.onRewardVerify(adInfo);
                    }
                    if (!adInfo.deferShow) {
                        show();
                    } else {
                        // With deferShow set, the ad stays loaded and the provider is told through
                        // notifyError instead of showing. A later call(true) can display it.
                        provider.notifyError(SigmobInterstitialAd2.this);
                    }
                }
                if (isViewAd()) {
                    // getEcpm gives a string. Integer.parseInt accepts only a whole number such as
                    // "350", and any other text throws NumberFormatException out of this callback.
                    if (interstitialAd != null && interstitialAd.getEcpm() != null) {
                        ecpm = Integer.parseInt(interstitialAd.getEcpm());
                    } else {
                        // -1 stands for a missing price. This step runs after show() above, so
                        // display does not wait on pricing.
                        ecpm = -1;
                    }
                    AdLog.getTag();
                    new StringBuilder().append("onInterstitialAdLoadSuccess: ").append(ecpm);
                    provider.updateChannel(ecpm, sourceId, adInfo, SigmobInterstitialAd2.this);
                }
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onInterstitialAdPreLoadSuccess: ");
            }

            @Override
            public void onInterstitialAdPreLoadFail(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onInterstitialAdPreLoadFail: ");
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError error, String placementId) {
                String msg = "onInterstitialAdLoadError: " + error.getErrorCode() + error.getMessage();
                LogUtils.debug(AdLog.getTag(), msg);
                // Load errors and show errors both end in reportFailure with the SDK code and
                // message.
                reportFailure(error.getErrorCode(),error.getMessage());
            }

            @Override
            public void onInterstitialAdShow(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onInterstitialAdClicked: ");
                adInfo.recordEvent("2", System.currentTimeMillis());
                if (listener != null) {
                    listener.onRewardClose(adInfo);
                }
            }

            @Override
            public void onInterstitialAdShowError(WindAdError error, String placementId) {
                String msg = "onInterstitialAdShowError: " + error.getErrorCode() + error.getMessage();
                LogUtils.debug(AdLog.getTag(), msg);
                reportFailure(error.getErrorCode(),error.getMessage());
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onInterstitialAdClosed: ");
                if (listener != null) {
                    // Close is forwarded as onRewardClick.
                    listener.onRewardClick(adInfo);
                }
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onInterstitialAdClicked: ");
                if (listener != null) {
                    listener.onRewardShow(adInfo);
                }
            }

        });
        return true;
    }

    /**
     * Settles the bid: a win shows the ad and may report the win, and a loss reports the loss.
     * Nothing happens if initSdk has not run.
     */
    @Override
    public SigmobInterstitialAd2 call(boolean win, int price, int secondPrice) {
        if (interstitialAd != null) {
            if (win) {
                // Off the UI thread, show() is queued, so the win notification below may go out
                // before the ad appears. On the UI thread, runOnUiThread runs it at once.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show();
                    }
                });
                // price only decides whether to report. The value sent is this.ecpm from the load
                // callback, not price.
                if (price > 0) {
                    // 上报竞价胜出
                    Map<String, Object> options = new HashMap<>();
                    options.put("AUCTION_PRICE", this.ecpm);
                    // The highest losing price is one below the own price. For example, ecpm 350
                    // gives AUCTION_PRICE 350 and HIGHEST_LOSS_PRICE 349.
                    options.put("HIGHEST_LOSS_PRICE", this.ecpm-1);
                    options.put("CURRENCY", "CNY");
                    interstitialAd.setBidEcpm(this.ecpm);
                    interstitialAd.sendWinNotificationWithInfo(options);
                }
            } else {
                // 上报竞价失败
                Map<String,Object> options = new HashMap<>();
                // On a loss, secondPrice is sent as the auction price with the low-price reason
                // code and a fixed ADN_ID.
                options.put("AUCTION_PRICE", secondPrice);
                options.put("CURRENCY", "CNY");
                options.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                options.put("ADN_ID", "10001");
                interstitialAd.sendLossNotificationWithInfo(options);
            }
        }
        return this;
    }


    @Override
    public SigmobInterstitialAd2 show() {
        try {
            // Displays only once isReady is true. Otherwise nothing is shown, but super.show()
            // still runs.
            if(interstitialAd != null && interstitialAd.isReady()) {
                /**
                 * 插屏广告展示，展示前提是Ad加载成功
                 *
                 * 可传入展示插屏广告的options:
                 * @param scene_id
                 * @param scene_desc
                 */
                HashMap<String, String> scene = new HashMap<>();
                scene.put("scene_id","3008");
                scene.put("scene_desc","插屏");
                interstitialAd.show(scene);
            }
        } catch (Exception ex) {
            // Any SDK exception while showing is printed and swallowed, so the method still
            // returns normally.
            ex.printStackTrace();
            AdLog.getTag();
            new StringBuilder().append("show interstitialAd has some error: ").append(ex.getMessage());
        }
        // Returns whatever the base class show() returns, cast to this type.
        return (SigmobInterstitialAd2) super.show();
    }


}
