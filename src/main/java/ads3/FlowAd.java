/*
 * Wraps a channel SDK's native feed ad. init() builds an FnFlow instance by reflection from the
 * class name pkgPrefix + ".api.FnFlow", and load() asks it for loadCount ads through the shared
 * listener. The listener turns SDK events into event records on adInfo, reports to the inherited
 * provider and calls the FlowAdListener. Loaded views are kept in adList, which show() hands to
 * the callback. init() must run before load(); otherwise flowApi stays null and load() fails with
 * code 105. A bidding result arrives through call(), which shows the list only on a win.
 */
package ads3;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.belvovik.sdk.common.helper.LogUtils;
import com.dormelor.sdk.api.FnFlow;
import com.dormelor.sdk.api.FnFlowListener;

import adapter.ReflectAction;
import ad.info.ErrorInfo2;
import bidding.AdTypeMarker;
import model.AdInfo2;
import device.info.ErrorFormatter;
import listener.FlowAdListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 信息流广告
 */
@SuppressWarnings({"unchecked", "unused"})
public class FlowAd extends ReflectAction {
    /**
     * 上下文信息
     */
    public Activity activity;
    public String logTag = "";
    public String posId = "";
    public String pkgPrefix = "";
    public String slotId = "";
    public int loadCount = 1;
    public FlowAdListener callback;     //回调接口
    public AdInfo2 adInfo;

    // Raw list, filled only by onLoaded with one AcFlowData per returned view; it stays null until
    // then, so show() before a successful load passes null to the callback.
    public List adList;
    //广告调用接口
    public FnFlow flowApi;
    //广告接口监听
    public FnFlowListener listener = new FnFlowListener() {
        @Override
        public void onClick() {
            adInfo.recordEvent("3", System.currentTimeMillis());
            if (callback != null) {
                callback.onFlowShow(null, adInfo);
            }
        }

        @Override
        public void onClose(View view) {
            AcFlowData<View> tmpData = new AcFlowData<>(3);
            tmpData.setViews(view);
            if (callback != null) {
                callback.onFlowClose(tmpData, adInfo);
            }
        }

        @Override
        public void onError(int code, String message, String detail) {
            // SDK errors go to the provider as code 107, with the SDK's own code and message kept
            // inside the formatted text; the same text is logged and passed to the callback before
            // the event is recorded.
            provider.failWithCallback(adInfo.getChannelName(), slotId, adInfo.getAppId(), adInfo.getAdId(), 107,
                    ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(), code, message), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107,
                    String.format("[%s] onError: on ad error, %d, %s", logTag, code, message)));
            if (callback != null) {
                callback.onError(adInfo.getRequestId(), 107,
                        String.format("[%s] onError: on ad error, %d, %s", logTag, code, message));
            }
            adInfo.recordEvent("6", System.currentTimeMillis());
        }

        @Override
        public void onExposure() {
            adInfo.recordEvent("2", System.currentTimeMillis());
            if (callback != null) {
                callback.onFlowClick(null, adInfo);
            }
        }

        @Override
        public void onLoaded(List list) {
            adInfo.recordEvent("22", System.currentTimeMillis());
            // Rebuilds adList on each load with 1-based positions, so three returned views get
            // positions 1, 2 and 3.
            int size = list.size();
            adList = new ArrayList();
            for (int i = 0; i < size; i++) {
                AcFlowData<View> tmpData = new AcFlowData<>(3);
                tmpData.setPosition(i + 1);
                tmpData.setViews((View) list.get(i));
                adList.add(tmpData);
            }
            // Delivers the list right away only when the provider's channel check passes;
            // otherwise it is kept for a later show(), such as the one call() makes on a win.
            if (provider.checkChannels(adInfo.getChannelName(),
                    slotId, adInfo.getAppId(), adInfo.getAdId())) {
                LogUtils.debug(logTag, "onADLoad");
                //Call back
                FlowAd.this.show();
            }
            //Update information...
            if (provider instanceof AdTypeMarker) {
                if (!list.isEmpty()) {
                    int pos = adInfo.getIndex();
                    if (pos == -1) {
                        pos = 0;
                    }
                    provider.updateChannel(pos, slotId, adInfo, FlowAd.this);
                }
            }
        }
    };

    public FlowAd(Activity activity,
                  String logTag,
                  String posId,
                  String pkgPrefix,
                  String slotId,
                  AdInfo2 adInfo,
                  int loadCount, FlowAdListener callback) {
        this.activity = activity;
        this.logTag = logTag;
        this.posId = posId;
        this.pkgPrefix = pkgPrefix;
        this.slotId = slotId;
        this.adInfo = adInfo;
        this.loadCount = loadCount;
        this.callback = callback;
    }

    public FlowAd init() {
        // Any reflection failure below is reported as code 106 with the false flag and leaves
        // flowApi null, so a later load() ends in the 105 branch.
        try {
            adInfo.recordEvent("1", System.currentTimeMillis());
            // 通过反射创建渠道SDK的信息流对象
            Constructor<?> mClass = findConstructor(String.format("%s.%s",
                    pkgPrefix,
                    "api.FnFlow"));
            flowApi = (FnFlow) mClass.newInstance(null);
        } catch (NoSuchMethodException | ClassNotFoundException e) {
            e.printStackTrace();
            provider.failWithCallback(adInfo.getChannelName(), slotId, adInfo.getAppId(), adInfo.getAdId(), 106,
                    ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(), 106,
                            "No channel package at present " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106,
                    "No channel package at present " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            provider.failWithCallback(adInfo.getChannelName(), slotId, adInfo.getAppId(), adInfo.getAdId(), 106,
                    ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(), 106,
                            "unknown error " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106,
                    "unknown error " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
        } catch (InstantiationException e) {
            provider.failWithCallback(adInfo.getChannelName(), slotId, adInfo.getAppId(), adInfo.getAdId(), 106,
                    ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(), 106,
                            "unknown error " + e.getMessage()), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(106,
                    "unknown error " + e.getMessage()));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    public FlowAd load() {
        // TextUtils.isEmpty is true for both null and an empty id, so either case fails with 107
        // and returns before flowApi is even checked.
        if (TextUtils.isEmpty(adInfo.getAdId())) {
            provider.failWithCallback(adInfo.getChannelName(), slotId, adInfo.getAppId(), adInfo.getAdId(), 107,
                    ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(), 107,
                            "adId empty error"), true, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(107, "adId empty error"));
            adInfo.recordEvent("6", System.currentTimeMillis());
            return this;
        }
        if (flowApi != null) {
            // onFlowReady fires before the request is made, so the callback hears of the attempt
            // even if the SDK reports an error right after.
            if (callback != null) {
                callback.onFlowReady(adInfo);
            }
            flowApi.loadAd(activity, adInfo.getAdId(), loadCount, listener);
        } else {
            provider.failWithCallback(adInfo.getChannelName(), slotId, adInfo.getAppId(), adInfo.getAdId(), 105,
                    ErrorFormatter.formatError(adInfo.getRequestId(), adInfo.getChannelName(), 105, "ad api object null"), false, adInfo);
            LogUtils.error(logTag, new ErrorInfo2(105, "ad api object null"));
            adInfo.recordEvent("6", System.currentTimeMillis());
        }
        return this;
    }

    @Override
    public FlowAd show() {
        if (callback != null) {
            callback.onFlowListLoaded(adList, adInfo);
        }
        return this;
    }

    @Override
    public FlowAd call(boolean win, int price, int secondPrice) {
        if (win) {
            this.show();
        }
        return this;
    }
}
