package ads.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;

import java.util.ArrayList;
import java.util.List;

import ad.base.BaseViewAdTask;
import bidding.AdTypeMarker;
import model.AdInfo2;
import listener.FlowAdListener;
import log.AdLog;
import device.info.ErrorFormatter;

public final class QumengFlowAdapter extends BaseViewAdTask {
    
    public FlowAdListener callback;
    public QumengFlowAdapter self;
    
    public IMultiAdRequest adRequest;
    public AdRequestParam adRequestParam;
    public IMultiAdObject adObject;
    public AcFlowData flowData;
    public int ecpm = -1;
    
    public QumengFlowAdapter(Activity context, String appId, String adId, String loading, ViewGroup container, String sourceId, AdInfo2 adInfo, FlowAdListener callback) {
        super(context, appId, adId, loading, container, sourceId, adInfo);
        this.callback = callback;
        self = this;
    }
    
    /**
     * 竞价结果：胜出时展示广告并上报胜出价，否则上报竞价失败
     */
    @Override
    public QumengFlowAdapter call(boolean win, int price, int secondPrice) {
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
            callback.onFlowReady(adInfo);
        }
        if (adRequest != null) {
            adRequest.invokeADV(adRequestParam);
        }
    }
    
    @Override
    public boolean initSdk() {
        adRequestParam = new AdRequestParam.Builder()
            .adslotID(adInfo.getAdId())
            .adType(3)
            .adLoadListener(new AdRequestParam.ADLoadListener() {
                
                @Override
                public void onAdFailed(String msg) {
                    adInfo.recordEvent("6", System.currentTimeMillis());
                    provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 105, msg), false, adInfo);
                }
                
                @Override
                public void onADLoaded(IMultiAdObject adObject) {
                    QumengFlowAdapter.this.adObject = adObject;
                    adInfo.recordEvent("22", System.currentTimeMillis());
                    ecpm = adObject != null ? adObject.getECPM() : -1;
                    flowData = new AcFlowData(31);
                    flowData.setAds(adObject);
                    flowData.setPrice(ecpm);
    
                    if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                        if (!adInfo.deferShow) {
                            show();
                        } else {
                            provider.notifyError(self);
                        }
                    }
    
                    if (provider instanceof AdTypeMarker) {
                        AdLog.getTag();
                        new StringBuilder().append("p-").append(ecpm);
                        //渠道维度的ecpm更新
                        provider.updateChannel(ecpm, sourceId, adInfo, QumengFlowAdapter.this);
                    }
                }
            }).extraBundle(new Bundle())
            .build();
        
        adRequest = AiClkAdManager.getInstance().createAdRequest();
        return adRequest != null;
    }
    
    @Override
    public QumengFlowAdapter show() {
        if (adObject != null) {
            View view = adObject.getVideoView(activity);
            adObject.setADStateListener(new IMultiAdObject.ADStateListener() {
                
                @Override
                public void onAdEvent(int event, Bundle bundle) {
                    if (event == 2 && callback != null) {
                        callback.onFlowClose(flowData, adInfo);
                    }
                }
            });
            adObject.bindView(view, new IMultiAdObject.ADEventListener() {
                
                @Override
                public void onADExposed() {
                    adInfo.recordEvent("2", System.currentTimeMillis());
                    if (callback != null) {
                        callback.onFlowClick(flowData, adInfo);
                    }
                }
                
                @Override
                public void onAdClick() {
                    if (callback != null) {
                        callback.onFlowShow(flowData, adInfo);
                    }
                }
                
                @Override
                public void onAdFailed(String message) {
                    reportFailure(105, message);
                }
            });
            flowData.setViews(view);
            List<AcFlowData> flowDatas = new ArrayList<>();
            flowDatas.add(flowData);
            if (callback != null) {
                callback.onFlowListLoaded(flowDatas, adInfo);
            }
        }
        return this;
    }
}
