/*
 * Loads a splash ad through the native ad SDK and shows it in a given container. initSdk must run
 * first to create the loader. showAd then queues a load sized to the container. The load listener
 * stores the returned ad, records an event and, when the provider accepts the channel, notifies
 * the callback and may show it. For view ads it also passes the ad's eCPM to the provider. call
 * shows the ad on the UI thread when the bid is won. show attaches the interaction listener and
 * renders into the container.
 */
package ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import cn.jy.ad.sdk.jyapi.AdSdk;
import cn.jl.ad.sdk.jlapi.JlAdNative;
import cn.jl.ad.sdk.jlapi.JlSplash;
import cn.jl.ad.sdk.model.AdCode;

import ad.base.BaseViewAdTask;
import model.AdInfo2;
import listener.FullScreenAdListener;
import log.AdLog;

public class SplashAd2 extends BaseViewAdTask {
    public JlAdNative adNative;
    public JlSplash splashAd;
    public int ecpm;
    public Activity activity;
    public final ViewGroup adContainer;
    public final FullScreenAdListener callback;
    /**
     * Show, exposure and click each record a timestamped event on adInfo before calling the
     * callback, if one is set; close records no event.
     */
    public final JlSplash.AdInteractionListener interactionListener = new JlSplash.AdInteractionListener() {
        @Override
        public void onAdShow() {
            AdLog.info(AdLog.getTag(), "onAdShow");
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (callback != null) {
                callback.onAdClose(adInfo);
            }
        }

        @Override
        public void onAdExposure() {
            AdLog.info(AdLog.getTag(), "onAdExposure");
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (callback != null) {
                callback.onAdClose(adInfo);
            }
        }

        @Override
        public void onAdClicked() {
            AdLog.info(AdLog.getTag(), "onAdClicked");
            adInfo.recordEvent("3", System.currentTimeMillis());
            if (callback != null) {
                callback.onAdShow(adInfo);
            }
        }

        @Override
        public void onAdClose() {
            AdLog.info(AdLog.getTag(), "onAdClose");
            if (callback != null) {
                callback.onAdClick(adInfo);
            }
        }
    };
    public final JlAdNative.SplashAdLoadListener loadListener = new JlAdNative.SplashAdLoadListener() {
        @Override
        public void onSplashAdLoad(JlSplash splashAd) {
            AdLog.info(AdLog.getTag(), "onSplashAdLoad");
            SplashAd2.this.splashAd = splashAd;
            adInfo.recordEvent("22", System.currentTimeMillis());
            // checkChannels gates only the callback and showing; the eCPM update below runs
            // whether or not the check passes.
            if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                if (callback != null) {
                    callback.onAdSkip(adInfo);
                }
                // When deferShow is unset, the ad is shown as soon as it has loaded.
                if (!adInfo.deferShow) {
                    show();
                } else {
                    provider.notifyError(SplashAd2.this);
                }
            }
            // The eCPM is read only for view ads and only when a splash ad was actually returned.
            if (isViewAd()) {
                if (SplashAd2.this.splashAd != null) {
                    ecpm = SplashAd2.this.splashAd.getEcpm();
                    provider.updateChannel(ecpm, sourceId, adInfo, SplashAd2.this);
                }
            }
        }

        @Override
        public void onError(int error, String message) {
            // Load errors are logged and reported with the SDK's own code and a message that
            // combines the code and text.
            String msg = "error: code:" + error + " msg:" + message;
            AdLog.error(AdLog.getTag(), new Object[]{msg});
            reportFailure(error, msg);
        }
    };

    public SplashAd2(Activity activity, String slotId, String extraId, String extraInfo, ViewGroup container, String codeId, AdInfo2 info, FullScreenAdListener callback) {
        super(activity, slotId, extraId, extraInfo, container, codeId, info);
        this.activity = activity;
        this.callback = callback;
        adContainer = container;
    }

    @Override
    public void showAd() {
        if (callback != null) {
            callback.onAdReady(adInfo);
        }
        // Needs both the loader from initSdk and a container, or failure 107 is reported. Posting
        // to the container queues the load behind pending layout work, so width and height are
        // read after the view is measured instead of as 0.
        if (adNative != null && container != null) {
            container.post(new Runnable() {
                @Override
                public void run() {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    // The requested image size equals the container's pixel size. For example, a
                    // 1080 by 1920 container asks for 1080 by 1920, with the adInfo ad id as the
                    // code id.
                    AdCode adCode = new AdCode.Builder().setCodeId(adInfo.getAdId()).setImgAcceptedSize(width, height).build();
                    adNative.loadSplashAd(adCode, loadListener);
                }
            });
        } else {
            reportFailure(107, "广告容器为空");
        }
    }

    @Override
    public boolean initSdk() {
        // Always returns true; the loader is created from the activity given at construction.
        adNative = AdSdk.getAdManager().createAdNative(activity);
        return true;
    }

    @Override
    public SplashAd2 call(boolean win, int price, int secondPrice) {
        // Only a won bid triggers show, and it runs on the UI thread because show adds views to
        // the container; a loss just returns this.
        if (win) {
            activity.runOnUiThread(this::show);
        }
        return this;
    }

    @Override
    public SplashAd2 show() {
        // Showing needs a loaded ad that still reports itself valid and a container; otherwise
        // failure 105 is reported and nothing is rendered.
        if (splashAd == null || !splashAd.isValid() || container == null) {
            reportFailure(105, "开屏广告加载失败，无错误码");
        } else {
            // The listener is attached before showAd, so show, click and close events from this
            // render reach the callback.
            splashAd.setAdInteractionListener(interactionListener);
            //展示广告，并传入广告展示的容器
            splashAd.showAd(container);
        }
        return this;
    }
}
