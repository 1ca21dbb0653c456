/*
 * Wraps one splash ad slot from the AiClk SDK, drawn into the inherited container, and follows the
 * same request, load and bidding flow as the reward-video task. initSdk builds the parameters with
 * an empty extra bundle and creates the request, and showAd fires it. onADLoaded stores the ad
 * object and, if provider.checkChannels allows it, fires onAdSkip and then either shows the splash
 * at once or passes the task to provider.notifyError. When provider is an AdTypeMarker, the eCPM
 * is then reported to provider.updateChannel, and call later receives the bid result.
 */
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
import listener.FullScreenAdListener;
import log.AdLog;
import device.info.ErrorFormatter;

public final class SplashAd2 extends BaseViewAdTask {
    
    public FullScreenAdListener callback;
    /**
     * Lets the anonymous load listener pass this task to provider.notifyError.
     */
    public SplashAd2 self;
    
    public IMultiAdRequest adRequest;
    public AdRequestParam adRequestParam;
    /**
     * Null until onADLoaded; call and show do nothing without it.
     */
    public IMultiAdObject adObject;
    public int ecpm = -1;
    
    public SplashAd2(Activity context, String appId, String adId, String loading, ViewGroup container, String code, AdInfo2 adInfo, FullScreenAdListener callback) {
        super(context, appId, adId, loading, container, code, adInfo);
        this.callback = callback;
        self = this;
    }
    
    /**
     * 竞价结果：胜出时展示广告并上报胜出价，否则上报竞价失败
     */
    @Override
    public SplashAd2 call(boolean win, int price, int secondPrice) {
        // A bid result received before loading finishes is ignored.
        if (adObject != null) {
            if (win) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show();
                    }
                });
                // A winning price of 0 or below still triggers show, but no win notice is sent.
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
            // onAdReady fires before the request and does not depend on adRequest being non-null.
            callback.onAdReady(adInfo);
        }
        if (adRequest != null) {
            adRequest.invokeADV(adRequestParam);
        }
    }
    
    @Override
    public boolean initSdk() {
        // No extra keys are set; the bundle is passed in empty.
        final Bundle extraParam = new Bundle();
        adRequestParam = new AdRequestParam.Builder()
            .adslotID(adInfo.getAdId()) //adslotid
            .adType(6)
            .adLoadListener(new AdRequestParam.ADLoadListener() {
                
                @Override
                public void onAdFailed(String msg) {
                    adInfo.recordEvent("6", System.currentTimeMillis());
                    // A load failure goes only to provider.failChannel with code 105; the callback
                    // is not told.
                    provider.failChannel(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId(), 105, ErrorFormatter.formatError(adInfo.getChannelId(), adInfo.getChannelId(), 105, msg), false, adInfo);
                }
                
                @Override
                public void onADLoaded(IMultiAdObject adObject) {
                    // The ad is stored first so that call and show can reach it even when
                    // checkChannels refuses display.
                    SplashAd2.this.adObject = adObject;
                    adInfo.recordEvent("22", System.currentTimeMillis());
    
                    if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                        if (callback != null) {
                            // onAdSkip fires on every load that passes checkChannels, before the
                            // deferShow branch.
                            callback.onAdSkip(adInfo);
                        }
    
                        if (!adInfo.deferShow) {
                            show();
                        } else {
                            // A deferred splash is handed over through provider.notifyError(self)
                            // and is not shown here.
                            provider.notifyError(self);
                        }
                    }
    
                    // Runs regardless of the checkChannels result; ecpm becomes -1 if the SDK
                    // passed a null ad.
                    if (provider instanceof AdTypeMarker) {
                        if (adObject != null) {
                            ecpm = adObject.getECPM();
                        } else {
                            ecpm = -1;
                        }
                        AdLog.getTag();
                        new StringBuilder().append("p-").append(ecpm);
                        //渠道维度的ecpm更新
                        provider.updateChannel(ecpm, sourceId, adInfo, SplashAd2.this);
                    }
                }
            }).extraBundle(extraParam)
            .build();
        
        // Returns false when the manager gives no request object; showAd then only fires
        // onAdReady.
        adRequest = AiClkAdManager.getInstance().createAdRequest();
        return adRequest != null;
    }
    
    @Override
    public SplashAd2 show() {
        if (adObject != null) {
            // Event mapping: show records event "2" and then calls onAdClose, a click calls
            // onAdShow, and both time-over and skip call onAdClick.
            IMultiAdObject.SplashEventListener splashEventListener = new IMultiAdObject.SplashEventListener() {
                
                @Override
                public void onObShow() {
                    adInfo.recordEvent("2", System.currentTimeMillis());
                    if (callback != null) {
                        callback.onAdClose(adInfo);
                    }
                }
                
                @Override
                public void onObClicked() {
                    if (callback != null) {
                        callback.onAdShow(adInfo);
                    }
                }
                
                @Override
                public void onObTimeOver() {
                    if (callback != null) {
                        callback.onAdClick(adInfo);
                    }
                }
                
                @Override
                public void onObSkip() {
                    if (callback != null) {
                        callback.onAdClick(adInfo);
                    }
                }
            };
            // The splash is drawn into the container passed to the constructor, and its events go
            // to the listener above.
            adObject.showSplashView(container, splashEventListener);
        }
        return this;
    }
}
