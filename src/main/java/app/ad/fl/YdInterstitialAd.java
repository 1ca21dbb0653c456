/*
 * Wraps an ad SDK interstitial in the BaseViewAdTask lifecycle. initSdk builds the SDK object
 * bound to interstitialListener, showAd asks it to load, and onAdReady either shows at once or
 * hands the task back to provider when adInfo.deferShow is set. A bidding result arrives through
 * call, which shows the ad only on a win. Every path reads the ydInterstitial field, so initSdk
 * must run first: otherwise showAd requests nothing and show reports failure 107.
 */
package app.ad.fl;

import android.app.Activity;
import android.view.ViewGroup;

import com.fl.saas.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.YdInterstitial;

import ad.base.BaseViewAdTask;
import model.AdInfo2;
import listener.RewardAdListener;
import com.belvovik.sdk.common.helper.LogUtils;
import bidding.AdTypeMarker;

/**
 * 优敏插屏广告
 *
 */
public class YdInterstitialAd extends BaseViewAdTask {

    /**
     * Null until initSdk runs; showAd and show check for null instead of failing.
     */
    public YdInterstitial ydInterstitial;
    public RewardAdListener callback;

    public YdInterstitialAd(Activity activity, String algorithm, String pid, String ydType, ViewGroup container, String sourceId, AdInfo2 baseAdBean, RewardAdListener callback) {
        super(activity, algorithm, pid, ydType, container, sourceId, baseAdBean);
        this.callback = callback;
    }

    public final AdViewInterstitialListener interstitialListener = new AdViewInterstitialListener() {
        /**
         * 情景广告准备好：业务方此时进行情景广告的展示{@link YdInterstitial#show(Activity)}
         * 注意：广告显示的时候需要判断广告准备好即 {@link YdInterstitial#isReady()} 返回true
         */
        @Override
        public void onAdReady() {
            adInfo.recordEvent("22", System.currentTimeMillis());
            // Only a passing channel check leads to the listener call and to showing or deferring.
            // The price update below runs either way.
            if (provider.checkChannels(adInfo.getChannelId(),sourceId,adInfo.getAppId(),adInfo.getAdId())){
                if (callback != null) {
                    callback.onRewardVerify(adInfo);
                }
                if (!adInfo.deferShow){
                    show();
                }else {
                    provider.notifyError(YdInterstitialAd.this);
                }
            }
            // The eCPM is pushed only for providers that are also AdTypeMarker.
            if (provider instanceof AdTypeMarker){
                // -1 stands in as the price when the SDK object is null and no eCPM can be read.
                final int p = ydInterstitial != null ? ydInterstitial.getECPM() : -1;
                provider.updateChannel(p,sourceId,adInfo,YdInterstitialAd.this);
            }
        }

        /**
         * 情景广告请求失败
         */
        @Override
        public void onAdFailed(YdError error) {
            // fail
            LogUtils.debug(logTag, new StringBuilder().append("onAdFailed: ").append(error.getCode()).append(" ").append(error.getMsg()).toString());
            // A load failure goes only to the listener, with an empty tag. Unlike a failed show,
            // it does not call reportFailure.
            if (callback != null) {
                callback.onError("", error.getCode(), error.getMsg());
            }
        }

        /**
         * 情景广告显示
         */
        @Override
        public void onAdDisplay() {
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (callback != null) {
                callback.onRewardClose(adInfo);
            }
        }

        /**
         * 情景广告被点击
         */
        @Override
        public void onAdClick(String s) {
            adInfo.recordEvent("3", System.currentTimeMillis());


            if (callback != null) {
                callback.onRewardShow(adInfo);
            }
        }

        /**
         * 情景广告已关闭
         */
        @Override
        public void onAdClosed() {

            if (callback != null) {
                callback.onRewardClick(adInfo);
            }
        }
    };

    @Override
    public void showAd() {
        // The listener is told before the null check, so it fires even when no request can be
        // issued.
        if (callback != null) {
            callback.onRewardReady(adInfo);
        }
        if (null != ydInterstitial) {
            ydInterstitial.requestInterstitial();
        }
    }

    @Override
    public boolean initSdk() {

        // The requested size is fixed at 600 by 800, and the key is the ad id from adInfo.
        ydInterstitial = new YdInterstitial.Builder(activity)
                .setKey(adInfo.getAdId()) // 情景广告Key
                .setWidth(600)
                .setHeight(800)
                .setInterstitialListener(interstitialListener)
                .build();
        return true;
    }

    @Override
    public YdInterstitialAd call(boolean win, int price, int secondPrice) {
        if (win) {
            // Showing is posted to the UI thread so the SDK show call runs on the main thread
            // whichever thread call comes from. A lost bid leaves a loaded ad unshown.
            activity.runOnUiThread(this::show);
        }
        return this;
    }

    @Override
    public YdInterstitialAd show() {
        // isReady stops a show before onAdReady has fired; in that case failure 107 is reported
        // instead.
        if (null != ydInterstitial && ydInterstitial.isReady()) {
            ydInterstitial.show(activity);
        } else {
            reportFailure(107, "ad invalid");
        }

        return this;
    }
}
