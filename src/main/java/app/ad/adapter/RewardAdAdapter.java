package app.ad.adapter;

import log.AdLog;

import android.app.Activity;
import android.view.ViewGroup;

import ad.base.BaseViewAdTask;
import ad.reward2.AdModule;
import adapter.Showable;
import listener.BannerAdListener2;
import model.AdInfo2;

import cn.haorui.sdk.core.ad.reward.IRewardVideoAd;
import cn.haorui.sdk.core.ad.reward.RewardVideoAdListener;
import cn.haorui.sdk.core.ad.reward.RewardVideoLoader;
import cn.haorui.sdk.core.loader.AdPlatformError;
import cn.haorui.sdk.core.utils.ResultBean;

import com.belvovik.sdk.common.helper.LogUtils;

import java.util.Map;

public class RewardAdAdapter extends BaseViewAdTask implements Showable {

    public RewardVideoLoader loader;
    public BannerAdListener2 callback;
    public int ecpm;

    public IRewardVideoAd adObject;

    public RewardAdAdapter(Activity activity, String strategyId, String channelCode, String channelId, ViewGroup container, String adNetworkName, AdInfo2 adInfo, BannerAdListener2 callback) {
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
        loader = new RewardVideoLoader(activity, adInfo.getAdId(), listener);
        return true;
    }

    @Override
    public RewardAdAdapter call(boolean win, int price, int secondPrice) {
        if (win) {
            activity.runOnUiThread(this::show);
        }
        return this;
    }

    @Override
    public RewardAdAdapter show() {
        if (adObject != null) {
            adObject.showAd();
        }
        return this;
    }

    public RewardVideoAdListener listener = new RewardVideoAdListener() {

        @Override
        public void onAdLoaded(IRewardVideoAd rewardVideoAd) {

        }

        @Override
        public void onAdReady(IRewardVideoAd ad) {

            adObject = ad;

            adInfo.recordEvent("22", System.currentTimeMillis());
            if (provider.checkChannels(adInfo.getChannelId(), sourceId,adInfo.getAppId(),adInfo.getAdId())) {

                if (callback!=null)
                    callback.onBannerClose(adInfo);

                if (!adInfo.deferShow)
                    show();
                else
                    provider.notifyLoad(RewardAdAdapter.this, AdModule.ShowStatus.TIME, 0L, adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId());
            }

            if (isViewAd()) {

                if (adObject!=null && adObject.getData() !=null) {

                    ResultBean bean  = adObject.getData();
                    if (bean.getEcpm() !=null) {

                        String getPrice = bean.getEcpm();

                        ecpm = Integer.parseInt(getPrice);

                    } else {

                        ecpm = -1;

                    }

                }  else  {

                    ecpm = -1;

                }

                AdLog.getTag();
                new StringBuilder().append("onAdReady: ").append(ecpm);

                provider.updateChannel(ecpm, sourceId, adInfo, RewardAdAdapter.this);
            }

        }

        @Override
        public void onAdExposure() {
            LogUtils.debug(AdLog.getTag(), "onAdExposure: ");

            if (callback != null)
                callback.onBannerRefresh(adInfo);
        }

        @Override
        public void onVideoComplete() {
            LogUtils.debug(AdLog.getTag(), "onVideoComplete: ");

            if (callback != null)
                callback.onBannerLoad(adInfo);
        }

        @Override
        public void onReward(Map<String, Object> params) {
            LogUtils.debug(AdLog.getTag(), "onReward: ");

            if (callback != null)
                callback.onBannerDislike(adInfo);
        }

        @Override
        public void onAdClosed() {

            LogUtils.debug(AdLog.getTag(), "onAdClosed: ");

            if (callback != null)
                callback.onBannerClick(adInfo);

        }

        @Override
        public void onAdError() {
            String report = "onAdError: 广告渲染失败，上游无错误信息";
            LogUtils.debug(AdLog.getTag(), report);
            reportFailure(105, report);
        }

        @Override
        public void onAdPlatformError(AdPlatformError e) {
            String report = "onAdError: 上游广告加载失败，错误码:" + e.getCode() + " platform:" + e.getPlatform() + " msg:" + e.getMessage();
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
