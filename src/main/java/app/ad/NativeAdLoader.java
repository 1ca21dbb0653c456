/*
 * Loads a batch of native express ads through FnGdtFlowInformation and passes them to a
 * FlowAdListener as AcFlowData items. initAd builds and initializes the flow object, load clamps
 * the count and runs it, and adListener receives the SDK events; onADLoaded fills viewList, which
 * show then delivers. Delivery happens at once when provider.checkChannels allows it. When the
 * provider is an AdTypeMarker, the preset price or the best eCPM is also handed to
 * provider.updateChannel together with this loader, whose call method shows the list only on a
 * win. Failures report through failWithCallback, log an ErrorInfo2 and record event "6".
 */
package app.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.belvovik.sdk.common.helper.LogUtils;
import com.belvovik.sdk.gdt.listener.FnNativeExpressADListener;
import com.belvovik.sdk.gdt.moduleAd.FnGdtFlowInformation;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter.ReflectAction;
import ad.info.ErrorInfo2;
import device.info.ErrorFormatter;
import listener.FlowAdListener;
import bidding.AdTypeMarker;
import model.AdInfo2;
import vendor.gdt.info.GdtSdkInfo;

public class NativeAdLoader extends ReflectAction {
    public Activity activity;
    public String channelName;
    public String logTag;
    public String placementId;
    public String adUnitId;
    public AdInfo2 adInfo;
    /**
     * Defaults to 1, but the constructor overwrites it. The 1..3 range is applied only inside
     * load.
     */
    public int adCount;

    public FnGdtFlowInformation gdtFlow;
    public FlowAdListener callback;
    /**
     * Stays null until onADLoaded assigns it, so a show before that passes null to the callback.
     */
    public List viewList;

    public NativeAdLoader(Activity activity, String tag, String channelName, String placementId, String sourceId, AdInfo2 info, int count, FlowAdListener listener) {
        this.channelName = "";
        this.logTag = "";
        this.placementId = "";
        this.adUnitId = "";
        this.adCount = 1;

        this.activity = activity;
        this.logTag = tag;
        this.channelName = channelName;
        this.placementId = placementId;
        this.adUnitId = sourceId;
        this.adInfo = info;
        this.adCount = count;
        this.callback = listener;
    }

    /**
     * Has no once-only guard: each call builds a new flow object and replaces the previous one.
     * The count is passed as given, before load clamps it. If the FnGdtFlowInformation constructor
     * throws, gdtFlow keeps its earlier value; if init throws, the new object is already assigned.
     * Every caught failure reports 106 with the final flag false.
     */
    public NativeAdLoader initAd() {
        try {
            this.adInfo.recordEvent("1", System.currentTimeMillis());
            // The express width comes from the provider's config, and adListener receives all SDK
            // events.
            this.gdtFlow = new FnGdtFlowInformation(this.activity, this.placementId, this.adInfo.getAdId(), this.adCount, this.provider.getConfig().getExpressWidth(), this.adListener);
            this.gdtFlow.init();
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
            this.provider.failWithCallback(this.adInfo.getChannelId(), this.adUnitId, this.adInfo.getAppId(), this.adInfo.getAdId(), 106, ErrorFormatter.formatError(this.adInfo.getChannelId(), this.adInfo.getChannelId(), 106, "No channel package at present " + ex.getMessage()), false, this.adInfo);
            LogUtils.error(this.logTag, new ErrorInfo2(106, "No channel package at present " + ex.getMessage()));
            this.adInfo.recordEvent("6", System.currentTimeMillis());
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
            this.provider.failWithCallback(this.adInfo.getChannelId(), this.adUnitId, this.adInfo.getAppId(), this.adInfo.getAdId(), 106, ErrorFormatter.formatError(this.adInfo.getChannelId(), this.adInfo.getChannelId(), 106, "No channel package at present " + ex.getMessage()), false, this.adInfo);
            LogUtils.error(this.logTag, new ErrorInfo2(106, "No channel package at present " + ex.getMessage()));
            this.adInfo.recordEvent("6", System.currentTimeMillis());
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
            this.provider.failWithCallback(this.adInfo.getChannelId(), this.adUnitId, this.adInfo.getAppId(), this.adInfo.getAdId(), 106, ErrorFormatter.formatError(this.adInfo.getChannelId(), this.adInfo.getChannelId(), 106, "unknown error " + ex.getMessage()), false, this.adInfo);
            LogUtils.error(this.logTag, new ErrorInfo2(106, "unknown error " + ex.getMessage()));
            this.adInfo.recordEvent("6", System.currentTimeMillis());
        } catch (InvocationTargetException ex) {
            ex.printStackTrace();
            this.provider.failWithCallback(this.adInfo.getChannelId(), this.adUnitId, this.adInfo.getAppId(), this.adInfo.getAdId(), 106, ErrorFormatter.formatError(this.adInfo.getChannelId(), this.adInfo.getChannelId(), 106, "unknown error " + ex.getMessage()), false, this.adInfo);
            LogUtils.error(this.logTag, new ErrorInfo2(106, "unknown error " + ex.getMessage()));
            this.adInfo.recordEvent("6", System.currentTimeMillis());
        } catch (InstantiationException ex) {
            ex.printStackTrace();
            this.provider.failWithCallback(this.adInfo.getChannelId(), this.adUnitId, this.adInfo.getAppId(), this.adInfo.getAdId(), 106, ErrorFormatter.formatError(this.adInfo.getChannelId(), this.adInfo.getChannelId(), 106, "api init error " + ex.getMessage()), false, this.adInfo);
            LogUtils.error(this.logTag, new ErrorInfo2(106, "class init error " + ex.getMessage()));
            this.adInfo.recordEvent("6", System.currentTimeMillis());
        }

        return this;
    }

