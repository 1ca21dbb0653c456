/*
 * Loads a full-screen video ad and passes its events to the app's listener. init stores the
 * activity, container, unit id and listener, stamps a start time, then fetches the unit's
 * configuration through AdReporter. That configuration arrives either as an object or as protobuf
 * bytes, and loadStrategy turns each strategy entry into an AdInfo2 and hands the list to
 * AdLoaderManager together with the shared callback. The callback stamps times into the shared
 * timestamps map, sends reports, and posts a numeric code to handler, whose cases call the
 * listener. The orderId and channelAds saved during loading are what the later exposure reports
 * send.
 */
package ads.fullscreen;

import listener.InterstitialAdListener2;
import base.AdError2;
import base.AdLoaderBase;
import manager.AdLoaderManager;
import model.AdInfo2;
import model.AdRequestBuilder;
import report.AdReporter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.Response.interstitial.Interstitial;
import com.belvovik.sdk.api.fullScreenVideo.AcFullScreenAdListener;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.httpapi.databean.interstitial.InterstitialRequestResponse;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FullScreenVideoAd extends AdLoaderBase {
    public Activity activity;
    public ViewGroup container;
    public String unitId;
    /**
     * Set by loadStrategy only when the response has strategy entries, then passed with every
     * exposure report.
     */
    public List channelAds;
    public AcFullScreenAdListener listener;
    /**
     * Copied onto each AdInfo2 in loadStrategy, so set it before init to have it in place when the
     * configuration response arrives.
     */
    public int mode;
    /**
     * Starts empty, so the callback's error paths skip exposure reporting until loadStrategy
     * stores a real order id.
     */
    public String orderId = "";
    public static FullScreenVideoAd instance;
    /**
     * Keyed by string codes and filled by init, loadStrategy and the callback; the whole map goes
     * out with each exposure report.
     */
    public Map timestamps = new HashMap();

    // Relays loader events to the public listener by message code.
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each code is one the callback below posts, for example onAdClose posts 1, which
            // lands in listener.onLoad; every case does nothing when no listener is set.
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        listener.onLoad();
                    }
                    break;
                case 2:
                    if (listener != null) {
                        listener.onSkipped();
                    }
                    break;
                case 4:
                    if (listener != null) {
                        listener.onClick();
                    }
                    break;
                case 5:
                    if (listener != null) {
                        listener.onClose();
                    }
                    break;
                case 6:
                    // Only code 6 carries an AdError2 in obj, built by the callback's three error
                    // paths.
                    AdError2 adError2 = (AdError2) msg.obj;
                    // Puts fixed text before the error's message, wraps the message in brackets,
                    // and passes it on with the error's code and request id.
                    String errorInfo = "获取广告失败,请稍后重新获取【" + adError2.getMessage() + "】";
                    if (listener != null) {
                        listener.onError(adError2.getCode(), errorInfo, adError2.getRequestId());
                    }
                    break;
                case 7:
                    if (listener != null) {
                        listener.onPlayStart();
                    }
                    break;
                case 8:
                    if (listener != null) {
                        listener.onPlayEnd();
                    }
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });


    public FullScreenVideoAd() {

    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static FullScreenVideoAd getInstance() {
        if (instance == null) {
            instance = new FullScreenVideoAd();
        }
        return instance;
    }

    public FullScreenVideoAd setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public void init(Activity activity, ViewGroup container, String unitId,
                     AcFullScreenAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.unitId = unitId;
        this.listener = listener;

        // Clearing drops timings left by an earlier load before key "23" marks the start of this
        // one.
        if (this.timestamps != null) {
            timestamps.clear();
            timestamps.put("23", System.currentTimeMillis());
        }

        // The fetch is asynchronous; its results reach loadStrategy or the callback through
        // requestConfig's listener.
        requestConfig();
    }

    public void release() {

    }

    /**
     * Failures are reported through callback rather than thrown: a null response gives code 107
     * and an empty strategy list gives 110, and both end in handler code 6.
     */
    public final void loadStrategy(String unitId, InterstitialRequestResponse httpResponse,
                                   String domainName, Activity activity,
                                   ViewGroup viewGroup, InterstitialAdListener2 callback) {
        if (httpResponse == null) {
            if (callback != null) {
                callback.onError(unitId, 107, "ad load error");
            }
            return;
        }

        // Stored before the items are built so that every AdInfo2 carries it and later error
        // callbacks can report exposure under it.
        this.orderId = httpResponse.getOrderId();

        List channelInfos = new ArrayList();
        if (httpResponse.getStrategyArr() != null
                && httpResponse.getStrategyArr().size() > 0) {
            int len = httpResponse.getStrategyArr().size();
            for (int i = 0; i < len; i++) {
                InterstitialRequestResponse.StrategyArrDTO strategyArrDTO = httpResponse.getStrategyArr().get(i);

                // Each strategy entry becomes one AdInfo2. The channel identifier fills two slots,
                // and every item gets the same 5000L value and order id.
                AdInfo2 item = new AdInfo2(
                        unitId,
                        strategyArrDTO.getChannelIdentifier(),
                        strategyArrDTO.getChannelIdentifier(),
                        "",
                        strategyArrDTO.getSecretKey(),
                        strategyArrDTO.getThirdAppId(),
                        strategyArrDTO.getThirdAdsId(),
                        this.orderId,
                        5000L,
                        strategyArrDTO.getAppId(),
                        strategyArrDTO.getAdsId(),
                        strategyArrDTO.getThirdUnitId());

                item.setMode(mode);

                channelInfos.add(item);
                // The request time is stored per item as a string of epoch milliseconds.
                item.setRequestTime(String.valueOf(System.currentTimeMillis()));
            }
            // Key "1" is stamped once, after all items are built.
            this.timestamps.put("1", System.currentTimeMillis());

            this.channelAds = channelInfos;
            AdRequestBuilder request = new AdRequestBuilder();
            request.setPosId(unitId);
            request.setStrategyIdentifier(httpResponse.getStrategyIdentifier());
            request.setParallelNumber(httpResponse.getParallelNumber());
            request.setFillingStrategy(httpResponse.getFillingStrategy());

            // The manager receives the whole channel list plus the response's parallel number and
            // filling strategy, and the chain request, load, start begins the channel loads.
            AdLoaderManager.getInstance()
                    .request(request)
                    .load(activity,
                            viewGroup,
                            channelInfos,
                            "fullScreenVideoAd",
                            callback)
                    .start();
        } else {
            if (callback != null) {
                callback.onError(unitId, 110, "strategy data empty");
            }
        }
    }

    public final void requestConfig() {
        AdReporter.fetchFullInsertion(activity, unitId, new OnHttpListener<InterstitialRequestResponse>() {
            @Override
            public void onSuccess(String unitId, InterstitialRequestResponse httpResponse, String domainName) {
                // The object form passes null as the view group, while the protobuf form below
                // passes the stored container.
                loadStrategy(unitId,
                        httpResponse,
                        domainName,
                        activity,
                        null,
                        callback);
            }

            @Override
            public void onError(String unitId, int code, String message) {
                callback.onError(unitId, code, message);
            }

            @Override
            public void onTimeOut(String unitId, int code, String message) {
                callback.onTimeOut(unitId, code, message);
            }

            @Override
            public void onSuccess(String unitId, byte[] resultObj, String domainName) {
                try {
                    // A parse failure is caught below and reported through callback with code 145.
                    Interstitial.DataInterstitialV5 dataInterstitialV5 = Interstitial.DataInterstitialV5.parseFrom(resultObj);
                    InterstitialRequestResponse httpResponse = InterstitialRequestResponse.DataFormProtobufData(dataInterstitialV5);
                    loadStrategy(unitId,
                            httpResponse,
                            domainName,
                            activity,
                            container,
                            callback);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    callback.onError(unitId, 145, e.getMessage());
                }
            }
        });

    }

    /**
     * One listener instance is shared by every load. It turns loader events into handler codes,
     * and its error, time-out and result paths all report exposure and then post code 6.
     */
    public final InterstitialAdListener2 callback = new InterstitialAdListener2() {
        @Override
        public void onAdReady(AdInfo2 info2) {

        }

        @Override
        public void onListLoaded(List loaders) {

        }

        @Override
        public void onTimeOut(String unitId, int errorCode, String errorMsg) {
            if (!TextUtils.isEmpty(orderId)) {
                timestamps.put("6", System.currentTimeMillis());
                AdReporter.reportExposure(orderId, FullScreenVideoAd.this.unitId, channelAds, timestamps);
            }

            sendMessage(handler, 6, new AdError2(unitId, errorCode, errorMsg));
        }

        // Handled like an error, so a result event ends in listener.onError.
        @Override
        public void onAdResult(String unitId, int errorCode, String errorMsg, List channelLoaders) {
            if (!TextUtils.isEmpty(orderId)) {
                timestamps.put("6", System.currentTimeMillis());
                AdReporter.reportExposure(orderId, FullScreenVideoAd.this.unitId, channelAds, timestamps);
            }
            sendMessage(handler, 6, new AdError2(unitId, errorCode, errorMsg));
        }

        @Override
        public void onPlayStart(AdInfo2 adInfo2) {
            // Posts code 2, which the handler passes to listener.onSkipped.
            sendMessage(handler, 2, adInfo2);
        }

        @Override
        public void onAdClick(AdInfo2 adInfo2) {
            // Posts code 5, which reaches listener.onClose.
            sendMessage(handler, 5, adInfo2);
        }

        @Override
        public void onAdClose(AdInfo2 adInfo2) {
            // Stamps key "22", then posts code 1, which reaches listener.onLoad;
            // SigmobInterstitialAd calls this from its load-success callback.
            timestamps.put("22", System.currentTimeMillis());
            sendMessage(handler, 1, adInfo2);
        }

        @Override
        public void onAdShow(AdInfo2 adInfo2) {
            AdReporter.dispatchReport(3, new ReportData(adInfo2));
            // Posts code 4, which reaches listener.onClick, after dispatching report type 3.
            sendMessage(handler, 4, adInfo2);
        }

        @Override
        public void onAdSkip(AdInfo2 adInfo2) {
            // Posts code 8, which reaches listener.onPlayEnd.
            sendMessage(handler, 8, adInfo2);
        }

        @Override
        public void onPlayEnd(AdInfo2 adInfo2) {
            // Marks the ad's status as 1 and stamps key "2" before the reports below read these
            // values.
            adInfo2.setStatus(1);
            timestamps.put("2", System.currentTimeMillis());

            try {
                // Replaces key "22" with the value the ad recorded in its own events; any
                // exception here is ignored so the reports below still run.
                if (adInfo2.getEvents() != null) {
                    timestamps.put("22", adInfo2.getEvents().get("22"));
                }
            } catch (Exception ignored) {
            }

            AdReporter.dispatchReport(1, new ReportData(adInfo2));

            sendMessage(handler, 7, adInfo2);

            // Uses the ad's own order id and the outer unitId, whereas the error paths use the
            // orderId field.
            AdReporter.reportExposure(adInfo2.getOrderId(), unitId, channelAds, timestamps);
        }

        @Override
        public void onError(String unitId, int errorCode, String errorMsg) {
            if (!TextUtils.isEmpty(orderId)) {
                timestamps.put("6", System.currentTimeMillis());
                AdReporter.reportExposure(orderId, FullScreenVideoAd.this.unitId, channelAds, timestamps);
            }

            sendMessage(handler, 6, new AdError2(unitId, errorCode, errorMsg));
        }
    };

}
