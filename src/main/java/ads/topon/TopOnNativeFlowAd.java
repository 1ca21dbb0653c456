/*
 * Wraps an AnyThink SDK native template ad as a flow-ad task. initSdk creates the ATNative loader
 * and its load listener, and showAd notifies the FlowAdListener and makes the request. The load
 * callback resets the ad list, asks the provider whether this channel may show, then shows at once
 * or hands the task back to the provider. show takes the ready NativeAd, replaces any earlier one,
 * wraps the reused ATNativeView in an AcFlowData, gives the list to the listener and renders into
 * the view. Express ads are the only accepted kind; other material, or a loader that is not ready,
 * is reported as failure 107.
 */
package ads.topon;

import android.app.Activity;
import android.view.ViewGroup;

import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.belvovik.sdk.common.helper.LogUtils;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

import anythink.init.AnythinkSdkInfo;
import ad.base.BaseViewAdTask;
import listener.FlowAdListener;
import model.AdInfo2;

public class TopOnNativeFlowAd extends BaseViewAdTask {

    /**
     * Used to build the native view and to reach the UI thread in call.
     */
    public Activity activity10;

    public ViewGroup container13;

    public ATNative nativeLoader;

    public NativeAd nativeAd;

    public ATNativeView nativeView;

    public FlowAdListener flowCallback;

    /**
     * Rebuilt empty on every load, and show appends the new flow data to it, so after one load and
     * one show it holds one entry.
     */
    public List adList;

    /**
     * Set in show before the listener is called and before rendering, so impression and click
     * callbacks pass the data of the most recent show.
     */
    public AcFlowData<ATNativeView> flowData; //当前流广告数据

    public int ecpm; //最终胜出渠道价格

    public TopOnNativeFlowAd(Activity activity, String packageName, String server,String sign, ViewGroup container,
                             String sourceId, AdInfo2 adInfo, FlowAdListener callback) {
        super(activity, packageName, server,sign, container, sourceId, adInfo);

        flowCallback = callback;
        activity10 = activity;
        container13 = container;
    }

    /**
     * 初始化对方SDK
     */
    @Override
    public boolean initSdk() {

        nativeLoader = new ATNative(activity10, adInfo.getAdId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // show appends to adList, so it relies on this assignment having run first.
                adList = new ArrayList<>();
                adInfo.recordEvent("22", System.currentTimeMillis());

                //判断是否可以显示
                if (provider.checkChannels(adInfo.getChannelId(), sourceId, //当前渠道号
                        adInfo.getAppId(), adInfo.getAdId())) {
                    // With deferShow set, nothing is shown here and the provider is given this
                    // task instead.
                    if (!adInfo.deferShow) {
                        show();
                    } else {
                        provider.notifyError(TopOnNativeFlowAd.this);
                    }
                }

                // The price is reported whether or not the channel check passed.
                if (isViewAd()) {

                    //获取ecpm
                    if (nativeLoader != null) {
                        ATAdInfo topAd = nativeLoader.checkAdStatus().getATTopAdInfo();
                        if (topAd != null) {
                            // The double rounding ends as an int, so an eCPM of 7.4 becomes 7.
                            ecpm = Math.round(Math.round(topAd.getEcpm()));
                        } else {
                            ecpm = -1;
                        }
                    } else {
                        ecpm = -1;
                    }

                    //上报成功
                    provider.updateChannel(ecpm, sourceId, adInfo, TopOnNativeFlowAd.this);
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                String msg = "onNativeAdLoadFail error:" + adError.getCode() + " info: " + adError.getFullErrorInfo();
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), msg);
                reportFailure(107, msg); //回调失败事件
            }
        });

        // Every per-source bidding and load callback is empty, so none of them affect this task.
        nativeLoader.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
            }
        });

        return true;
    }

    /**
     * 展示广告
     */
    @Override
    public TopOnNativeFlowAd show() {

        // A missing loader and a loader that is not ready both end in failure 107 in the else
        // branch.
        if (nativeLoader != null && nativeLoader.checkAdStatus().isReady()) {

            ATShowConfig atShowConfig = buildShowConfig();
            NativeAd nativeAd = nativeLoader.getNativeAd(atShowConfig);

            // The previous NativeAd is destroyed before the new one replaces it, so the task holds
            // only one ad at a time.
            if (this.nativeAd != null) {
                this.nativeAd.destory();
            }

            this.nativeAd = nativeAd;

            nativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {

                    if (flowCallback != null)
                        flowCallback.onFlowClick(flowData, adInfo); //回调show
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {

                    if (flowCallback != null)
                        flowCallback.onFlowShow(flowData, adInfo); //回调点击
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                }

                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo atAdInfo, boolean isSuccess) {
                }
            });

            // One ATNativeView is kept across shows and cleared each time, so a host that already
            // holds it sees the new ad in the same view.
            if (nativeView == null) {
                nativeView = new ATNativeView(activity10);
            } else {
                nativeView.removeAllViews();
            }

            // Full width, with height sized to the content.
            ViewGroup.LayoutParams rl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nativeView.setLayoutParams(rl);

            LogUtils.error(AnythinkSdkInfo.getVersionString(), "onNativeAdLoaded " + this.nativeAd.isNativeExpress());

            // Non-express material gets failure 107, and the flow listener is not told about it.
            if (this.nativeAd.isNativeExpress()) { //拿到模板变现的广告
                AcFlowData<ATNativeView> data = new AcFlowData<ATNativeView>(8);
                data.setViews(nativeView);
                data.setPrice(ecpm);

                adList.add(data);
                flowData = data;

                // The host receives the list before renderAdContainer fills the view.
                if (flowCallback != null)
                    flowCallback.onFlowListLoaded(adList, adInfo);

                nativeAd.renderAdContainer(nativeView, null);
            } else {
                LogUtils.debug(AnythinkSdkInfo.getVersionString(), "素材模式错误，请设置为模板素材");
                reportFailure(107, "素材模式错误，请设置为模板素材");
            }
        } else {
            LogUtils.debug(AnythinkSdkInfo.getVersionString(), "TopOnFlowAd is not ready");
            reportFailure(107, "TopOnFlowAd is not ready");
        }

        return this;
    }

    /**
     * A won bid schedules show on the activity's UI thread, and a lost bid does nothing.
     */
    @Override
    public TopOnNativeFlowAd call(boolean win, int price, int secondPrice) {
        if (win) {
            activity10.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
        }

        return this;
    }

    /**
     * 构建展示配置
     */
    public final ATShowConfig buildShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * 请求广告
     */
    @Override
    public void showAd() {

        // onFlowReady is sent before the request, and the request is skipped if initSdk has not
        // run.
        if (flowCallback != null)
            flowCallback.onFlowReady(adInfo); //回调ready

        if (nativeLoader != null) {
            nativeLoader.makeAdRequest();
        }
    }

}
