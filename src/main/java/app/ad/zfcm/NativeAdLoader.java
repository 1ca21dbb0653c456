/*
 * Loads one native ad through the ad SDK and wraps it as a single flow-data item for a
 * FlowAdListener. initSdk creates the SDK ad object and a fresh AcFlowData, attaches
 * nativeAdListener and starts loading. onAdReceive keeps the first ad in the returned list and
 * runs the provider's channel check. It then either builds the flow item right away through show()
 * or defers to the provider, and for view ads it reports the SDK bid price. show() needs both the
 * SDK object and the received ad; it copies bidPrice and the ad's pop view into flowData and
 * passes a one-item list to the callback. Load and render errors both go through reportFailure.
 */
package app.ad.zfcm;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.daldeto.ad.ad.bean.ZFNativeAdInfo;
import com.daldeto.ad.ad.impl.ZFNativeAd;
import com.daldeto.ad.ad.listener.ZFNativeAdListener;
import com.daldeto.ad.exception.ZFAdError;

import adapter.Showable;
import ad.base.BaseViewAdTask;
import listener.FlowAdListener;
import log.AdLog;
import model.AdInfo2;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader extends BaseViewAdTask implements Showable {
    public ZFNativeAd zfNativeAd;
    public FlowAdListener adCallback;
    public AcFlowData flowData;
    public ZFNativeAdInfo nativeAdInfo;
    public ViewGroup container9;
    public int state = 1;
    /**
     * Starts at -1 and changes only when a view-ad load reads the SDK price; show() copies the
     * current value into flowData, so an immediate show inside onAdReceive runs before the price
     * is read and sends -1 on a first load.
     */
    public int bidPrice = -1;

    public NativeAdLoader(Activity activity, String sourceName, String adId, String adName, ViewGroup container, String sourceId, AdInfo2 adInfo2, FlowAdListener adCallback) {
        super(activity, sourceName, adId, adName, container, sourceId, adInfo2);
        this.activity = activity;
        this.adCallback = adCallback;
        this.container9 = container;
    }


    @Override
    public void showAd() {
        if (adCallback != null)
            adCallback.onFlowReady(adInfo);
    }


    @Override
    public boolean initSdk() {
        zfNativeAd = new ZFNativeAd(activity);
        // A new AcFlowData is created for each load; this same object is what show() fills and
        // every listener callback passes to adCallback.
        flowData = new AcFlowData(13);
        zfNativeAd.setZFAdId(adInfo.getAdId());
        zfNativeAd.setZFAdListener(nativeAdListener);
        zfNativeAd.loadZFAd();
        return true;
    }

    @Override
    public NativeAdLoader call(boolean win, int price, int secondPrice) {
        AdLog.e();
        new StringBuilder().append("bindingShow").append(win).append(" ").append(price).append(" ").append(secondPrice);
        if (win) {
            activity.runOnUiThread(() -> show());
        }
        return this;
    }

    @Override
    public NativeAdLoader show() {
        // zfNativeAd comes from initSdk and nativeAdInfo from onAdReceive; if either is missing,
        // failure 105 is reported instead of a list.
        if (zfNativeAd != null && nativeAdInfo != null) {
            flowData.setPrice(bidPrice);
            flowData.setViews(nativeAdInfo.getNativePopView());
            // Raw list that always holds exactly the one shared flowData item.
            List fnFlowDataList = new ArrayList();
            fnFlowDataList.add(flowData);
            AdLog.e();
            new StringBuilder().append("fnFlowDataList").append(fnFlowDataList.toString());
            if (adCallback != null)
                adCallback.onFlowListLoaded(fnFlowDataList, adInfo);
        } else {
            AdLog.e();
            reportFailure(105, "上游返回广告无数据，nativeExpress is invalid");
        }
        return this;
    }

    /**
     * Each forwarding callback passes the shared flowData together with adInfo, so it reflects
     * whatever the last show() wrote into it.
     */
    public final ZFNativeAdListener nativeAdListener = new ZFNativeAdListener() {

        @Override
        public void onAdClick(ZFNativeAdInfo zfNativeAdInfo) {
            if (adCallback != null)
                adCallback.onFlowShow(flowData, adInfo);
        }

        @Override
        public void onAdClose(ZFNativeAdInfo zfNativeAdInfo) {
            if (adCallback != null)
                adCallback.onFlowClose(flowData, adInfo);
        }

        @Override
        public void onAdExpose(ZFNativeAdInfo zfNativeAdInfo) {
            if (adCallback != null)
                adCallback.onFlowClick(flowData, adInfo);
        }

        @Override
        public void onAdFailed(ZFAdError zfAdError) {
            // For code 5 and message "timeout" this yields "onAdFailed error: code:5 msg:timeout",
            // reported through the base class instead of directly to adCallback.
            String msg = "onAdFailed error: code:" + zfAdError.errorCode() + " msg:" + zfAdError.errorMsg();
            AdLog.e();
            new StringBuilder().append("error:").append(msg);
            reportFailure(zfAdError.errorCode(), msg);
        }

        @Override
        public void onAdReceive(List<ZFNativeAdInfo> nativeAdInfo) {
            AdLog.e();
            new StringBuilder().append("\u2f34告获取成功 size:").append(nativeAdInfo.size());
            // Only the first ad is used; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            ZFNativeAdInfo ad = nativeAdInfo.get(0);
            // Assigned before the null check, so a null first entry clears any earlier ad and a
            // later show() reports failure 105.
            NativeAdLoader.this.nativeAdInfo = ad;
            if (ad == null) return;
            adInfo.recordEvent("22", System.currentTimeMillis());
            // The show-or-defer step runs only when the provider accepts the channel; deferShow
            // true passes the task to provider.notifyError instead of showing.
            if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                if (adInfo.deferShow == false) {
                    NativeAdLoader.this.show();
                } else {
                    provider.notifyError(NativeAdLoader.this);
                }
            }
            // For view ads the price is reported even if the channel check failed; without an SDK
            // object bidPrice keeps its previous value, -1 at first.
            if(isViewAd()){
                if(zfNativeAd != null){
                    bidPrice = zfNativeAd.getZFBidPrice();
                }
                AdLog.e();
                new StringBuilder().append("onRewardAdLoadSuccess: ").append(bidPrice);
                provider.updateChannel(bidPrice,sourceId,adInfo,NativeAdLoader.this);
            }
        }

        @Override
        public void onRenderFailed(ZFNativeAdInfo zfNativeAdInfo, ZFAdError zfAdError) {
            String msg = "onRenderFailed error: code:" + zfAdError.errorCode() + " msg:" + zfAdError.errorMsg();
            AdLog.e();
            new StringBuilder().append("onRenderFailed:").append(msg);
            reportFailure(zfAdError.errorCode(), msg);
        }

        @Override
        public void onAdClick(ZFNativeAdInfo zfNativeAdInfo, String s) {
            if (adCallback != null)
                adCallback.onFlowShow(flowData, adInfo);
        }
    };

}
