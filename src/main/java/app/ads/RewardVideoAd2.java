package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import cn.jy.ad.sdk.jyapi.AdSdk;
import cn.jl.ad.sdk.jlapi.JlAdNative;
import cn.jl.ad.sdk.jlapi.JlRewardVideo;
import cn.jl.ad.sdk.model.AdCode;

import ad.base.BaseViewAdTask;
import ad.reward2.AdModule;
import adapter.Showable;
import model.AdInfo2;
import listener.BannerAdListener2;
import log.AdContext;
import log.AdLog;

public class RewardVideoAd2 extends BaseViewAdTask implements Showable {

    public final BannerAdListener2 listener;
    public JlRewardVideo rewardVideo;
    public JlAdNative adNative;
    public int ecpm;
    public Activity activity;

    public RewardVideoAd2(Activity activity, String jlName, String key, String adType, ViewGroup container, String posId, AdInfo2 adInfo2, BannerAdListener2 viewAdListener) {
        super(activity, jlName, key, adType, container, posId, adInfo2);
        this.listener = viewAdListener;
        this.activity = activity;
    }

    @Override
    public RewardVideoAd2 call(boolean needShow, int index, int multi) {
        new StringBuilder().append("bindingShow").append(needShow).append(" ").append(index).append(" ").append(multi);
        if (needShow) {
            activity.runOnUiThread(this::show);
        }

        return this;
    }

    @Override
    public boolean initSdk() {
        adNative = AdSdk.getAdManager().createAdNative(activity);
        return true;
    }

    @Override
    public void showAd() {
        if (adNative != null) {
            if (listener != null) {
                listener.onBannerReady(adInfo2);
            }
            AdCode adCode = new AdCode.Builder()
                    .setCodeId(adInfo2.getCodeId())
                    .setUserId(adInfo2.userId)
                    .setOrientation(1)
                    .build();

            adNative.loadRewardVideoAd(adCode, loadListener);
        } else {
            AdLog.error(AdContext.tag(), "adNative is null");
            reportFailure(107, "adNative is null");
        }
    }

    public final JlAdNative.RewardVideoAdLoadListener loadListener = new JlAdNative.RewardVideoAdLoadListener() {
        @Override
        public void onError(int code, String msg) {
            AdLog.error(AdContext.tag(), "onError" + code + msg);
            if (listener != null) {
                listener.onError("", code, msg);
            }
        }

        @Override
        public void onRewardVideoAdLoad(JlRewardVideo ad) {
            rewardVideo = ad;
            AdLog.info(AdContext.tag(), "onRewardVideoAdLoad");
            adInfo2.record("22", System.currentTimeMillis());

            //请求渠道Bean
            boolean checkChannels = controller.checkChannels(adInfo2
                    .getAdType(), posId, adInfo2
                    .getRequestId(), adInfo2
                    .getCodeId());
            if (checkChannels) {
                if (listener != null) {
                    listener.onBannerClose(adInfo2);
                }
                //直接展示
                if (!adInfo2.autoPlay) {
                    show();
                } else {
                    controller.notifyLoad(
                            RewardVideoAd2.this,
                            AdModule.ShowStatus.TIME, 0L,
                            adInfo2.getAdType(), posId,
                            adInfo2.getRequestId(),
                            adInfo2.getCodeId());
                }
            }


            if (isViewAd()) {
                if (rewardVideo != null) {
                    ecpm = rewardVideo.getEcpm();
                } else {
                    ecpm = -1;
                }
                AdContext.tag();
                new StringBuilder().append("onRewardAdLoadSuccess: ").append(ecpm);
                controller.updateChannel(ecpm, posId, adInfo2, RewardVideoAd2.this);
            }
        }
    };

    @Override
    public RewardVideoAd2 show() {

        if (rewardVideo != null && rewardVideo.isValid()) {
            AdLog.info(AdContext.tag(), "JYRewardAd show ad");
            rewardVideo.setAdInteractionListener(interactionListener);
            rewardVideo.showAd(activity);

        } else {
            AdLog.error(AdContext.tag(), "ad invalid");
            reportFailure(107, "ad invalid");
        }
        return this;
    }

    public final JlRewardVideo.AdInteractionListener interactionListener = new JlRewardVideo.AdInteractionListener() {

        @Override
        public void onAdClose() {
            AdLog.info(AdContext.tag(), "onAdClose");
            AdLog.info(AdContext.tag(), "onAdClose");
            if (listener != null) {
                listener.onBannerClick(adInfo2);
            }
        }

        @Override
        public void onAdClicked() {
            AdLog.info(AdContext.tag(), "onAdClicked");
            adInfo2.record("2", System.currentTimeMillis());
            if (listener != null) {
                listener.onBannerShow(adInfo2);
            }
        }

        @Override
        public void onAdShow() {
            AdLog.info(AdContext.tag(), "onAdShow");
            adInfo2.record("2", System.currentTimeMillis());
            if (listener != null) {
                listener.onBannerRefresh(adInfo2);
            }
        }

        @Override
        public void onVideoComplete() {
            AdLog.info(AdContext.tag(), "onVideoComplete");
            if (listener != null) {
                listener.onBannerLoad(adInfo2);
            }
        }

        @Override
        public void onReward(String type) {
            AdLog.info(AdContext.tag(), "onReward " + type);
            adInfo2.record("5", System.currentTimeMillis());
            if (listener != null) {
                listener.onBannerDislike(adInfo2);
            }
        }
    };

}