    @Override
    public NativeAdLoader call(boolean win, int price, int secondPrice) {
        if(win){
            return this.show();
        } else {
            return this;
        }
    }

    /**
     * An empty adId fails with 107 and the final flag true. A missing flow object fails with 105
     * and flag false. Only the remaining case starts a request.
     */
    public NativeAdLoader load() {
        if(TextUtils.isEmpty(this.adInfo.getAdId())){
            this.provider.failWithCallback(this.adInfo.getChannelId(), this.adUnitId, this.adInfo.getAppId(), this.adInfo.getAdId(), 107, ErrorFormatter.formatError(this.adInfo.getChannelId(), this.adInfo.getChannelId(), 107, "adId empty error"), true, this.adInfo);
            LogUtils.error(this.logTag, new ErrorInfo2(107, "adId empty error"));
            this.adInfo.recordEvent("6", System.currentTimeMillis());
        } else if(this.gdtFlow != null) {
            // keeps the requested count within 1..3
            if(this.adCount <= 0) {
                this.adCount = 1;
            }

            // For example, 0 becomes 1, 7 becomes 3, and 2 is left unchanged.
            if(this.adCount > 3) {
                this.adCount = 3;
            }

            // Results arrive through adListener, as onADLoaded or onNoAD.
            this.gdtFlow.exec();
        } else {
            this.provider.failWithCallback(this.adInfo.getChannelId(), this.adUnitId, this.adInfo.getAppId(), this.adInfo.getAdId(), 105, ErrorFormatter.formatError(this.adInfo.getChannelId(), this.adInfo.getChannelId(), 105, "ad api object null"), false, this.adInfo);
            LogUtils.error(this.logTag, new ErrorInfo2(105, "ad adpi object null"));
            this.adInfo.recordEvent("6", System.currentTimeMillis());
        }

        return this;
    }

    @Override
    public NativeAdLoader show() {
        if(this.callback != null) {
            this.callback.onFlowListLoaded(this.viewList, this.adInfo);
        }

        return this;
    }

