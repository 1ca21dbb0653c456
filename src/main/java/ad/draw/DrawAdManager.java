/*
 * Runs one draw-ad load for a unit. load stores the activity, container, unit id and app listener,
 * resets the timing map and fetches a strategy config over HTTP. handleResponse turns each
 * strategy entry into an AdInfo2, keeps the entries in adList and hands them to AdLoaderManager
 * together with the internal callback. That callback records timestamps in reportParams, sends
 * tracking events and posts each event as a Message to handler, which calls the app's
 * AcDrawAdListener. All of this state lives in fields of one object, so calling load again
 * replaces the previous run's activity, listener and timing map.
 */
package ad.draw;

import base.AdError2;
import base.AdLoaderBase;
import manager.AdLoaderManager;
import model.AdInfo2;
import model.AdRequestBuilder;
import ad.tracking.TrackingReporter;
import draw.DrawDataHolder;
import draw.IntPair;
import listener.DrawAdListener;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.Response.drawFlow.DrawFlow;
import com.belvovik.sdk.api.draw.AcDrawAdListener;
import com.belvovik.sdk.api.draw.AcDrawData;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.core.HttpClient;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.httpapi.databean.drawflow.DrawFlowRequestResponse;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrawAdManager extends AdLoaderBase {

    /**
     * Shared instance; getInstance creates it on the first call and returns the same object
     * afterwards.
     */
    public static DrawAdManager instance;

    public Activity activity;
    public ViewGroup container;
    public String unitId;

    public AcDrawAdListener listener;
    /**
     * Set from each strategy response. While it is empty, onError and onAdResult skip the result
     * report.
     */
    public String orderId = "";
    /**
     * The ad last passed to onDrawDownload. reportLoaded does nothing until this is set.
     */
    public AdInfo2 currentAd;
    /**
     * Millisecond timestamps stored under short string keys and sent with every reportResult call.
     * load clears it, so each run starts with an empty map.
     */
    public Map reportParams = new HashMap();


    /**
     * Ads built from the latest strategy response. Every result report sends this list.
     */
    public List adList;
    /**
     * Passed to AdRequestBuilder.setAdCount. It stays 1 unless setAdCount is called before the
     * response is handled.
     */
    public int adCount = 1;


    public static DrawAdManager getInstance() {
        if (instance == null) {
            instance = new DrawAdManager();
        }
        return instance;
    }

    /**
     * Sends tracking event code 5 for the given position against currentAd. Before any
     * onDrawDownload this does nothing.
     */
    public void reportLoaded(int position) {
        if (this.currentAd != null) {
            TrackingReporter.reportEvent(5, position, new ReportData(this.currentAd));
        }

    }

    /**
     * Fields are set before requestDrawFlow because the HTTP callbacks read activity, container
     * and callback from fields when the response arrives. Clearing reportParams and then adding
     * key 23 makes that key the start time of this run.
     */
    public void load(Activity activity, ViewGroup container, String unitId, AcDrawAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.unitId = unitId;
        this.listener = listener;
        if (this.reportParams != null) {
            this.reportParams.clear();
            reportParams.put("23", System.currentTimeMillis());
        }
        requestDrawFlow();
    }

    /**
     * A null response reports 107 through callback. An empty strategy list reports 110. Otherwise
     * every entry becomes an AdInfo2, and a builder carrying the response's strategy identifier,
     * parallel number and filling strategy starts the load with callback as the listener.
     */
    public final void handleResponse(String posId, DrawFlowRequestResponse response, String mark, Activity activity, ViewGroup parent, DrawAdListener callback) {
        if (response == null) {
            if (callback != null) {
                callback.onError(posId, 107, "ad load error");
            }
        } else {
            // Stored before the strategy-size check, so the 110 path below still finds orderId
            // set, and callback.onError then files a result report.
            this.orderId = response.getOrderId();
            List adInfoList = new ArrayList();
            int size;
            if (response.getStrategyArr().size() > 0) {
                size = response.getStrategyArr().size();
                for(int i = 0; i < size; ++i) {
                    DrawFlowRequestResponse.StrategyArrDTO channelBean = response.getStrategyArr().get(i);
                    // The channel identifier fills both the second and third constructor
                    // arguments, and 5000L is passed unchanged for every entry.
                    AdInfo2 adInfo =new AdInfo2(posId, channelBean.getChannelIdentifier(), channelBean.getChannelIdentifier(), "", channelBean.getSecretKey(), channelBean.getThirdAppId(), channelBean.getThirdAdsId(), orderId, 5000L, channelBean.getAppId(), channelBean.getAdsId(), channelBean.getThirdUnitId());
                    // Extra info and user id are copied onto the ad only when they are non-empty.
                    if (!TextUtils.isEmpty(this.getExtraInfo())) {
                        adInfo.setExtra(this.getExtraInfo());
                    }

                    if (!TextUtils.isEmpty(this.getUserId())) {
                        adInfo.setUserId(this.getUserId());
                    }

                    adInfoList.add(adInfo);
                    // Each entry gets its own request timestamp, taken after the entry has been
                    // added to the list.
                    adInfo.setRequestTime(String.valueOf(System.currentTimeMillis()));
                }
                // Key 1 marks the moment the ad list was built, just before the load starts.
                reportParams.put("1", System.currentTimeMillis());
                // Assigned before the load starts, so callbacks fired during the load report this
                // list rather than the previous one.
                this.adList = adInfoList;
                AdRequestBuilder builder = new AdRequestBuilder();
                builder.setPosId(posId);
                builder.setStrategyIdentifier(response.getStrategyIdentifier());
                builder.setParallelNumber(response.getParallelNumber());
                builder.setFillingStrategy(response.getFillingStrategy());
                builder.setAdCount(this.adCount);
                AdLoaderManager.getInstance().request(builder).load(activity, parent, adInfoList, "drawAd", callback).start();
                if (callback != null) {
                    // Forwards the response's two config values. callback replaces any
                    // non-positive value with a default before posting it.
                    callback.loadConfig(response.vxxlTime, response.vxxlNum);
                }
            } else if (callback != null) {
                callback.onError(posId, 110, "strategy data empty");
            }
        }

    }

    /**
     * Returns this for chaining. It affects only responses handled after the call.
     */
    public DrawAdManager setAdCount(int adCount) {
        this.adCount = adCount;
        return this;
    }
    /**
     * Both success paths, the response bean and raw protobuf bytes, end in handleResponse using
     * the fields as they are at response time. Errors and timeouts go straight to
     * callback.onError, which also files a result report when orderId is set.
     */
    public final void requestDrawFlow() {
        TrackingReporter.fetchDrawFlow(activity, unitId, new OnHttpListener<DrawFlowRequestResponse>() {
            public void onSuccess(String requestId, DrawFlowRequestResponse drawFlowRequestResponse, String sign) {
                DrawAdManager.this.handleResponse(requestId, drawFlowRequestResponse, sign, DrawAdManager.this.activity, DrawAdManager.this.container, DrawAdManager.this.callback);
            }

            public void onError(String requestId, int code, String message) {
                DrawAdManager.this.callback.onError(requestId, code, message);
            }

            public void onTimeOut(String requestId, int code, String message) {
                DrawAdManager.this.callback.onError(requestId, code, message);
            }

            public void onSuccess(String requestId, byte[] data, String sign) {
                try {
                    // The raw bytes are parsed as protobuf and converted into the same bean type
                    // that the other onSuccess receives, so handleResponse sees only one shape.
                    DrawFlow.DataVideoInfoflowV5 setting = DrawFlow.DataVideoInfoflowV5.parseFrom(data);
                    DrawFlowRequestResponse response = DrawFlowRequestResponse.DataFormProtobufData(setting);
                    HttpClient.debug("", response.toString());
                    DrawAdManager.this.handleResponse(requestId, response, sign, DrawAdManager.this.activity, DrawAdManager.this.container, DrawAdManager.this.callback);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // A payload that fails to parse reports code 145 with the parser's message.
                    DrawAdManager.this.callback.onError(requestId, 145, e.getMessage());
                }

            }
        });
    }

    /**
     * Never calls the app listener directly. Each event is wrapped in a DrawDataHolder, AdError2
     * or IntPair and posted to handler with a what code, and that code selects the listener
     * method.
     */
    public final DrawAdListener callback = new DrawAdListener() {
        @Override
        public void onDrawReady(AdInfo2 info) {
        }

        @Override
        public void onDrawShow(AcDrawData drawData, AdInfo2 info) {
            DrawDataHolder dataHolder = new DrawDataHolder(drawData, info);
            sendMessage(handler, 5, dataHolder);
        }

        @Override
        public void onDrawClick(AcDrawData drawData, AdInfo2 info) {
            DrawDataHolder dataHolder = new DrawDataHolder(drawData, info);
            sendMessage(handler, 6, dataHolder);
        }

        @Override
        public void onDrawClose(AcDrawData drawData, AdInfo2 info) {
            DrawDataHolder dataHolder = new DrawDataHolder(drawData, info);
            sendMessage(handler, 4, dataHolder);
        }

        @Override
        public void onAdResult(String requestId, int code, String message, List list) {
            // Adds key 6 and reports the run's result only when a strategy response has set
            // orderId. The app receives code 9 whatever the list argument holds.
            if (!TextUtils.isEmpty(orderId)) {
                reportParams.put("6", System.currentTimeMillis());
                TrackingReporter.reportResult(orderId, unitId, adList, reportParams);
            }
            sendMessage(handler, 9, new AdError2(requestId, code, message));
        }


        @Override
        public void onDrawComplete(AcDrawData drawData, AdInfo2 info) {
            // The position defaults to 0 when drawData is null, so the event is still reported.
            int position = 0;
            if (drawData != null) {
                position = drawData.getPosition();
            }

            TrackingReporter.reportEvent(3, position, new ReportData(info));

            DrawDataHolder dataHolder = new DrawDataHolder(drawData, info);
            sendMessage(handler, 8, dataHolder);
        }

        // Sets the ad's status to 1 and adds key 2. It copies key 22 from the ad's own events map
        // when one exists, sends tracking event 1 and posts code 2. It then records the ad as
        // currentAd for reportLoaded and reports the result under the ad's own order id.
        @Override
        public void onDrawDownload(AcDrawData drawData, AdInfo2 info) {
            info.setStatus(1);

            reportParams.put("2", System.currentTimeMillis());
            // Any exception while reading the events map is ignored, so the tracking event and
            // message still go out.
            try {
                if (info.getEvents() != null) {
                    reportParams.put("22", info.getEvents().get("22"));
                }
            } catch (Exception ignored) {
            }

            int position = 0;
            if (drawData != null) {
                position = drawData.getPosition();
            }
            TrackingReporter.reportEvent(1, position, new ReportData(info));

            DrawDataHolder dataHolder = new DrawDataHolder(drawData, info);
            sendMessage(handler, 2, dataHolder);
            currentAd = info;

            TrackingReporter.reportResult(info.getOrderId(), unitId, adList, reportParams);
        }

        @Override
        public void onDrawListLoaded(List drawList, AdInfo2 info) {
            // Key 22 is stamped when the list loads. A later onDrawDownload may overwrite it with
            // the value from the ad's events map.
            reportParams.put("22", System.currentTimeMillis());

            DrawDataHolder dataHolder = new DrawDataHolder(drawList, info);
            sendMessage(handler, 1, dataHolder);
        }

        @Override
        public void onDrawPlay(AcDrawData drawData, AdInfo2 info) {
            DrawDataHolder dataHolder = new DrawDataHolder(drawData, info);
            sendMessage(handler, 3, dataHolder);
        }

        @Override
        public void loadConfig(int time, int num) {
            // A non-positive value falls back to a default. For example, time 0 and num 12 become
            // 3 and 12.
            int realTime = time > 0 ? time : 3;
            int realNum = num > 0 ? num : 10;
            sendMessage(handler, 10, new IntPair(realTime, realNum));
        }

        @Override
        public void onError(String requestId, int code, String message) {
            // Same reporting as onAdResult: a result report only when orderId is set, and code 9
            // to the app every time.
            if (!TextUtils.isEmpty(orderId)) {
                reportParams.put("6", System.currentTimeMillis());
                TrackingReporter.reportResult(orderId, unitId, adList, reportParams);
            }
            sendMessage(handler, 9, new AdError2(requestId, code, message));
        }

        @Override
        public void onDrawPause(AcDrawData drawData, AdInfo2 info) {
            DrawDataHolder dataHolder = new DrawDataHolder(drawData, info);
            sendMessage(handler, 7, dataHolder);
        }

        @Override
        public void onListLoaded(List list) {

        }

        @Override
        public void onTimeOut(String requestId, int code, String message) {
            // A timeout is handled exactly like an error.
            onError(requestId, code, message);
        }
    };


    /**
     * Each case casts msg.obj to the type its sender posted, so a what code and its payload type
     * must stay paired. Every case skips the call when listener is null. Returning false lets
     * Handler's own handleMessage run as well, and here it does nothing.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    DrawDataHolder dataHolder1 = (DrawDataHolder) msg.obj;
                    if (listener != null) {
                        listener.onLoaded(dataHolder1.getAds());
                    }
                    break;
                case 2:
                    DrawDataHolder dataHolder2 = (DrawDataHolder) msg.obj;
                    if (listener != null) {
                        listener.onExposure(dataHolder2.getDrawData());
                    }
                    break;
                case 3:
                    DrawDataHolder dataHolder3 = (DrawDataHolder) msg.obj;
                    if (listener != null) {
                        listener.onVideoPlayStart(dataHolder3.getDrawData());
                    }
                    break;
                case 4:
                    DrawDataHolder dataHolder4 = (DrawDataHolder) msg.obj;
                    if (listener != null) {
                        listener.onVideoPlayPause(dataHolder4.getDrawData());
                    }
                    break;
                case 5:
                    DrawDataHolder dataHolder5 = (DrawDataHolder) msg.obj;
                    if (listener != null) {
                        listener.onVideoPlayResume(dataHolder5.getDrawData());
                    }
                    break;
                case 6:
                    DrawDataHolder dataHolder6 = (DrawDataHolder) msg.obj;
                    if (listener != null) {
                        listener.onVideoPlayEnd(dataHolder6.getDrawData());
                    }
                    break;
                case 7:
                    DrawDataHolder dataHolder7 = (DrawDataHolder) msg.obj;
                    if (listener != null) {
                        listener.onVideoPlayError(dataHolder7.getDrawData());
                    }
                    break;
                case 8:
                    DrawDataHolder dataHolder8 = (DrawDataHolder) msg.obj;
                    if (listener != null) {
                        listener.onClick(dataHolder8.getDrawData());
                    }
                    break;
                case 9:
                    AdError2 error = (AdError2) msg.obj;
                    // The app gets a fixed message with the request id in brackets, and the
                    // original message is passed as the detail.
                    String errorMsg = "获取广告失败,请稍后重新获取【"+error.getRequestId()+"】";
                    if (listener != null) {
                        listener.onError(error.getCode(), errorMsg, error.getMessage());
                    }
                    break;
                case 10:
                    IntPair intPair = (IntPair) msg.obj;
                    if (listener != null) {
                        listener.loadConfig(intPair.getFirst(), intPair.getSecond());
                    }
                    break;
                // An unrecognised what code reports -1 to the listener.
                default:
                    if (listener != null) {
                        listener.onError(-1, "获取广告失败,请稍后重新获取【-1】", "unKnow api handler");
                    }
                    break;
            }
            return false;
        }
    });

}
