/*
 * Loads a splash ad sized to a host container and shows it inside that container, as one task of
 * the base view-ad framework. initSdk creates adNative; showAd posts a runnable to the container
 * so the request uses the container's laid-out width and height. The load listener stores the ad,
 * asks the provider to check the channel, and then shows it or hands the task to
 * provider.notifyError when showing is deferred; a winning bid in call shows it later. Exposure,
 * show, close and click events are relayed to the optional FullScreenAdListener.
 */
package app.ads;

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

    public Activity activity;
    /**
     * The splash is drawn into this container and its size bounds the requested image. A null
     * container fails showAd with 107 and show with 105.
     */
    public final ViewGroup container;
    public final FullScreenAdListener listener;
    public JlAdNative adNative;
    public JlSplash splashAd;
    public int ecpm;

    public SplashAd2(Activity activity, String jlName, String key, String adType, ViewGroup container, String posId, final AdInfo2 adInfo2, FullScreenAdListener adListener) {
        super(activity, jlName, key, adType, container, posId, adInfo2);

        this.activity = activity;
        this.listener = adListener;
        this.container = container;
    }



    @Override
    public SplashAd2 call(boolean win, int price, int secondPrice) {
        // A winning bid shows the stored ad on the UI thread; a losing one does nothing.
        if (win) {
            activity.runOnUiThread(this::show);
        }
        return this;
    }


    @Override
    public boolean initSdk() {
        adNative = AdSdk.getAdManager().createAdNative(activity);
        new StringBuilder().append("adBean: ").append(adInfo.toString());
        return true;
    }

    @Override
    public void showAd() {
        if (listener != null) {
            // Called before the container check, so the listener can hear ready and then a
            // failure.
            listener.onAdReady(adInfo);
        }
        if (adNative != null && container != null) {
            // wait for layout so the container has its final size
            container.post(new Runnable() {
                @Override
                public void run() {
                    // Read inside the posted runnable, after layout; a 1080 by 1920 container
                    // requests a 1080 by 1920 image.
                    int witdh = container.getWidth();
                    int height = container.getHeight();
                    AdCode adCode = new AdCode.Builder()
                            .setCodeId(adInfo.getAdId())
                            .setImgAcceptedSize(witdh, height)
                            .build();
                    // Asynchronous; splashAd stays null until onSplashAdLoad.
                    adNative.loadSplashAd(adCode, loadListener);
                }
            });
        } else {
            reportFailure(107, "广告容器为空");
        }
    }

    public final JlAdNative.SplashAdLoadListener loadListener = new JlAdNative.SplashAdLoadListener() {
        @Override
        public void onError(int code, String msg) {
            AdLog.error(AdLog.getTag(), "error: code:" + code + " msg:" + msg);
            reportFailure(code, "error: code:" + code + " msg:" + msg);
        }

        @Override
        public void onSplashAdLoad(JlSplash ad) {
            AdLog.info(AdLog.getTag(), "onSplashAdLoad");
            splashAd = ad;

            adInfo.recordEvent("22", System.currentTimeMillis());
            //请求渠道Bean
            boolean checkChannels = provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId());
            if (checkChannels) {
                if (listener != null) {
                    listener.onAdSkip(adInfo);
                }
                //直接展示
                if (!adInfo.deferShow) {
                    show();
                } else {
                    // Deferred showing passes this task to provider.notifyError while splashAd
                    // stays stored for show.
                    provider.notifyError(SplashAd2.this);
                }
            }

            // ecpm is only updated when isViewAd() is true and an ad was stored; otherwise it
            // keeps its earlier value, initially 0.
            if (isViewAd() && splashAd != null) {
                ecpm = splashAd.getEcpm();
                AdLog.getTag();
                new StringBuilder().append("onAdReady: ").append(ecpm);
                provider.updateChannel(ecpm, sourceId, adInfo, SplashAd2.this);
            }
        }
    };


    @Override
    public SplashAd2 show() {
        // Needs a stored, valid ad and a container; else failure 105 is reported and nothing is
        // added to the container.
        if (splashAd != null && splashAd.isValid() && container != null) {
            splashAd.setAdInteractionListener(interactionListener);
            splashAd.showAd(container);
        } else {
            reportFailure(105,"开屏广告加载失败，无错误码");
        }
        return this;
    }

    /**
     * Exposure and show both record an event and call onAdClose; close goes to onAdClick and click
     * to onAdShow.
     */
    public final JlSplash.AdInteractionListener interactionListener = new JlSplash.AdInteractionListener() {
        @Override
        public void onAdExposure() {
            AdLog.info(AdLog.getTag(), "onAdExposure");
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (listener != null) {
                listener.onAdClose(adInfo);
            }
        }

        @Override
        public void onAdClose() {
            AdLog.info(AdLog.getTag(), "onAdClose");
            if (listener != null) {
                listener.onAdClick(adInfo);
            }
        }

        @Override
        public void onAdClicked() {
            AdLog.info(AdLog.getTag(), "onAdClicked");
            adInfo.recordEvent("3", System.currentTimeMillis());
            if (listener != null) {
                listener.onAdShow(adInfo);
            }
        }

        @Override
        public void onAdShow() {
            AdLog.info(AdLog.getTag(), "onAdShow");
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (listener != null) {
                listener.onAdClose(adInfo);
            }
        }
    };
}
