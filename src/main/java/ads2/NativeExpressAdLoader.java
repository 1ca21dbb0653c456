/*
 * Loads a batch of openadsdk native express ads for one slot and hands the rendered views to a
 * FlowAdListener as AcFlowData items. initAd builds the TTAdNative client and an AdSlot whose
 * width comes from config or from the screen, and loadAd issues the request with nativeAdListener.
 * When ads arrive, setupAd attaches dislike, interaction and download listeners to each one before
 * render() runs. The render callbacks share adCount, loadedCount and flowDataList to decide when
 * the whole list is ready. User events are traced back to their AcFlowData entry by comparing the
 * ad's express view with the stored view.
 */
package ads2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import ad.info.ErrorInfo2;
import adapter.ReflectBase;
import bidding.AdTypeMarker;
import model.AdInfo2;
import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.belvovik.sdk.common.helper.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import device.info.ErrorFormatter;
import listener.FlowAdListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲原生模板（信息流）广告加载器
 */
public class NativeExpressAdLoader extends ReflectBase {

    public TTAdNative adApi;
    public AdSlot adSlot;
    public Activity activity;

    public String platformName = "";
    public String logTag = "";
    public String sdkPackage = "";
    public String slotId = "";
    public AdInfo2 request;

    /**
     * 广告的数量
     */
    public int adCount = 1;
    /**
     * Counts successful renders; it is compared against adCount so that onFlowListLoaded fires
     * once every render outcome is in.
     */
    public int loadedCount = 0;

    /**
     * 广告回调
     */
    public FlowAdListener callback;
    /**
     * Created lazily by setupAd and filled only by onRenderSuccess, in the order renders complete.
     */
    public List<AcFlowData> flowDataList;

    /**
     * adCount starts as the number requested in the AdSlot and is overwritten with the number
     * actually returned when the load arrives.
     */
    public NativeExpressAdLoader(Activity activity, String logTag, String platformName, String sdkPackage, String slotId, AdInfo2 request, int adCount, FlowAdListener callback) {
        this.activity = activity;
        this.logTag = logTag;
        this.platformName = platformName;
        this.sdkPackage = sdkPackage;
        this.slotId = slotId;
        this.request = request;
        this.adCount = adCount;
        this.callback = callback;
    }

    @Override
    public NativeExpressAdLoader show() {
        return this;
    }

