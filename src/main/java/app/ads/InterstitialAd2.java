/*
 * Loads an interstitial ad through the SDK's ad-native object and shows it as one task of the base
 * view-ad framework. initSdk creates adNative, and showAd uses it to request a muted ad built from
 * adInfo's ad id. loadListener stores the result and asks the provider to check the channel; on a
 * pass it either shows the ad at once or hands the task back when showing is deferred. A bidding
 * result arriving through call shows the stored ad when it won. Load, show and interaction events
 * go to the optional RewardAdListener.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import cn.jy.ad.sdk.jyapi.AdSdk;
import cn.jl.ad.sdk.jlapi.JlAdNative;
import cn.jl.ad.sdk.jlapi.JlInterstitial;
import cn.jl.ad.sdk.model.AdCode;

import ad.base.BaseViewAdTask;
import model.AdInfo2;
import bidding.AdTypeMarker;
import listener.RewardAdListener;
import log.AdLog;

public class InterstitialAd2 extends BaseViewAdTask {

    /**
     * Optional; every callback checks it for null before using it.
     */
    public RewardAdListener listener;
    public JlAdNative adNative;
    public JlInterstitial interstitialAd;
    /**
     * eCPM read from the loaded ad, or -1 when the provider is an AdTypeMarker but no ad was
     * stored.
     */
    public int ecpm;

    public InterstitialAd2(Activity activity, String jlName, String key, String adType, ViewGroup container, String posId, AdInfo2 adInfo2, RewardAdListener viewAdListener) {
        super(activity, jlName, key, adType, container, posId, adInfo2);
        this.listener = viewAdListener;

    }

    /**
     * Only a win triggers show; runOnUiThread runs it at once on the UI thread and otherwise
     * queues it there. price and secondPrice are not used.
     */
    @Override
    public InterstitialAd2 call(boolean win, int price, int secondPrice) {

        if (win) {
            activity.runOnUiThread(this::show);
        }

        return this;
    }

    @Override
    public boolean initSdk() {
        // showAd dereferences adNative, so initSdk must run before it.
        adNative = AdSdk.getAdManager().createAdNative(activity);
        return true;
    }

    @Override
    public void showAd() {

        // The listener hears onRewardReady before the load request is even made.
        if (listener != null) {
            listener.onRewardReady(adInfo);
        }

        AdCode adCode = new AdCode.Builder()
                .setCodeId(adInfo.getAdId())
                .setMute(true)
                .build();

        // The result arrives later through loadListener; nothing is shown before
        // onInterstitialAdLoad.
        adNative.loadInterstitialAd(adCode, loadListener);

    }

    public final JlAdNative.InterstitialAdLoadListener loadListener = new JlAdNative.InterstitialAdLoadListener() {
        @Override
        public void onError(int code, String msg) {
            AdLog.error(AdLog.getTag(), "error: code:" + code + " msg:" + msg);
            if (listener != null) {
                listener.onError("", code, msg);
            }
            // The failure goes to the base task's reportFailure as well as to the listener.
            reportFailure(code, msg);
        }

        @Override
        public void onInterstitialAdLoad(JlInterstitial ad) {
            interstitialAd = ad;
            AdLog.info(AdLog.getTag(), "onInterstitialAdLoad " + interstitialAd.isValid());
            adInfo.recordEvent("22", System.currentTimeMillis());
            //请求渠道Bean
            boolean checkChannels = provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId());
            if (checkChannels) {
                if (listener != null) {
                    listener.onRewardVerify(adInfo);
                }
                //直接展示
                if (!adInfo.deferShow) {
                    show();
                } else {
                    // With deferShow set, this task is passed to provider.notifyError instead of
                    // being shown; the loaded ad stays in interstitialAd for a later show.
                    provider.notifyError(InterstitialAd2.this);
                }
            }


            // Runs whether or not the channel check passed, so the price reaches a bidding
            // provider even for an ad that is not shown.
            if (provider instanceof AdTypeMarker) {
                if (interstitialAd != null) {
                    ecpm = interstitialAd.getEcpm();
                } else {
                    ecpm = -1;
                }
                provider.updateChannel(ecpm, sourceId, adInfo, InterstitialAd2.this);
            }
        }
    };

    @Override
    public InterstitialAd2 show() {

        // Needs a loaded and still valid ad; otherwise failure 107 is reported and nothing shows.
        // The interaction listener is set before showAd so display events reach it.
        if (interstitialAd != null && interstitialAd.isValid()) {
            AdLog.info(AdLog.getTag(), "JlInterstitialAd show ad");
            interstitialAd.setAdInteractionListener(clickListener);
            interstitialAd.showAd(activity);

        } else {
            AdLog.error(AdLog.getTag(), "ad invalid");
            reportFailure(107, "ad invalid");
        }

        return this;
    }

    /**
     * Forwards close to onRewardClick, show to onRewardClose and click to onRewardShow; show and
     * click also record an event with the current time on adInfo.
     */
    public final JlInterstitial.AdInteractionListener clickListener = new JlInterstitial.AdInteractionListener() {
        @Override
        public void onAdClose() {
            AdLog.info(AdLog.getTag(), "onAdClose");
            if (listener != null) {
                listener.onRewardClick(adInfo);
            }
        }

        @Override
        public void onAdShow() {
            AdLog.info(AdLog.getTag(), "onAdShow");
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (listener != null) {
                listener.onRewardClose(adInfo);
            }
        }

        @Override
        public void onAdClicked() {
            AdLog.info(AdLog.getTag(), "onAdClicked");
            adInfo.recordEvent("3", System.currentTimeMillis());
            if (listener != null) {
                listener.onRewardShow(adInfo);
            }
        }
    };
}
