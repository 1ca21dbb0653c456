/*
 * Runs one Sigmob interstitial as a channel task for the loader. initSdk builds the SDK ad and
 * binds its callbacks, showAd signals ready and starts the SDK load, and call settles a bid by
 * showing the ad on a win or sending a loss notice on a loss. SDK callbacks are forwarded to the
 * InterstitialAdListener2 passed in. On load success the base class provider also decides whether
 * to show now or defer, and receives the parsed price, which call later reuses in its bid notices.
 */
package ads.sigmob;

import ad.base.BaseViewAdTask;
import listener.InterstitialAdListener2;
import log.AdLog;
import model.AdInfo2;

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

public class SigmobInterstitialAd extends BaseViewAdTask {
    public WindNewInterstitialAd sigmobAd;
    public InterstitialAdListener2 listener;


    /**
     * eCPM read on load success, or -1 when unavailable; call reuses it in the win notice.
     */
    public int price;

    public SigmobInterstitialAd(Activity activity,
                                String channel,
                                String channelLabel,
                                String channelKey,
                                ViewGroup container,
                                String sourceId,
                                AdInfo2 adInfo2,
                                InterstitialAdListener2 listener) {
        super(activity, channel, channelLabel, channelKey, container, sourceId, adInfo2);
        this.listener = listener;
    }

    @Override
    public boolean initSdk() {
        // The user id goes into the request both directly and under "user_id" in the auction
        // options.
        String userId = adInfo.userId;
        Map<String, Object> auctionOption = new HashMap<>();
        auctionOption.put("user_id", userId);

        WindNewInterstitialAdRequest adRequest = new WindNewInterstitialAdRequest(adInfo.getAdId(),
                userId, auctionOption);
        sigmobAd = new WindNewInterstitialAd(adRequest);

        sigmobAd.setWindNewInterstitialAdListener(new WindNewInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                // Records key "22", the key FullScreenVideoAd.onPlayEnd copies from the ad's
                // events into its timestamps.
                adInfo.recordEvent("22", System.currentTimeMillis());

                // Only when the provider accepts this channel, source, app and ad combination is
                // the listener told and display decided.
                if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                    if (listener != null) {
                        listener.onAdClose(adInfo);
                    }

                    // With deferShow set, the provider's notifyError is called in place of
                    // showing.
                    if (!adInfo.deferShow) {
                        show();
                    } else {
                        provider.notifyError(SigmobInterstitialAd.this);
                    }
                }

                // In view-ad mode the price goes to the provider whether or not checkChannels
                // passed.
                if (isViewAd()) {
                    if (sigmobAd != null && sigmobAd.getEcpm() != null) {
                        // The SDK gives eCPM as a string; a null ad or null eCPM gives -1.
                        price = Integer.parseInt(sigmobAd.getEcpm());
                    } else {
                        price = -1;
                    }
                    AdLog.getTag();
                    new StringBuilder().append("onInterstitialAdLoadSuccess: ").append(price);

                    provider.updateChannel(price, sourceId, adInfo, SigmobInterstitialAd.this);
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
            public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
                String msg = "onInterstitialAdLoadError: " + windAdError.getErrorCode()
                        + windAdError.getMessage();
                LogUtils.debug(AdLog.getTag(), msg);

                // Load errors reach the base class as the SDK's code and message.
                reportFailure(windAdError.getErrorCode(), windAdError.getMessage());
            }

            @Override
            public void onInterstitialAdShow(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onInterstitialAdClicked: ");

                // Records key "2", then calls listener.onPlayEnd, which in FullScreenVideoAd
                // stamps times and sends the play reports.
                adInfo.recordEvent("2", System.currentTimeMillis());

                if (listener != null) {
                    listener.onPlayEnd(adInfo);
                }
            }


            @Override
            public void onInterstitialAdShowError(WindAdError windAdError, String placementId) {
                String msg = "onInterstitialAdShowError: " + windAdError.getErrorCode()
                        + windAdError.getMessage();
                LogUtils.debug(AdLog.getTag(), msg);

                reportFailure(windAdError.getErrorCode(), windAdError.getMessage());
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onInterstitialAdClicked: ");

                if (listener != null) {
                    // A click is forwarded as onAdShow.
                    listener.onAdShow(adInfo);
                }
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                LogUtils.debug(AdLog.getTag(), "onInterstitialAdClosed: ");

                if (listener != null) {
                    // A close is forwarded as onAdClick.
                    listener.onAdClick(adInfo);
                }
            }
        });

        // Always returns true; no load starts until showAd calls loadAd.
        return true;
    }

    @Override
    public SigmobInterstitialAd show() {
        boolean canShow = true;
        try {
            // The SDK show runs only when the ad exists and reports ready; otherwise control falls
            // through to the base show.
            if (sigmobAd == null || !sigmobAd.isReady()) {
                canShow = false;
            }

            if (canShow) {
                HashMap<String, String> options = new HashMap<>();
                options.put("scene_id", "3008");
                options.put("scene_desc", "插屏");
                sigmobAd.show(options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AdLog.getTag();
            new StringBuilder().append("show interstitialAd has some error: ").append(e.getMessage());
        }

        // The base show runs on every path, including when the SDK show was skipped or threw, and
        // its result is cast back to this type.
        return (SigmobInterstitialAd) super.show();
    }

    @Override
    public void showAd() {
        if (listener != null) {
            // The listener is told the ad is ready before loadAd starts.
            listener.onAdReady(adInfo);
        }

        if (sigmobAd != null) {
            sigmobAd.loadAd();
        }
    }

    @Override
    public SigmobInterstitialAd call(boolean isWin, int secondPrice, int cpmPrice) {
        if (sigmobAd != null) {
            if (isWin) {
                // On a win, show is posted to the activity's UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show();
                    }
                });
                // The win notice is sent only when secondPrice is positive, but its values come
                // from this ad's own price: for a price of 500, AUCTION_PRICE is 500,
                // HIGHEST_LOSS_PRICE is 499 and the bid eCPM is 500.
                if (secondPrice > 0) {
                    Map<String, Object> auctionOption = new HashMap<>();
                    auctionOption.put("AUCTION_PRICE", price);
                    auctionOption.put("HIGHEST_LOSS_PRICE", price - 1);
                    auctionOption.put("CURRENCY", "CNY");

                    sigmobAd.setBidEcpm(price);
                    sigmobAd.sendWinNotificationWithInfo(auctionOption);
                }

            } else {
                // The loss notice reports the winning secondPrice as the auction price with the
                // low-price reason and a fixed network id.
                Map<String, Object> auctionOption = new HashMap<>();
                auctionOption.put("AUCTION_PRICE", secondPrice);
                auctionOption.put("CURRENCY", "CNY");
                auctionOption.put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                auctionOption.put("ADN_ID", "10001");

                sigmobAd.sendLossNotificationWithInfo(auctionOption);
            }
        }

        return this;
    }
}