    /**
     * 穿山甲，初始化原生模板广告Api
     */
    public NativeExpressAdLoader initAd() {
        // Unlike the full-screen loader there is no null guard, so each call rebuilds adApi and
        // adSlot.
        try {

            request.recordEvent("1", System.currentTimeMillis());

            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

            // getAdManager is invoked statically by reflection, and createAdNative is then called
            // directly on the cast TTAdManager; no permission request is made here.
            adApi = ((TTAdManager) findMethod(String.format("%s.%s", sdkPackage, "TTAdSdk"), "getAdManager").invoke(null, null))
                    .createAdNative(activity);
            AdSlot.Builder builder = (AdSlot.Builder) findConstructor(String.format("%s.%s", sdkPackage, "AdSlot$Builder")).newInstance();
            float density = displayMetrics.density;
            // Converts pixels to dp; for example, 1080 px at density 3.0 gives 360 dp.
            int screenWidthDp = (int) (displayMetrics.widthPixels / density);
            // 配置的宽度大于50时优先使用配置宽度，否则使用屏幕宽度(dp)
            int expressWidth = provider.getConfig().getExpressWidth() > 50 ? provider.getConfig().getExpressWidth() : screenWidthDp;
            // The chosen width is passed with a height of 0.0F, and setAdCount asks for adCount
            // ads in one request.
            adSlot = builder.setCodeId(request.getAdId()).supportRenderControl().setExpressViewAcceptedSize(expressWidth, 0.0F).setAdCount(adCount)
                    .build();
        } catch (NoSuchMethodException | ClassNotFoundException e) {
            // Lookup and instantiation failures all report 106; only the first two catch groups
            // also print a stack trace.
            e.printStackTrace();
            provider.failWithCallback(request.getChannelId(), this.slotId, this.request.getAppId(), this.request.getAdId(), 106, ErrorFormatter.formatError(request.getChannelId(), request.getChannelId(), 106, "No channel package at present " + e.getMessage()), false, request);
            LogUtils.error(logTag, new ErrorInfo2(106, "No channel package at present " + e.getMessage()));
            request.recordEvent("6", System.currentTimeMillis());
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            provider.failWithCallback(request.getChannelId(), this.slotId, this.request.getAppId(), this.request.getAdId(), 106, ErrorFormatter.formatError(request.getChannelId(), request.getChannelId(), 106, "unknown error " + e.getMessage()), false, request);
            LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
            request.recordEvent("6", System.currentTimeMillis());
        } catch (InstantiationException e) {
            provider.failWithCallback(request.getChannelId(), this.slotId, this.request.getAppId(), this.request.getAdId(), 106, ErrorFormatter.formatError(request.getChannelId(), request.getChannelId(), 106, "unknown error " + e.getMessage()), false, request);
            LogUtils.error(logTag, new ErrorInfo2(106, "unknown error " + e.getMessage()));
            request.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    /**
     * 穿山甲，加载原生模板广告
     */
    public NativeExpressAdLoader loadAd() {
        // A null or "" ad id reports 107 with the flag true and sends no request.
        if (TextUtils.isEmpty(request.getAdId())) {
            provider.failWithCallback(request.getChannelId(), this.slotId, this.request.getAppId(), this.request.getAdId(), 107, ErrorFormatter.formatError(request.getChannelId(), request.getChannelId(), 107, "adId empty error"), true, request);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            request.recordEvent("6", System.currentTimeMillis());
        } else {
            // Needs initAd to have set adApi; otherwise the load reports 105.
            if (adApi != null) {
                if (callback != null) {
                    // onFlowReady fires before the request is issued, so it always comes ahead of
                    // any load result.
                    callback.onFlowReady(request);
                }
                adApi.loadNativeExpressAd(adSlot, nativeAdListener);
            } else {
                provider.failWithCallback(request.getChannelId(), this.slotId, this.request.getAppId(), this.request.getAdId(), 105, ErrorFormatter.formatError(request.getChannelId(), request.getChannelId(), 105, "ad api object null"), false, request);
                LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
                request.recordEvent("6", System.currentTimeMillis());
            }
        }
        return this;
    }

    //原生模板广告监听
    public TTAdNative.NativeExpressAdListener nativeAdListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            // The SDK's code and message go into the formatted text, while the reported code stays
            // 107.
            provider.failWithCallback(request.getChannelId(), slotId, request.getAppId(), request.getAdId(), 107, ErrorFormatter.formatError(request.getChannelId(), request.getChannelId(), code, message), true, request);
            LogUtils.error(logTag, new ErrorInfo2(107, String.format("[%s] onError: on ad error, %d, %s", logTag, code, message)));
            request.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {
            // Event "22" is recorded before the channel check, so it is stamped even when the ads
            // are then ignored.
            request.recordEvent("22", System.currentTimeMillis());
            if (provider.checkChannels(request.getChannelId(), slotId, request.getAppId(), request.getAdId())) {
                LogUtils.debug(logTag, "onADLoad");
                int i;
                int size = ads.size();
                // Resets the target to the number actually received; if 3 were requested and 2
                // returned, the list is delivered after two render outcomes.
                adCount = size;
                for (i = 0; i < size; i++) {
                    // setupAd must run before render() so that flowDataList exists and the render
                    // listeners are attached when results arrive.
                    setupAd(ads.get(i));
                    ads.get(i).render();
                }
            }
            // Runs whatever checkChannels returned. When provider is an AdTypeMarker and ads
            // arrived, the request index (with -1 mapped to 0), the slot, the request and this
            // loader go to updateChannel.
            if(provider instanceof AdTypeMarker){
                if(ads != null && !ads.isEmpty()){
                        int position = request.getIndex();
                        if(position == -1)position = 0;
                        String locationTag = "p." + position;
                        provider.updateChannel(position, slotId,request,NativeExpressAdLoader.this);
                }
            }
        }
    };

    /**
     * 设置广告交互回调
     */
    public final void setupAd(final TTNativeExpressAd ad) {
        // Shared by all ads of this loader, so items from every ad in the batch collect in the
        // same list.
        if (flowDataList == null) {
            flowDataList = new ArrayList<>();
        }
        //穿山甲步骤一、设置dislike弹窗
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (enforce) {
                    if (callback != null && flowDataList != null && flowDataList.size() > 0) {
                        for (int i = 0; i < flowDataList.size(); i++) {
                            // Uses identity comparison, so only the exact View stored in
                            // onRenderSuccess matches; an ad that failed to render has no entry
                            // and triggers no callback.
                            if (ad.getExpressAdView() == flowDataList.get(i).getViews())
                                callback.onFlowClose(flowDataList.get(i), request);
                        }
                    }
                } else {
                    if (callback != null && flowDataList != null && flowDataList.size() > 0) {
                        for (int i = 0; i < flowDataList.size(); i++) {
                            if (ad.getExpressAdView() == flowDataList.get(i).getViews())
                                callback.onFlowClose(flowDataList.get(i), request);
                        }
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
        //穿山甲步骤二、设置ExpressAdInteractionListener监听广告状态回调
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // Event "3" is recorded before the listener checks, so it is stamped even with no
                // listener or before any render succeeded.
                request.recordEvent("3", System.currentTimeMillis());
                if (callback != null && flowDataList != null && flowDataList.size() > 0) {
                    for (int i = 0; i < flowDataList.size(); i++) {
                        if (ad.getExpressAdView() == flowDataList.get(i).getViews())
                            callback.onFlowShow(flowDataList.get(i), request);
                    }
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                // Any exception from recording, logging or the listener is swallowed here, so it
                // never reaches the SDK's callback.
                try {
                    request.recordEvent("2", System.currentTimeMillis());
                    LogUtils.debug(logTag, "onAdShow");
                    if (callback != null && flowDataList != null && flowDataList.size() > 0) {
                        for (int i = 0; i < flowDataList.size(); i++) {
                            if (ad.getExpressAdView() == flowDataList.get(i).getViews())
                                callback.onFlowClick(flowDataList.get(i), request);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // For example, with 3 ads where the first fails, adCount becomes 2 and nothing
                // fires; two successes then raise loadedCount to 2, and onRenderSuccess delivers
                // the list. The loadedCount > 0 test stops a batch where every render failed from
                // reporting an empty list.
                adCount--;
                if (loadedCount == adCount && loadedCount > 0 && callback != null)
                    callback.onFlowListLoaded(flowDataList, request);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // If the failure comes last instead, two successes leave loadedCount 2 against
                // adCount 3 and nothing fires; the failure then lowers adCount to 2, and
                // onRenderFail delivers the list.
                loadedCount++;
                AcFlowData dataBean = new AcFlowData(6);
                // The position is set after the increment, so the first rendered ad gets position
                // 2 and the second gets 3.
                dataBean.setPosition(loadedCount + 1);
                dataBean.setViews(view);
                // Every item carries the same price, taken from the request.
                dataBean.setPrice(request.getPrice());
                flowDataList.add(dataBean);
                if (loadedCount == adCount && callback != null)
                    callback.onFlowListLoaded(flowDataList, request);
            }
        });

        //设置下载监听
        if (ad.getInteractionType() != 4) {
            // Ads whose interaction type is not 4 get no download listener.
            return;
        }
        // Every download callback is empty; the listener is only registered.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }
}
