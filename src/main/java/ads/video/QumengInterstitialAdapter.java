package ads.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;

import ad.base.BaseViewAdTask;
import bidding.AdTypeMarker;
import model.AdInfo2;
import listener.RewardAdListener;
import log.AdLog;
import device.info.ErrorFormatter;

public final class QumengInterstitialAdapter extends BaseViewAdTask {
    
    public RewardAdListener callback;
    public QumengInterstitialAdapter self;
    
    public IMultiAdRequest adRequest;
    public AdRequestParam adRequestParam;
    public IMultiAdObject adObject;
    public int ecpm = -1;
    
    public QumengInterstitialAdapter(Activity context, String appId, String adId, String loading, ViewGroup container, String sourceId, AdInfo2 adInfo, RewardAdListener callback) {
        super(context, appId, adId, loading, container, sourceId, adInfo);
        this.callback = callback;
        self = this;
    }
    
    /**
     * 竞价结果：胜出时展示广告并上报胜出价，否则上报竞价失败
     */
    @Override
    public QumengInterstitialAdapter call(boolean win, int price, int secondPrice) {
        if (adObject != null) {
            if (win) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show();
                    }
                });
                if (price > 0) {
                    adObject.winNotice(price);
                }
            } else {
                adObject.lossNotice(secondPrice, "", "");
            }
        }
        return this;
    }
    
    @Override
    public void showAd() {
        if (callback != null) {
            callback.onRewardReady(adInfo);
        }
        if (adRequest != null) {
            adRequest.invokeADV(adRequestParam);
        }
    }
    
    @Override
    public boolean initSdk() {
        adRequestParam = new AdRequestParam.Builder()
            .adslotID(adInfo.getAdId())
            .adType(2)
            .adLoadListener(new AdRequestParam.ADLoadListener() {
                
                @Override
                public void onAdFailed(String msg) {
                    adInfo.recordEvent("6", System.currentTimeMillis());
                    provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 105, msg), false, adInfo);
                }
                
                @Override
                public void onADLoaded(IMultiAdObject adObject) {
                    QumengInterstitialAdapter.this.adObject = adObject;
                    adInfo.recordEvent("22", System.currentTimeMillis());
    
                    if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                        if (callback != null) {
                            callback.onRewardVerify(adInfo);
                        }
    
                        if (!adInfo.deferShow) {
                            show();
                        } else {
                            provider.notifyError(self);
                        }
                    }
    
                    if (provider instanceof AdTypeMarker) {
                        if (adObject != null) {
                            ecpm = adObject.getECPM();
                        } else {
                            ecpm = -1;
                        }
                        AdLog.getTag();
                        new StringBuilder().append("p-").append(ecpm);
                        //渠道维度的ecpm更新
                        provider.updateChannel(ecpm, sourceId, adInfo, QumengInterstitialAdapter.this);
                    }
                }
            }).extraBundle(new Bundle())
            .build();
        
        adRequest = AiClkAdManager.getInstance().createAdRequest();
        return adRequest != null;
    }
    
    @Override
    public QumengInterstitialAdapter show() {
        if (adObject != null) {
            adObject.setADStateListener(new IMultiAdObject.ADStateListener() {
                
                @Override
                public void onAdEvent(int event, Bundle bundle) {
                    if (event == 2 && callback != null) {
                        callback.onRewardClick(adInfo);
                    }
                }
            });
            adObject.showInteractionAd(activity, new IMultiAdObject.ADEventListener() {
                
                @Override
                public void onADExposed() {
                    adInfo.recordEvent("2", System.currentTimeMillis());
                    if (callback != null) {
                        callback.onRewardClose(adInfo);
                    }
                }
                
                @Override
                public void onAdClick() {
                    if (callback != null) {
                        callback.onRewardShow(adInfo);
                    }
                }
                
                @Override
                public void onAdFailed(String message) {
                    reportFailure(105, message);
                }
            });
        }
        return this;
    }
}
