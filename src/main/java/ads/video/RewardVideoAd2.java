/*
 * Wraps one reward-video ad slot from the AiClk SDK as a task that can take part in bidding.
 * initSdk builds the request parameters, including the load listener, and creates the request
 * object. showAd then fires the request, and the SDK answers through onADLoaded. That callback
 * stores the ad object and, if provider.checkChannels allows it, either shows the ad at once or
 * hands the task to provider.notifyLoad. When provider is an AdTypeMarker, the ad's eCPM is also
 * reported, and the bid result later comes back through call(). initSdk must run before showAd;
 * otherwise adRequest is null and no request is sent.
 */
package ads.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.qumeng.advlib.api.AiClkAdManager;
import com.qumeng.advlib.core.AdRequestParam;
import com.qumeng.advlib.core.IMultiAdObject;
import com.qumeng.advlib.core.IMultiAdRequest;

import adapter.Showable;
import ad.base.BaseViewAdTask;
import bidding.AdTypeMarker;
import model.AdInfo2;
import listener.BannerAdListener2;
import log.AdLog;
import ad.reward2.AdModule;
import device.info.ErrorFormatter;

public final class RewardVideoAd2 extends BaseViewAdTask implements Showable {
    
    public BannerAdListener2 callback;
    /**
     * Holds this task so the anonymous listeners can pass it to provider.notifyLoad, since inside
     * those classes "this" means the listener.
     */
    public RewardVideoAd2 self;
    
    public IMultiAdRequest adRequest;
    public AdRequestParam adRequestParam;
    /**
     * Stays null until onADLoaded sets it; call and show do nothing while it is null.
     */
    public IMultiAdObject adObject;
    /**
     * Starts at -1 and changes only in onADLoaded when provider is an AdTypeMarker.
     */
    public int ecpm = -1;
    
    public RewardVideoAd2(Activity context, String appId, String adId, String loading, ViewGroup container, String code, AdInfo2 adInfo, BannerAdListener2 callback) {
        super(context, appId, adId, loading, container, code, adInfo);
        this.callback = callback;
        self = this;
    }
    
    /**
     * 竞价结果：胜出时展示广告并上报胜出价，否则上报竞价失败
     */
    @Override
    public RewardVideoAd2 call(boolean win, int price, int secondPrice) {
        // A bid result that arrives before the ad has loaded is dropped without any notice to the
        // SDK.
        if (adObject != null) {
            if (win) {
                // runOnUiThread runs show at once if the caller is already on the UI thread and
                // queues it otherwise, so the win notice below may be sent before the ad is
                // displayed.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show();
                    }
                });
                // A win with a price of 0 or below still shows the ad but sends no win notice.
                if (price > 0) {
                    adObject.winNotice(price);
                }
            } else {
                // A loss reports only secondPrice, with two empty strings for the remaining
                // arguments.
                adObject.lossNotice(secondPrice, "", "");
            }
        }
        return this;
    }
    
    /**
     * 额外参数
     */
    public final Bundle constructOtherBundle() {
        Bundle bundle = new Bundle();
        // The bundle goes into the request through extraBundle in initSdk and carries the single
        // key "reward time" set to 30.
        bundle.putInt("reward time", 30);
        return bundle;
    }
    
    @Override
    public RewardVideoAd2 show() {
        if (adObject != null) {
            // Each SDK event goes to a listener method: skip and close to onBannerClick, show to
            // onBannerExpose and onBannerRefresh, click to onBannerShow, complete to onBannerLoad,
            // and reward to onBannerDislike.
            adObject.showRewardVideo(activity, new AdRequestParam.ADRewardVideoListener() {
                @Override
                public void onSkippedVideo(Bundle bundle) {
                    if (callback != null) {
                        callback.onBannerClick(adInfo);
                    }
                }
                
                @Override
                public void onAdShow(Bundle bundle) {
                    adInfo.recordEvent("2", System.currentTimeMillis());
                    if (callback != null) {
                        callback.onBannerExpose(adInfo);
                        callback.onBannerRefresh(adInfo);
                    }
                }
                
                @Override
                public void onAdClose(Bundle bundle) {
                    if (callback != null) {
                        callback.onBannerClick(adInfo);
                    }
                }
                
                @Override
                public void onAdClick(Bundle bundle) {
                    if (callback != null) {
                        callback.onBannerShow(adInfo);
                    }
                }
                
                @Override
                public void onVideoComplete(Bundle bundle) {
                    if (callback != null) {
                        callback.onBannerLoad(adInfo);
                    }
                }
                
                @Override
                public void onVideoError(Bundle bundle) {
                    // A playback error is reported to provider.failChannel with the same code 105
                    // used for load failures; the callback is not told.
                    adInfo.recordEvent("6", System.currentTimeMillis());
                    provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 105, "onVideoError"), false, adInfo);
                }
                
                @Override
                public void onReward(Bundle bundle) {
                    if (callback != null) {
                        callback.onBannerDislike(adInfo);
                    }
                }
            });
        }
        return this;
    }
    
    @Override
    public void showAd() {
        if (callback != null) {
            // onBannerReady fires even when adRequest is null and no request is sent.
            callback.onBannerReady(adInfo);
        }
        if (adRequest != null) {
            // The load runs asynchronously, and its result arrives in the ADLoadListener that
            // initSdk built into adRequestParam.
            adRequest.invokeADV(adRequestParam);
        }
    }
    
    @Override
    public boolean initSdk() {
        final Bundle extraParam = constructOtherBundle();
        adRequestParam = new AdRequestParam.Builder()
            .adslotID(adInfo.getAdId())
            .adType(4)
            .adLoadListener(new AdRequestParam.ADLoadListener() {
                @Override
                public void onAdFailed(String msg) {
                    adInfo.recordEvent("6", System.currentTimeMillis());
                    provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 105, msg), false, adInfo);
                }
                
                @Override
                public void onADLoaded(IMultiAdObject adObject) {
                    // The ad is stored before any checks, so call can still use it even when
                    // checkChannels refuses display.
                    RewardVideoAd2.this.adObject = adObject;
                    adInfo.recordEvent("22", System.currentTimeMillis());
    
                    if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                        // Both branches fire onBannerClose first. When deferShow is false the ad
                        // is shown now; when it is true, the task goes to provider.notifyLoad with
                        // ShowStatus.TIME and 0L.
                        if (!adInfo.deferShow) {
                            if (callback != null) {
                                callback.onBannerClose(adInfo);
                            }
                            show();
                        } else {
                            if (callback != null) {
                                callback.onBannerClose(adInfo);
                            }
                            provider.notifyLoad(self, AdModule.ShowStatus.TIME, 0L, adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId());
                        }
                    }
    
                    // This eCPM step runs whether or not checkChannels passed.
                    if (provider instanceof AdTypeMarker) {
                        if (adObject != null) {
                            ecpm = adObject.getECPM();
                        } else {
                            ecpm = -1;
                        }
                        AdLog.getTag();
                        new StringBuilder().append("p-").append(ecpm);
                        provider.updateChannel(ecpm, sourceId, adInfo, RewardVideoAd2.this);
                    }
                }
            })
            .extraBundle(extraParam)
            .build();
        
        // The request is created after the parameters are built. A false return means no request
        // object was obtained, and showAd then skips the invoke.
        adRequest = AiClkAdManager.getInstance().createAdRequest();
        return adRequest != null;
    }
}
