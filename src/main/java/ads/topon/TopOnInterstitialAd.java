/*
 * Wraps an AnyThink SDK interstitial as a bidding ad task. initSdk builds the ATInterstitial and
 * its listener, and showAd notifies the listener and starts a load. The load callback asks the
 * provider whether this channel may show, then either shows at once or hands the task back to the
 * provider. For view ads it also reads the winning eCPM and reports it through updateChannel, and
 * call shows the ad only when the bid was won. Show, click, close, video and error events are
 * logged and forwarded to the RewardAdListener.
 */
package ads.topon;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.belvovik.sdk.common.helper.LogUtils;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import anythink.init.AnythinkSdkInfo;
import ad.base.BaseViewAdTask;
import listener.RewardAdListener;
import model.AdInfo2;

public class TopOnInterstitialAd extends BaseViewAdTask {

    /**
     * Kept so show and call can present the ad and post work to this activity's UI thread.
     */
    public Activity activity11;

    public ATInterstitial interstitialAd; //插页广告任务

    public RewardAdListener listener; //广告回调

    /**
     * Set to -1 when no loader or top ad info exists. It stays 0 until a view ad has loaded,
     * because only the isViewAd branch assigns it.
     */
    public int ecpm; //最终胜出渠道价格

    public TopOnInterstitialAd(Activity activity, String packageName, String server,String sign, ViewGroup container,
                             String sourceId, AdInfo2 adInfo, RewardAdListener callback) {
        super(activity, packageName, server,sign, container, sourceId, adInfo);

        listener = callback;
        activity11 = activity;
    }

    /**
     * Must run before showAd, since showAd and show skip their work while interstitialAd is null.
     * It only registers the loader and listener, sends no request and always returns true.
     */
    @Override
    public boolean initSdk() {

        //init
        interstitialAd = new ATInterstitial(activity11, adInfo.getAdId());
        interstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // Logged before the channel check, so the load is recorded even when the channel
                // is rejected.
                adInfo.recordEvent("22", System.currentTimeMillis());

                //判断是否可以显示
                if (provider.checkChannels(adInfo.getChannelId(),
                        sourceId, //当前渠道号
                        adInfo.getAppId(), adInfo.getAdId())) {

                    if (listener != null)
                        listener.onRewardVerify(adInfo); //回调ready

                    // With deferShow set, nothing is shown here and the provider is given this
                    // task instead.
                    if (!adInfo.deferShow)
                        show();
                    else
                        provider.notifyError(TopOnInterstitialAd.this);
                }

                // Runs whether or not the channel check passed, so the price is reported even for
                // a channel that was not shown.
                if (isViewAd()) {

                    //获取ecpm
                    if (interstitialAd != null) {
                        ATAdInfo topAd = interstitialAd.checkAdStatus().getATTopAdInfo();
                        if (topAd != null) {
                            // The inner round of the double gives a long, which widens to float,
                            // so the outer round returns an int. An eCPM of 12.6 becomes 13.
                            ecpm = Math.round(Math.round(topAd.getEcpm()));
                        } else {
                            ecpm = -1;
                        }
                    } else {
                        ecpm = -1;
                    }

                    //上报成功
                    provider.updateChannel(ecpm, sourceId, adInfo, TopOnInterstitialAd.this);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                String errorMsg = "onInterstitialAdLoadFail error:" + adError.getCode() + " info: " + adError.getFullErrorInfo();
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), errorMsg);
                // Load failures and video errors both report code 107 and differ only in the
                // message text.
                reportFailure(107, errorMsg); //回调失败事件
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "onAdClick:\n" + atAdInfo.toString());
                adInfo.recordEvent("3", System.currentTimeMillis()); //点击日志

                if (listener != null)
                    listener.onRewardShow(adInfo); //回调点击
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "onInterstitialAdShow:\n" + atAdInfo.toString());

                adInfo.recordEvent("2", System.currentTimeMillis());//展示日志

                if (listener != null)
                    listener.onRewardClose(adInfo); //回调展示
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "onInterstitialAdClose:\n" + atAdInfo.toString());

                if (listener != null)
                    listener.onRewardClick(adInfo); //回调关闭
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "onInterstitialAdVideoStart:\n" + atAdInfo.toString());
                adInfo.recordEvent("2", System.currentTimeMillis());//展示日志

                if (listener != null)
                    listener.onRewardClose(adInfo); //回调展示
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "onInterstitialAdVideoEnd:\n" + atAdInfo.toString());

                if (listener != null)
                    listener.onRewardClick(adInfo); //回调视频结束
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                String errorMsg = "onInterstitialAdVideoError: " + adError.getCode() + " " + adError.getFullErrorInfo();
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), errorMsg);
                reportFailure(107, errorMsg); //回调失败事件
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }
        });

        return true;
    }

    /**
     * If the ad is absent or not ready, nothing happens and no failure is reported. Returns this
     * for chaining.
     */
    @Override
    public TopOnInterstitialAd show() {
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            ATShowConfig atShowConfig = buildShowConfig();
            interstitialAd.show(activity11, atShowConfig);
        }

        return this;
    }

    /**
     * Only a won bid leads to a show, posted to the activity's UI thread. A lost bid does nothing.
     */
    @Override
    public TopOnInterstitialAd call(boolean win, int price, int secondPrice) {
        if (interstitialAd != null) {
            if (win) {
                activity11.runOnUiThread(new Runnable() {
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
     * Every show gets the same fixed scenario id and custom extra string.
     */
    public final ATShowConfig buildShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("interstitial_ad_show_1");
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Requests the ad rather than showing it. The listener hears onRewardReady first, then load
     * runs, and the show comes later from the load callback or from call.
     */
    @Override
    public void showAd() {
        if (listener != null) {
            listener.onRewardReady(adInfo);
        }

        if (interstitialAd != null) {
            interstitialAd.load();
        }
    }

}