    /**
     * Each single-view event wraps its view in a fresh AcFlowData before forwarding it, so the
     * callback never receives the raw SDK view directly.
     */
    public final FnNativeExpressADListener adListener = new FnNativeExpressADListener() {
        @Override
        public void onADClicked(NativeExpressADView view) {
            NativeAdLoader.this.adInfo.recordEvent("3", System.currentTimeMillis());
            LogUtils.debug(GdtSdkInfo.getFullVersion(), "onADClicked");
            AcFlowData flowData = new AcFlowData<>(1);
            flowData.setViews(view);
            if(NativeAdLoader.this.callback != null) {
                NativeAdLoader.this.callback.onFlowShow(flowData, NativeAdLoader.this.adInfo);
            }
        }

        @Override
        public void onADCloseOverlay(NativeExpressADView view) {
            LogUtils.debugLine(GdtSdkInfo.getFullVersion(), "onADCloseOverlay");
        }

        @Override
        public void onADClosed(NativeExpressADView view) {
            LogUtils.debug(GdtSdkInfo.getFullVersion(), "onADClosed");
            AcFlowData flowData = new AcFlowData<>(1);
            flowData.setViews(view);
            if(NativeAdLoader.this.callback != null) {
                NativeAdLoader.this.callback.onFlowClose(flowData, NativeAdLoader.this.adInfo);
            }
        }

        @Override
        public void onADExposure(NativeExpressADView view) {
            LogUtils.debug(GdtSdkInfo.getFullVersion(), "onADExposure");
            NativeAdLoader.this.adInfo.recordEvent("2", System.currentTimeMillis());
            AcFlowData flowData = new AcFlowData<>(1);
            flowData.setViews(view);
            if(NativeAdLoader.this.callback != null) {
                NativeAdLoader.this.callback.onFlowClick(flowData, NativeAdLoader.this.adInfo);
            }

        }

        @Override
        public void onADLeftApplication(NativeExpressADView view) {
            LogUtils.debug(GdtSdkInfo.getFullVersion(), "onADLeftApplication");
        }

        @Override
        public void onADLoaded(List list) {
            // A new viewList replaces any earlier one, so items from a previous load are dropped.
            NativeAdLoader.this.adInfo.recordEvent("22", System.currentTimeMillis());
            int size = list.size();
            NativeAdLoader.this.viewList = new ArrayList();

            for(int index = 0; index < size; ++index) {
                NativeExpressADView nativeView = (NativeExpressADView) list.get(index);
                AcFlowData flowData = new AcFlowData<>(1);
                // Positions are 1-based and follow the SDK's order. Each item's price is that
                // view's eCPM.
                flowData.setPosition(index + 1);
                flowData.setViews(nativeView);
                flowData.setPrice(nativeView.getECPM());
                NativeAdLoader.this.viewList.add(flowData);
            }

            // Delivers immediately when checkChannels passes, independently of the bidding branch
            // below.
            if(NativeAdLoader.this.provider.checkChannels(NativeAdLoader.this.adInfo.getChannelId(), NativeAdLoader.this.adUnitId, NativeAdLoader.this.adInfo.getAppId(), NativeAdLoader.this.adInfo.getAdId())) {
                LogUtils.debug(NativeAdLoader.this.logTag, "onADLoad");
                NativeAdLoader.this.show();
            }

            // Only the SDK's list is sorted, after viewList has been built, so viewList keeps its
            // original order. The comparator orders by descending eCPM: 30, 80, 50 becomes 80, 50,
            // 30, while viewList still holds positions 1:30, 2:80, 3:50.
            if(NativeAdLoader.this.provider instanceof AdTypeMarker && !list.isEmpty()) {
                Collections.sort(list, (NativeExpressADView first, NativeExpressADView second) -> {
                    int difference = second.getECPM();
                    difference -= first.getECPM();
                    return difference;
                });
                // A preset price of -1 means "use the best eCPM". With the list above this gives
                // 80, while a preset 60 stays 60.
                int price = NativeAdLoader.this.adInfo.getPrice();
                if(price == -1) {
                    price = ((NativeExpressADView) list.get(0)).getECPM();
                }

                GdtSdkInfo.getFullVersion();
                new StringBuilder().append("p.").append(price);
                // Passes this loader along with the price and ids.
                NativeAdLoader.this.provider.updateChannel(price, NativeAdLoader.this.adUnitId, NativeAdLoader.this.adInfo, NativeAdLoader.this);
            }

        }

        @Override
        public void onADOpenOverlay(NativeExpressADView view) {
            LogUtils.debug(GdtSdkInfo.getFullVersion(), "onADOpenOverlay");
        }

        @Override
        public void onNoAD(int code, String message) {
            // Reports 107 with the final flag true. The SDK's code and message go only into the
            // formatted text and log. Unlike the interstitial loader, nothing is destroyed here.
            NativeAdLoader.this.provider.failWithCallback(NativeAdLoader.this.adInfo.getChannelId(), NativeAdLoader.this.adUnitId, NativeAdLoader.this.adInfo.getAppId(), NativeAdLoader.this.adInfo.getAdId(), 107, ErrorFormatter.formatError(NativeAdLoader.this.adInfo.getChannelId(), NativeAdLoader.this.adInfo.getChannelId(), code, message), true, NativeAdLoader.this.adInfo);
            LogUtils.error(GdtSdkInfo.getFullVersion(), new ErrorInfo2(107, String.format("onNoAD: on ad error, %d, %s", code, message)));
            NativeAdLoader.this.adInfo.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onRenderFail(NativeExpressADView view) {
            LogUtils.debug(GdtSdkInfo.getFullVersion(), "xxx onRenderFail:");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView view) {
            LogUtils.debug(GdtSdkInfo.getFullVersion(), "onRenderSuccess");
        }

        @Override
        public void onRequest() {
            // Forwards the SDK's request event as onFlowReady when a callback is set.
            if(NativeAdLoader.this.callback != null) {
                NativeAdLoader.this.callback.onFlowReady(NativeAdLoader.this.adInfo);
            }

        }
    };
}
