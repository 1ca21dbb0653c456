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
import logging.AdContext;
import log.AdLog;

public class SplashAd2 extends BaseViewAdTask {

    public Activity activity;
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
    public SplashAd2 call(boolean needShow, int index, int multi) {
        if (needShow) {
            activity.runOnUiThread(this::show);
        }
        return this;
    }


    @Override
    public boolean initSdk() {
        adNative = AdSdk.getAdManager().createAdNative(activity);
        new StringBuilder().append("adBean: ").append(adInfo2.toString());
        return true;
    }

    @Override
    public void showAd() {
        if (listener != null) {
            listener.onAdReady(adInfo2);
        }
        if (adNative != null && adContainer != null) {
            // wait for layout so the container has its final size
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    int witdh = adContainer.getWidth();
                    int height = adContainer.getHeight();
                    AdCode adCode = new AdCode.Builder()
                            .setCodeId(adInfo2.getCodeId())
                            .setImgAcceptedSize(witdh, height)
                            .build();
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
            AdLog.error(AdContext.tag(), "error: code:" + code + " msg:" + msg);
            reportFailure(code, "error: code:" + code + " msg:" + msg);
        }

        @Override
        public void onSplashAdLoad(JlSplash ad) {
            AdLog.info(AdContext.tag(), "onSplashAdLoad");
            splashAd = ad;

            adInfo2.record("22", System.currentTimeMillis());
            //请求渠道Bean
            boolean checkChannels = controller.checkChannels(adInfo2.getAdType(), posId, adInfo2.getRequestId(), adInfo2.getCodeId());
            if (checkChannels) {
                if (listener != null) {
                    listener.onAdSkip(adInfo2);
                }
                //直接展示
                if (!adInfo2.autoShow) {
                    show();
                } else {
                    controller.notifyError(SplashAd2.this);
                }
            }

            if (isViewAd() && splashAd != null) {
                ecpm = splashAd.getEcpm();
                AdContext.tag();
                new StringBuilder().append("onAdReady: ").append(ecpm);
                controller.updateChannel(ecpm, posId, adInfo2, SplashAd2.this);
            }
        }
    };


    @Override
    public SplashAd2 show() {
        if (splashAd != null && splashAd.isValid() && adContainer != null) {
            splashAd.setAdInteractionListener(interactionListener);
            splashAd.showAd(adContainer);
        } else {
            reportFailure(105,"开屏广告加载失败，无错误码");
        }
        return this;
    }

    public final JlSplash.AdInteractionListener interactionListener = new JlSplash.AdInteractionListener() {
        @Override
        public void onAdExposure() {
            AdLog.info(AdContext.tag(), "onAdExposure");
            adInfo2.record("2", System.currentTimeMillis());
            if (listener != null) {
                listener.onAdClose(adInfo2);
            }
        }

        @Override
        public void onAdClose() {
            AdLog.info(AdContext.tag(), "onAdClose");
            if (listener != null) {
                listener.onAdClick(adInfo2);
            }
        }

        @Override
        public void onAdClicked() {
            AdLog.info(AdContext.tag(), "onAdClicked");
            adInfo2.record("3", System.currentTimeMillis());
            if (listener != null) {
                listener.onAdShow(adInfo2);
            }
        }

        @Override
        public void onAdShow() {
            AdLog.info(AdContext.tag(), "onAdShow");
            adInfo2.record("2", System.currentTimeMillis());
            if (listener != null) {
                listener.onAdClose(adInfo2);
            }
        }
    };
}
