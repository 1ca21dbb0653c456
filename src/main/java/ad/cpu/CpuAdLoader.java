/*
 * Fetches a strategy for an ad unit, builds one AdInfo2 per strategy entry and hands the list to
 * AdLoaderManager, then relays channel events back to the app's AcCpuAdListener. loadBanner stores
 * the activity, container, unit id and listener, resets extras and calls requestBanner, whose HTTP
 * callbacks feed loadChannels or pass errors to the inner listener. That inner CpuAdListener
 * stamps times in extras, sends reports through AdReporter and passes numbered messages to
 * handler, whose switch calls adListener. getInstance hands out one lazily created instance, so
 * every caller shares its fields.
 */
package ad.cpu;

import base.AdError2;
import base.AdLoaderBase;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import model.AdInfo2;
import model.AdRequestBuilder;

import com.belvovik.sdk.Response.banner.Banner;
import com.belvovik.sdk.api.cpu.AcCpuAdListener;
import com.belvovik.sdk.api.cpu.model.AcCpuData;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.core.HttpClient;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.httpapi.databean.banner.BannerRequestResponse;
import com.google.protobuf.InvalidProtocolBufferException;

import listener.CpuAdListener;

import manager.AdLoaderManager;

import ad.report.AdReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CpuAdLoader extends AdLoaderBase {
    public static CpuAdLoader instance;
    /**
     * Created on the first call and returned on every later one.
     */
    public static CpuAdLoader  getInstance() {
        if (instance == null) {
            instance = new CpuAdLoader();
        }
        return instance;
    }
    public Activity activity;
    public ViewGroup container;
    public String adUnitId;
    public AcCpuAdListener adListener;
    public String scene;
    public String placement;

    public String orderId = "";
    /**
     * Raw map of string keys to timestamps or event values; cleared at each loadBanner and sent
     * with every reportChannelData call below.
     */
    public Map extras = new HashMap();

    /**
     * Copied into each built AdInfo2's lpDarkMode by loadChannels, so it must be set before
     * loading.
     */
    public boolean autoPlay;

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public CpuAdLoader setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * Clearing extras first keeps timings from a previous load out of this one; key "23" then gets
     * the start time. orderId is not reset here.
     */
    public void loadBanner(Activity activity, ViewGroup container, String adUnitId, AcCpuAdListener adListener) {
        this.activity = activity;
        this.container = container;
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        if (extras != null) {
            extras.clear();
            extras.put("23", System.currentTimeMillis());
        }
        requestBanner();
    }

    public final void requestBanner() {
        // Both onSuccess forms end in loadChannels with the inner listener; errors and timeouts go
        // straight to that listener, which passes them on to adListener as code 4.
        AdReporter.postAdsQuery(this.activity, this.adUnitId, new OnHttpListener<BannerRequestResponse>() {
            public void onSuccess(String adUnitId, BannerRequestResponse response, String json) {
                CpuAdLoader.this.loadChannels(adUnitId, response, json, CpuAdLoader.this.activity, CpuAdLoader.this.container, CpuAdLoader.this.listener);
            }
            public void onError(String adUnitId, int errorType, String error) {
               CpuAdLoader.this.listener.onError(adUnitId, errorType, error);
            }
            public void onTimeOut(String adUnitId, int errorType, String error) {
               CpuAdLoader.this.listener.onTimeOut(adUnitId, errorType, error);
            }

            @Override
            public void onSuccess(String adUnitId, byte[] responseByte, String response) {
                try {
                    // Malformed bytes make parseFrom throw InvalidProtocolBufferException, which
                    // is reported as error 145 with the exception message instead of reaching
                    // loadChannels.
                    BannerRequestResponse reps = BannerRequestResponse.DataFormProtobufData(Banner.DataBannerV5.parseFrom(responseByte));
                    HttpClient.debug("", reps.toString());
                    CpuAdLoader.this.loadChannels(adUnitId, reps, response, CpuAdLoader.this.activity, CpuAdLoader.this.container, CpuAdLoader.this.listener);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    CpuAdLoader.this.listener.onError(adUnitId, 145, e.getMessage());
                }
            }
        });
    }

    /**
     * Last channel list built by loadChannels; report calls read it, and it keeps its old value
     * when a response has no strategy entries.
     */
    public List channels;
    /**
     * A null response reports 107 and an empty strategy list reports 110, both through listener.
     * orderId is stored before the strategy check, so after an empty strategy the error path in
     * the inner listener still finds a non-empty orderId, when the response carried one, and
     * reports with whatever the channels field holds.
     */
    public final void loadChannels(String adUnitId, BannerRequestResponse response, String json, Activity _activity, ViewGroup container, CpuAdListener listener) {
        if (response == null) {
            if (listener != null) {
                listener.onError(adUnitId, 107, "ad load error");
            }
            return;
        }
        orderId = response.getOrderId();
        List channels = new ArrayList();
        if (response.getStrategyArr().size() > 0) {
            int size = response.getStrategyArr().size();
            // Each entry becomes an AdInfo2 sharing orderId, placement, scene and autoPlay;
            // requestTime is set after the object is added, which the list still sees because it
            // holds the same object.
            for (int j = 0; j < size; j++) {
                BannerRequestResponse.StrategyArrDTO channel = response.getStrategyArr().get(j);
                AdInfo2 info = new AdInfo2(adUnitId,
                        channel.getChannelIdentifier(),
                        channel.getChannelIdentifier(),
                        "",
                        channel.getSecretKey(),
                        channel.getThirdAppId(),
                        channel.getThirdAdsId(),
                        orderId,
                        5000L,
                        channel.getAppId(),
                        channel.getAdsId(),
                        getPlacement());
                info.setLpFontSize(getScene());
                info.lpDarkMode = isAutoPlay();
                channels.add(info);
                info.setRequestTime(String.valueOf(System.currentTimeMillis()));
            }
            // Stamped once, after every channel has been built.
            extras.put("1", System.currentTimeMillis());
            this.channels = channels;
            // The builder takes its request id from adUnitId and the strategy identifier, parallel
            // number and filling strategy from the response, then the load starts under type
            // "cpuAd" with the inner listener.
            AdRequestBuilder builder = new AdRequestBuilder();
            builder.setRequestId(adUnitId);
            builder.setStrategyIdentifier(response.getStrategyIdentifier());
            builder.setParallelNumber(response.getParallelNumber());
            builder.setFillingStrategy(response.getFillingStrategy());
            AdLoaderManager.getInstance().request(builder)
                    .load(_activity, container, channels, "cpuAd", listener).start();
        } else {
            if (listener != null) {
                listener.onError(adUnitId, 110, "strategy data empty");
            }
        }
    }

    public CpuAdLoader setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public String getScene() {
        return scene;
    }

    public CpuAdLoader setPlacement(String placementId) {
        this.placement = placementId;
        return this;
    }
    public String getPlacement() {
        return placement;
    }
    /**
     * Built with no Looper argument, so messages run on the looper of the thread that creates this
     * instance; each case checks adListener for null before calling it.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (CpuAdLoader.this.adListener != null) {
                        CpuAdLoader.this.adListener.onExit();
                    }
                    break;
                case 2:
                    if (CpuAdLoader.this.adListener != null) {
                        CpuAdLoader.this.adListener.onAdClicked();
                    }
                    break;
                case 3:
                    if (CpuAdLoader.this.adListener != null) {
                        CpuAdLoader.this.adListener.onContentClicked();
                    }
                    break;
                case 4:
                    // Case 4 needs an AdError2 in obj: the listener gets the code, a message
                    // ending with the request id in brackets, and the raw message.
                    AdError2 adError2 = (AdError2) msg.obj;
                    if (CpuAdLoader.this.adListener != null) {
                        String errorMessage = "获取广告失败,请稍后重新获取【" + adError2.getRequestId() +"】";
                        CpuAdLoader.this.adListener.onError(adError2.getCode(), errorMessage, adError2.getMessage());
                    }
                    break;
                case 5:
                    if (CpuAdLoader.this.adListener != null) {
                        CpuAdLoader.this.adListener.onContentStatus((Map) msg.obj);
                    }
                    break;
                case 6:
                    if (CpuAdLoader.this.adListener != null) {
                        CpuAdLoader.this.adListener.onAdImpression((String) msg.obj);
                    }
                    break;
                case 7:
                    if (CpuAdLoader.this.adListener != null) {
                        CpuAdLoader.this.adListener.onContentImpression((String) msg.obj);
                    }
                    break;
                case 8:
                    // A null data object is dropped without calling onLoad.
                    AcCpuData cpuData = (AcCpuData) msg.obj;
                    if (cpuData != null && CpuAdLoader.this.adListener != null) {
                        CpuAdLoader.this.adListener.onLoad(cpuData);
                    }
                    break;
                // Any other code reports -1 to adListener.
                default:
                    if (CpuAdLoader.this.adListener != null) {
                        CpuAdLoader.this.adListener.onError(-1, "获取广告失败,请稍后重新获取【-1】", "unKnow api handler");
                    }
                    break;
            }
            // Returning false lets Handler go on to its own handleMessage.
            return false;
        }
    });

    /**
     * Inner listener passed to AdLoaderManager and to the HTTP callbacks; it records timings,
     * reports, and forwards to handler.
     */
    public final CpuAdListener listener = new CpuAdListener() {

        @Override
        public void onCpuDataLoaded(AdInfo2 adInfo, AcCpuData cpuData) {
            // Key "22" holds the time the data arrived; onCpuDislike may overwrite it.
            CpuAdLoader.this.extras.put("22", System.currentTimeMillis());
            CpuAdLoader.this.sendMessage(CpuAdLoader.this.handler, 8, cpuData);
        }

        @Override
        public void onListLoaded(List cpuDataList) {

        }

        @Override
        public void onCpuLoaded(AdInfo2 adInfo) {
        }

        @Override
        public void onCpuShow(AdInfo2 adInfo) {
            // Event 3 is reported before the message; handler case 2 calls onAdClicked.
            AdReporter.reportEvent(3, new ReportData(adInfo));
            CpuAdLoader.this.sendMessage(CpuAdLoader.this.handler, 2, adInfo);
        }

        @Override
        public void onCpuClick(AdInfo2 adInfo) {
            CpuAdLoader.this.sendMessage(CpuAdLoader.this.handler, 3, adInfo);
        }

        @Override
        public void onCpuDislike(AdInfo2 adInfo, String message) {
            // Status is set to 1 and key "2" stamped; any exception while reading adInfo's events
            // is ignored so the reports below still run.
            adInfo.setStatus(1);
            CpuAdLoader.this.extras.put("2", System.currentTimeMillis());
            try {
                if (adInfo.getEvents() != null) {
                    CpuAdLoader.this.extras.put("22", adInfo.getEvents().get("22"));
                }
            } catch (Exception e) {
            }
            AdReporter.reportEvent(1, new ReportData(adInfo));
            CpuAdLoader.this.sendMessage(CpuAdLoader.this.handler, 6, message);
            // Uses adInfo's order id rather than the orderId field.
            AdReporter.reportChannelData(adInfo.getOrderId(), CpuAdLoader.this.adUnitId, CpuAdLoader.this.channels, CpuAdLoader.this.extras);
        }

        @Override
        public void onCpuExtra(AdInfo2 info, Map paramMap) {
            CpuAdLoader.this.sendMessage(CpuAdLoader.this.handler, 5, paramMap);
        }

        // onAdResult, onError and onTimeOut act alike: the channel report goes out only when
        // orderId is non-empty, which holds once loadChannels has seen a response with an order
        // id, including from an earlier load, and each then sends code 4 with an AdError2.
        @Override
        public void onAdResult(String adUnitId, int resultType, String message, List target) {
            if (!TextUtils.isEmpty(CpuAdLoader.this.orderId)) {
                CpuAdLoader.this.extras.put("6", System.currentTimeMillis());
                AdReporter.reportChannelData(CpuAdLoader.this.orderId, CpuAdLoader.this.adUnitId, CpuAdLoader.this.channels, CpuAdLoader.this.extras);
            }
            CpuAdLoader.this.sendMessage(CpuAdLoader.this.handler, 4, new AdError2(adUnitId, resultType, message));
        }

        @Override
        public void onError(String adUnitId, int resultType, String message) {
            if (!TextUtils.isEmpty(CpuAdLoader.this.orderId)) {
                CpuAdLoader.this.extras.put("6", System.currentTimeMillis());
                AdReporter.reportChannelData(CpuAdLoader.this.orderId, CpuAdLoader.this.adUnitId, CpuAdLoader.this.channels, CpuAdLoader.this.extras);
            }
            CpuAdLoader.this.sendMessage(CpuAdLoader.this.handler, 4, new AdError2(adUnitId, resultType, message));
        }

        @Override
        public void onTimeOut(String adUnitId, int resultType, String message) {
            if (!TextUtils.isEmpty(CpuAdLoader.this.orderId)) {
                CpuAdLoader.this.extras.put("6", System.currentTimeMillis());
                AdReporter.reportChannelData(CpuAdLoader.this.orderId, CpuAdLoader.this.adUnitId, CpuAdLoader.this.channels, CpuAdLoader.this.extras);
            }
            CpuAdLoader.this.sendMessage(CpuAdLoader.this.handler, 4, new AdError2(adUnitId, resultType, message));
        }

        @Override
        public void onCpuFail(AdInfo2 adInfo, String message) {
            // Handler case 7 passes this message to onContentImpression.
            CpuAdLoader.this.sendMessage(CpuAdLoader.this.handler, 7, message);
        }

        @Override
        public void onCpuClose(AdInfo2 adInfo) {
            // Handler case 1 calls onExit; adInfo rides along in obj but is not read there.
            CpuAdLoader.this.sendMessage(CpuAdLoader.this.handler, 1, adInfo);
        }
    };
}
