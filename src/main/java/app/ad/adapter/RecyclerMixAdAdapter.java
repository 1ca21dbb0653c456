/*
 * Loads one native-express recycler ad through the cn.haorui SDK and delivers it to a
 * FlowAdListener as a single AcFlowData item. initSdk builds the loader with adCount, showAd
 * starts the load, and onAdReady takes the first entry of the list into adData. For a
 * native-express ad, onAdReady also prices it and wraps it in flowData. show then gives flowData
 * the ad view and passes a one-element list to the callback. That happens either right after a
 * passing checkChannels or when call arrives with win true; SDK errors end in reportFailure.
 */
package app.ad.adapter;

import log.AdLog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import ad.base.BaseViewAdTask;
import adapter.Showable;
import listener.FlowAdListener;
import model.AdInfo2;

import cn.haorui.sdk.core.ad.recycler.RecyclerAdData;
import cn.haorui.sdk.core.ad.recycler.RecyclerMixAdListener;
import cn.haorui.sdk.core.ad.recycler.RecyclerMixAdLoader;
import cn.haorui.sdk.core.loader.AdPlatformError;

import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.belvovik.sdk.common.helper.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerMixAdAdapter extends BaseViewAdTask implements Showable {


    public RecyclerMixAdLoader loader;
    /**
     * Price from the platform ecpm, or 1 when the platform gives none.
     */
    public int ecpm;
    /**
     * First ad of the list from onAdReady; show reports failure while it is null.
     */
    public RecyclerAdData adData;

    /**
     * How many ads the loader requests; it is read only in initSdk, so change it before that call.
     */
    public int adCount = 1;
    public FlowAdListener callback;
    /**
     * Created in onAdReady for a native-express ad; show adds the ad view to it, and the exposure
     * and close callbacks pass it on.
     */
    public AcFlowData flowData;

    public ViewGroup container11;

    public RecyclerMixAdAdapter(Activity activity, String strategyId, String channelCode, String channelId, ViewGroup container, String adNetworkName, AdInfo2 adInfo, FlowAdListener callback) {
        super(activity, strategyId, channelCode, channelId, container, adNetworkName, adInfo);
        this.callback = callback;
        container11 = container;
    }

    @Override
    public void showAd() {
        if (loader != null) {
            loader.loadAd();
        }
    }

    @Override
    public boolean initSdk() {
        // The SDK may deliver up to adCount ads, but onAdReady keeps only the first.
        loader = new RecyclerMixAdLoader(activity, adInfo.getAdId(), adCount, listener);
        return true;
    }

    @Override
    public RecyclerMixAdAdapter call(boolean win, int price, int secondPrice) {
        if (win) {
            // show is posted to the UI thread because it builds the view list for the callback; a
            // lost bid shows nothing.
            activity.runOnUiThread(this::show);
        }
        return this;
    }

    @Override
    public RecyclerMixAdAdapter show() {

        // With no loaded ad, show reports failure 105 instead of calling the listener; a loaded ad
        // whose view is null produces neither.
        if (adData != null) {
            final View view = adData.getAdView();
            if (view != null) {
                flowData.setViews(view);

                // The callback takes a list, so the single item is wrapped; one ad gives a list of
                // size 1.
                final List<AcFlowData> flowDatas = new ArrayList<>();
                flowDatas.add(flowData);
                if (callback != null)
                    callback.onFlowListLoaded(flowDatas, adInfo);
            }
        } else
            reportFailure(105, "上游返回广告无数据，mAdData is empty");
        return this;
    }


    public final RecyclerMixAdListener listener = new RecyclerMixAdListener() {
        @Override
        public void onAdLoaded(List<RecyclerAdData> list) {

        }

        @Override
        public void onAdReady(List<RecyclerAdData> list) {
            // A null or empty list is ignored entirely: no event, no price and no failure report.
            if (list !=null && list.size()>0) {
                adData = list.get(0);

                // Only native-express ads continue; any other first entry stays in adData without
                // a flowData or a price.
                if (adData!=null && adData.isNativeExpress()) {

                    if (adData.getPlatFormEcpm() != null) {

                        String getPlatFormEcpm = adData.getPlatFormEcpm();

                        // For example "80" becomes 80; a non-integer string throws
                        // NumberFormatException from parseInt.
                        ecpm = Integer.parseInt(getPlatFormEcpm);

                    } else {

                        // A missing platform ecpm becomes 1 here, whereas the full-screen and
                        // interstitial adapters use -1.
                        ecpm = 1;

                    }

                    final List<AcFlowData> feedAdList = new ArrayList<>();
                    flowData = new AcFlowData(11);
                    // flowData carries the ad object and its parsed price; the view is attached
                    // later by show.
                    flowData.setAds(adData);
                    flowData.setPrice(ecpm);
                    feedAdList.add(flowData);

                    adInfo.recordEvent("22", System.currentTimeMillis());
                    // The ad is shown now only if checkChannels passes and deferShow is off; with
                    // deferShow on, provider.notifyError receives this adapter.
                    if (provider.checkChannels(adInfo.getChannelId(), sourceId, adInfo.getAppId(), adInfo.getAdId())) {
                        if (!adInfo.deferShow)
                            show();
                        else
                            provider.notifyError(RecyclerMixAdAdapter.this);
                    }


                    // Here the price reaches provider.updateChannel only for native-express view
                    // ads, after the show decision.
                    if (isViewAd()) {
                        AdLog.getTag();
                        new StringBuilder().append("onRewardAdLoadSuccess: ").append(ecpm);
                        provider.updateChannel(ecpm, sourceId, adInfo, RecyclerMixAdAdapter.this);
                    }

                }

            }

        }


        @Override
        public void onAdExposure() {
            LogUtils.debug(AdLog.getTag(), "onAdExposure: ");

            if (callback != null)
                callback.onFlowClick(flowData, adInfo);
        }

        @Override
        public void onAdClosed() {
            LogUtils.debug(AdLog.getTag(), "onAdClosed: ");
            if (callback != null)
                callback.onFlowClose(flowData, adInfo);
        }

        @Override
        public void onAdRenderFail(String msg, int code) {
            String report = "onAdRenderFail: 广告渲染失败，错误码:" + code + "-" + msg;
            LogUtils.debug(AdLog.getTag(), report);
            // The render failure keeps the SDK's own code, e.g. code 40 is reported as 40.
            reportFailure(code, report);
        }


        @Override
        public void onAdError() {
            String report = "onAdError: 广告渲染失败，上游无错误信息";
            LogUtils.debug(AdLog.getTag(), report);
            // With no code from the SDK, the fixed code 105 is reported.
            reportFailure(105, report);
        }

        @Override
        public void onAdPlatformError(AdPlatformError error) {
            String report = "onAdError: 上游广告加载失败，错误码:" + error.getCode() + " platform:" + error.getPlatform() + " msg:" + error.getMessage();
            reportFailure(error.getCode(), report);
        }
    };
}
