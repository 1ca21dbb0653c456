/*
 * Adapts a cn.haorui interstitial loader to BaseViewAdTask, reporting to a RewardAdListener. The
 * order is initSdk, which builds the loader around the listener field, then showAd, which starts
 * the load. When the SDK calls onAdReady, the ad is kept in adObject, may be shown immediately
 * after a passing channel check, and for view ads is priced from its ResultBean for
 * provider.updateChannel. A winning call shows it on the UI thread, and every error path goes to
 * reportFailure.
 */
package app.ad.adapter;

import log.AdLog;

import android.app.Activity;
import android.view.ViewGroup;

import ad.base.BaseViewAdTask;
import listener.RewardAdListener;
import model.AdInfo2;

import cn.haorui.sdk.core.ad.interstitial.InterstitialAd;
import cn.haorui.sdk.core.ad.interstitial.InterstitialAdListener;
import cn.haorui.sdk.core.ad.interstitial.InterstitialAdLoader;
import cn.haorui.sdk.core.loader.AdPlatformError;
import cn.haorui.sdk.core.utils.ResultBean;

import com.belvovik.sdk.common.helper.LogUtils;

public class InterstitialAdAdapter extends BaseViewAdTask {

    /**
     * Null until initSdk; showAd skips the load while it is null.
     */
    public InterstitialAdLoader loader;
    public RewardAdListener callback;
    /**
     * Parsed price of the ready ad, -1 when the ad reports none.
     */
    public int ecpm;

    /**
     * Filled only by onAdReady, so show is a no-op until the SDK has delivered an ad.
     */
    public InterstitialAd adObject;

    public InterstitialAdAdapter(Activity activity, String strategyId, String channelCode, String channelId, ViewGroup container, String adNetworkName, AdInfo2 adInfo, RewardAdListener callback) {
        super(activity, strategyId, channelCode, channelId, container, adNetworkName, adInfo);
        this.callback = callback;
    }

    @Override
    public void showAd() {

        if (loader != null) {
            loader.loadAd();
        }
    }


    @Override
    public boolean initSdk() {
        loader = new InterstitialAdLoader(activity, adInfo.getAdId(), listener);
        return true;
    }

    @Override
    public InterstitialAdAdapter call(boolean win, int price, int secondPrice) {
        if (win) {
            // show is posted to the activity's UI thread; with win false, nothing is displayed.
            activity.runOnUiThread(this::show);
        }
        return this;
    }

    @Override
    public InterstitialAdAdapter show() {
        if (adObject != null) {
            adObject.showAd();
        }
        return this;
    }

    public InterstitialAdListener listener = new InterstitialAdListener() {

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {

        }

        @Override
        public void onAdReady(InterstitialAd ad) {

            // Kept before the channel check so that both the immediate show and a later winning
            // call find the ad.
            adObject = ad;

            adInfo.recordEvent("22", System.currentTimeMillis());
            // Only a true checkChannels leads to the callback and either an immediate show or,
            // when deferShow is set, provider.notifyError.
            if (provider.checkChannels(adInfo.getChannelId(), sourceId,adInfo.getAppId(),adInfo.getAdId())) {

                if (callback!=null)
                    callback.onRewardVerify(adInfo);

                if (!adInfo.deferShow)
                    show();
                else
                    provider.notifyError(InterstitialAdAdapter.this);
            }

            // Independent of the check above: any view ad gets priced and reported.
            if (isViewAd()) {

                if (adObject!=null && adObject.getData() !=null) {

                    ResultBean bean  = adObject.getData();
                    if (bean.getEcpm() !=null) {

                        String getPrice = bean.getEcpm();

                        // For example "120" gives 120; a non-integer string throws
                        // NumberFormatException from parseInt.
                        ecpm = Integer.parseInt(getPrice);

                    } else {

                        ecpm = -1;

                    }

                }  else  {

                    // No ResultBean, like no ecpm, yields -1.
                    ecpm = -1;

                }

                AdLog.getTag();
                new StringBuilder().append("onAdReady: ").append(ecpm);

                provider.updateChannel(ecpm, sourceId, adInfo, InterstitialAdAdapter.this);
            }

        }

        @Override
        public void onAdExposure() {
            LogUtils.debug(AdLog.getTag(), "onAdExposure: ");

            if (callback != null)
                callback.onRewardClose(adInfo);
        }

        @Override
        public void onAdClosed() {

            LogUtils.debug(AdLog.getTag(), "onAdClosed: ");

            if (callback != null)
                callback.onRewardClick(adInfo);

        }

        @Override
        public void onAdError() {
            String report = "onAdError: 广告渲染失败，上游无错误信息";
            LogUtils.debug(AdLog.getTag(), report);
            // 105 is used because onAdError carries no platform code.
            reportFailure(105, report);
        }

        @Override
        public void onAdPlatformError(AdPlatformError e) {
            String report = "onAdError: 上游广告加载失败，错误码:" + e.getCode() + " platform:" + e.getPlatform() + " msg:" + e.getMessage();
            // The failure code is the one the platform returned.
            reportFailure(e.getCode(), report);
        }

        @Override
        public void onAdRenderFail(String msg, int code) {

            String report = "onAdRenderFail: 广告渲染失败，错误码:" + code + "-" + msg;
            LogUtils.debug(AdLog.getTag(), report);
            reportFailure(code, report);

        }

    };

}
