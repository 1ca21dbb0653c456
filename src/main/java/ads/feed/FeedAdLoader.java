/*
 * Loads feed ads for one placement: it fetches a configuration response, then runs a bidding
 * round, a priced strategy waterfall, or both at once, and passes the outcome to an
 * AcFlowAdListener. loadAd resets state and calls fetchFeedRequest, whose callback reaches
 * applyFeedResponse; that builds AdInfo2 lists from the response and picks loadBidding,
 * loadStrategy or loadConcurrently by the response's run way. Each path has its own
 * FlowAdListener. All of them share the instance fields, report through AdReporter and post result
 * codes to uiHandler, which calls the app listener on the handler's thread. In concurrent mode, a
 * CountDownLatch and a background wait decide when finishLoading compares the best bid with the
 * loaded strategy prices.
 */
package ads.feed;

import adapter.ReflectAction;

import adreport.AdReporter;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import base.AdError2;
import base.AdLoaderBase;
import base.RunWay;

import bidding.AdSdk2;

import com.belvovik.sdk.api.flow.AcFlowAdListener;
import com.belvovik.sdk.api.flow.model.AcFlowData;
import com.belvovik.sdk.common.helper.LogUtils;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.httpapi.databean.feed.FeedRequestResponse;
import com.belvovik.sdk.Response.flow.Flow;
import com.google.protobuf.InvalidProtocolBufferException;

import app.flow.data.AdFlowHolder;

import listener.FlowAdListener;

import manager.AdLoaderManager;

import model.AdInfo2;
import model.AdRequestBuilder;
import model.AdResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The fields are public and shared by the anonymous listeners below, so every load path reads and
 * overwrites the same state; one instance runs one load at a time, and loadAd resets cachedAds,
 * strategyAds, response, requestDone and reportParams before each new fetch.
 */
public class FeedAdLoader extends AdLoaderBase {
    public String adSpace = "";
    public int adCount = 1;
    /**
     * Strategy ads built from the response's strategy array with their configured prices; rebuilt
     * for each response and set to null by clearCache.
     */
    public List<AdInfo2> strategyAds;
    public FeedRequestResponse response;
    public String orderId = "";
    /**
     * Bid ads built from the bid array, each starting at price -1 until a bid result supplies a
     * real price.
     */
    public List<AdInfo2> bidAds;
    /**
     * Bid results from the sequential bidding path, padded with a timeout placeholder for each bid
     * ad that returned nothing; applyBidPrices reads its first element as the top price.
     */
    public List<AdResult> cachedAds;
    /**
     * Bid results sent with exposure and click reports; created empty in applyFeedResponse before
     * any load path starts, so the listeners that add to it run after it exists.
     */
    public List<AdResult> mergedAds;
    public AdLoaderManager waterfallLoader;
    public String placementId;
    public AcFlowAdListener adListener;
    public Activity activity;
    public ViewGroup container;
    //竞价操作相关
    public List<AdInfo2> pendingBids;
    /**
     * Event timestamps stored under short string keys and sent with every report; loadAd clears it
     * and stores a fresh start time under key 23.
     */
    public Map<String, Long> reportParams = new HashMap<>();
    public boolean requestDone = false;
    /**
     * Concurrent bid results that carry an action, which are the only ones that can be told
     * whether they won.
     */
    public List<AdResult> fallbackAds;
    /**
     * All concurrent bid results plus placeholders; while it is empty, no bid outcome has been
     * recorded for the round.
     */
    public List<AdResult> loadedAds;
    /**
     * Released when both the strategy side and the bid side have reported once, or only the bid
     * side when no strategy ads exist.
     */
    public CountDownLatch loadLatch;
    public boolean timedOut = false;
    public StringBuilder errorLog;
    /**
     * Most recent strategy list loaded in concurrent mode, held back so finishLoading can deliver
     * it if the strategy outranks the bids.
     */
    public AdFlowHolder lastResult;
    public boolean hasBidResults = false;
    public boolean fallbackEnabled = false;
    /**
     * Set when a bid round hands the outcome to the strategy waterfall; bid listeners then stop
     * reporting the bid round as finished.
     */
    public boolean showFailed = false;
    public int displayIndex = 0;

    /**
     * Returns this so it can be chained with setAdCount before loadAd.
     */
    public FeedAdLoader setDisplayIndex(int displayIndex) {
        this.displayIndex = displayIndex;
        return this;
    }

    /*
     * 竞价与策略并发加载，两者都有结果或超时后再决定展示
     * */
    public void loadConcurrently() {
        // Marks the combined mode, which strategyListener checks before recording loads in
        // pendingBids, and allocates fresh per-round lists.
        hasBidResults = true;
        waterfallLoader = new AdLoaderManager();
        pendingBids = new ArrayList<>();
        fallbackAds = new ArrayList<>();
        loadedAds = new ArrayList<>();
        //竞价与策略各计数一次
        loadLatch = new CountDownLatch(null != strategyAds && !strategyAds.isEmpty() ? 2 : 1);
        errorLog = new StringBuilder();
        //初始化竞价数据
        bidAds = buildAdsFromStrategies(adSpace, RunWay.RUN_WAY_BIDDING.value, response.getBidArr());
        if (null != strategyAds && !strategyAds.isEmpty()) {
            for (AdInfo2 ad : strategyAds) {
                ad.setPreload(true);
            }
            // Sorts strategy ads by descending price, so prices 500, 800 and 300 are tried as 800,
            // 500, 300; the subtraction comparator needs prices whose difference fits in an int.
            Collections.sort(strategyAds, (left, right) -> right.getPrice() - left.getPrice());
            AdRequestBuilder settings = new AdRequestBuilder();
            {
                settings.setPosId(adSpace);
                // A cover run way replaces the response's strategy identifier with the cover
                // value.
                settings.setStrategyIdentifier(response.getRunWay() == RunWay.RUN_WAY_COVER.value ? RunWay.RUN_WAY_COVER.value : response.getStrategyIdentifier());
                settings.setParallelNumber(response.getParallelNumber());
                settings.setFillingStrategy(response.getFillingStrategy());
                settings.setTimeOut(response.getGlobalTimeOut());
                settings.setAdCount(adCount);
            }
            // A fresh AdLoaderManager is used instead of the shared getInstance one, so
            // finishLoading can later call loadNext on exactly this waterfall.
            waterfallLoader.request(settings).load(activity, container, strategyAds, "fLowAd", stratConcurrentListener).start();
        }
        //同时加载竞价广告
        if (!bidAds.isEmpty()) {
            for (AdInfo2 ad : bidAds) {
                ad.setPreload(true);
            }
            AdRequestBuilder settings = new AdRequestBuilder();
            {
                settings.setPosId(adSpace);
                settings.setStrategyIdentifier(response.getStrategyIdentifier());
                settings.setParallelNumber(response.getParallelNumber());
                settings.setFillingStrategy(response.getFillingStrategy());
                settings.setTimeOut(response.getBidTimeOut());
                settings.setAdCount(adCount);
            }
            // Bids use getBidTimeOut, separate from the global timeout given to the strategy
            // waterfall.
            AdSdk2.getInstance().request(settings).load(activity, container, bidAds, "fLowAd", this.bidConcurrentListener).start();
        }
        if ((null != strategyAds && !strategyAds.isEmpty()) || !bidAds.isEmpty()) {
            // The blocking wait runs on its own thread so the UI thread is never held by await.
            HandlerThread handlerThread = new HandlerThread("开屏并发策略");
            handlerThread.start();
            // Allows 3000 ms beyond the global timeout: a global timeout of 5000 ms gives 8000 ms
            // before finishLoading runs, whether or not the latch has opened.
            final int timeout = response.getGlobalTimeOut() + 3000;
            Handler handler = new Handler(handlerThread.getLooper()) {
                public final void onTimeout() {
                    finishLoading();
                }

                @Override
                public void handleMessage(Message msg) {
                    try {
                        // await returns when the latch reaches zero or the timeout passes; either
                        // way finishLoading is posted to the UI thread because it calls listeners
                        // and ad actions.
                        loadLatch.await(timeout, TimeUnit.MILLISECONDS);
                        activity.runOnUiThread(this::onTimeout);
                    } catch (InterruptedException e) {
                    }
                }
            };
            handler.sendEmptyMessage(1);
            // quitSafely still delivers the message already queued, so handleMessage runs once,
            // and the looper then ends.
            handlerThread.quitSafely();
        }
    }

    /**
     * Receives strategy waterfall events in concurrent mode; a load is not passed to the app here
     * but kept in lastResult for finishLoading to deliver or drop.
     */
    public final FlowAdListener stratConcurrentListener = new FlowAdListener() {
        @Override
        public void onFlowListLoaded(List list, AdInfo2 info) {
            // Only the first loaded strategy counts down, so later loads from the same waterfall
            // cannot open the latch before the bid side reports.
            if (pendingBids.isEmpty()) {
                pendingBids.add(info);
                loadLatch.countDown();
            } else {
                pendingBids.add(info);
            }
            lastResult = new AdFlowHolder(list, info);
        }

        @Override
        public void onListLoaded(List list) {

        }

        @Override
        public void onFlowReady(AdInfo2 oData) {
        }

        @Override
        public void onFlowShow(AcFlowData data, AdInfo2 oData) {
            // Reports a show event with the ad's position, or 0 when no flow data is passed.
            AdReporter.reportByType(3, null != data ? data.getPosition() : 0, new ReportData(oData));
            sendMessage(uiHandler, 4, oData);
        }

        @Override
        public void onFlowClick(AcFlowData data, AdInfo2 oData) {
            // Removes the key 6 timestamp that error callbacks store, then stamps the click time
            // under key 2.
            if (null != reportParams) {
                reportParams.remove("6");
            }
            oData.setStatus(1);
            reportParams.put("2", System.currentTimeMillis());
            AdReporter.reportByType(1, 0, new ReportData(oData));
            sendMessage(uiHandler, 2, oData);
        }

        @Override
        public void onFlowClose(AcFlowData data, AdInfo2 oData) {
            AdFlowHolder holder = new AdFlowHolder(data, oData);
            sendMessage(uiHandler, 3, holder);
        }

        @Override
        public void onAdResult(String slot_id, int code, String msg, List rList) {
            // A failed strategy round counts down only if no strategy has loaded; otherwise the
            // first load already counted, and a second count could open the latch before the bids
            // finish.
            if (pendingBids.isEmpty()) {
                loadLatch.countDown();
            }
            sendMessage(uiHandler, 5, new AdError2(slot_id, code, msg));
            // Silent exposure is reported only after the response has supplied an order id.
            if (!TextUtils.isEmpty(orderId)) {
                reportParams.put("6", System.currentTimeMillis());
                AdReporter.reportExposureSilently(orderId, placementId, strategyAds, reportParams);
            }
            // Each failure message is appended with a trailing comma, so the log reads as a
            // comma-separated list of messages.
            errorLog.append(msg + ",");
        }

        @Override
        public void onError(String slot_id, int code, String msg) {
            if (!TextUtils.isEmpty(orderId)) {
                reportParams.put("6", System.currentTimeMillis());
            }
            errorLog.append(msg + ",");
            sendMessage(uiHandler, 5, new AdError2(slot_id, code, msg));
        }

        @Override
        public void onTimeOut(String slot_id, int code, String msg) {
            if (pendingBids.isEmpty()) {
                loadLatch.countDown();
            }
            sendMessage(uiHandler, 5, new AdError2(slot_id, code, msg));
            if (!TextUtils.isEmpty(orderId)) {
                reportParams.put("6", System.currentTimeMillis());
                AdReporter.reportExposureSilently(orderId, placementId, strategyAds, reportParams);
            }
            errorLog.append(msg + ",");
        }
    };

    /**
     * Handles the sequential bidding path started by loadBidding: once bid results arrive, it
     * either lets the top bid win or hands over to the strategy waterfall.
     */
    public final FlowAdListener bidListener = new FlowAdListener() {
        @Override
        public void onFlowReady(AdInfo2 oData) {

        }

        @Override
        public void onFlowListLoaded(List list, AdInfo2 info) {
            AdFlowHolder holder = new AdFlowHolder(list, info);
            sendMessage(uiHandler, 1, holder);
        }

        @Override
        public void onListLoaded(List rawList) {
            List<AdResult> list = rawList;
            //检查bids是否为空，以及为空时需要重新组装其他参数
            if (null != list && list.size() > 0) {
                // Uses AdResult's natural ordering; afterwards, element 0 is treated as the top
                // bid and element 1 as the runner-up.
                Collections.sort(list);
                // When fewer results than bid ads come back, each bid ad whose id matches no
                // result gets a placeholder with error code 122; with 3 bid ads and 2 results, one
                // placeholder is appended, so reports cover every bid ad.
                if (list.size() == bidAds.size()) {
                    cachedAds = list;
                } else {
                    cachedAds = new ArrayList<>();
                    cachedAds.addAll(list);
                    ArrayList<AdInfo2> otherInfo = new ArrayList<>();
                    otherInfo.addAll(bidAds);
                    for (AdResult result : list) {
                        for (AdInfo2 info : bidAds) {
                            if (result.getAdInfo().getAdId().equals(info.getAdId())) {
                                otherInfo.remove(info);
                                break;
                            }
                        }
                    }
                    for (AdInfo2 info : otherInfo) {
                        info.recordEvent("1", System.currentTimeMillis());
                        if (info.errorMessage.isEmpty()) {
                            info.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                        }
                        AdResult result = new AdResult();
                        result.setAdInfo(info);
                        cachedAds.add(result);
                    }
                }
                // A top price of -1 or less is the starting price set in buildAdsFromStrategies,
                // so no real bid price arrived and the strategy waterfall is tried instead.
                if (list.get(0).getPrice() <= -1) {
                    showFailed = true;
                    loadStrategy();
                } else {
                    fallbackEnabled = true;
                    mergedAds.addAll(cachedAds);
                    if (null != reportParams) {
                        reportParams.remove("6");
                        reportParams.put("1", System.currentTimeMillis());
                    }
                    AdReporter.reportExposure(orderId, placementId, mergedAds, strategyAds, reportParams);
                    // Strategy ads priced strictly above the top bid outrank it: with a top bid of
                    // 300 and strategies at 500 and 200, only 500 is returned and the strategy
                    // waterfall runs.
                    List<AdInfo2> arrList = filterStrategyAds(adSpace, list.get(0).getPrice());
                    for (int i = 0; i < arrList.size(); i++) {
                        LogUtils.error("2131.v", "price: " + arrList.get(i).getPrice());
                    }
                    if (arrList.size() > 0) {
                        showFailed = true;
                        loadStrategy();
                    } else {
                        boolean isRender = false;
                        for (int i = 0; i < list.size(); i++) {
                            AdResult rBid = list.get(i);
                            if (rBid.getAction() != null) {
                                ((ReflectAction) rBid.getAction()).call(i == 0, list.get(0).getPrice(), list.size() > 1 ? list.get(1).getPrice() : 0);
                                isRender = true;
                            }
                        }
                        // When no result had an action, the bid round is reported as lost, the
                        // caches are cleared and the app receives error 107 on the UI thread.
                        if (!isRender) {
                            AdReporter.reportBid(orderId, placementId, cachedAds, reportParams, false);
                            AdReporter.reportExposure(orderId, placementId, cachedAds, strategyAds, reportParams);
                            clearCache();
                            activity.runOnUiThread(this::notifyCantShow);
                        }
                    }
                }
            } else {
                // Placeholders are built only when cachedAds is null, so results already cached
                // for this round are kept.
                if (null == cachedAds) {
                    cachedAds = new ArrayList<>();
                    {
                        for (AdInfo2 info : bidAds) {
                            info.recordEvent("1", System.currentTimeMillis());
                            if (info.errorMessage.isEmpty()) {
                                info.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                            }
                            AdResult result = new AdResult();
                            result.setAdInfo(info);
                            cachedAds.add(result);
                        }
                    }
                }
                loadStrategy();
            }
        }

        public final void notifyCantShow() {
            if (null != adListener) {
                adListener.onError(107, "can't show", "");
            }
        }

        @Override
        public void onFlowShow(AcFlowData data, AdInfo2 oData) {
            AdReporter.reportByType(3, null != data ? data.getPosition() : 0, new ReportData(oData));
            sendMessage(uiHandler, 4, oData);
        }

        @Override
        public void onFlowClick(AcFlowData data, AdInfo2 oData) {
            oData.setStatus(1);
            reportParams.put("2", System.currentTimeMillis());
            if (null != reportParams) {
                reportParams.remove("6");
            }
            try {
                if (oData.getEvents() != null) {
                    // Copies the ad's key 22 event into the report; any failure while reading or
                    // casting it is caught so the click still reaches the app.
                    reportParams.put("22", (Long) oData.getEvents().get("22"));
                }
            } catch (Exception e) {
            }
            sendMessage(uiHandler, 2, oData);
            AdReporter.reportBid(orderId, placementId, mergedAds, reportParams, true);
        }

        @Override
        public void onFlowClose(AcFlowData data, AdInfo2 oData) {
            // Clearing the caches on close keeps applyBidPrices from reusing bids from this round.
            clearCache();
            AdFlowHolder holder = new AdFlowHolder(data, oData);
            sendMessage(uiHandler, 3, holder);
        }

        @Override
        public void onAdResult(String slot_id, int code, String msg, List rList) {
            AdReporter.reportBid(orderId, placementId, cachedAds, reportParams, false);
            // Marks the bid request as finished after its results have been reported.
            requestDone = true;
        }

        @Override
        public void onError(String slot_id, int code, String msg) {
            // Skipped once showFailed is set, because the strategy waterfall then owns the
            // outcome.
            if (!showFailed) {
                AdReporter.reportBid(orderId, placementId, cachedAds, reportParams, false);
                requestDone = true;
            }
        }

        @Override
        public void onTimeOut(String slot_id, int code, String msg) {
            AdReporter.reportBid(orderId, placementId, cachedAds, reportParams, false);
            requestDone = true;
        }
    };

    /**
     * Handles the plain strategy waterfall from loadStrategy and the failures from fetching the
     * response; on failure it first lets a cached bid win before telling the app.
     */
    public final FlowAdListener strategyListener = new FlowAdListener() {

        @Override
        public void onFlowListLoaded(List list, AdInfo2 info) {
            AdFlowHolder holder = new AdFlowHolder(list, info);
            sendMessage(uiHandler, 1, holder);
            // In concurrent mode, the first loaded strategy also counts down the latch; the null
            // checks cover the paths where pendingBids or loadLatch were never created.
            if (hasBidResults && null != pendingBids) {
                if (pendingBids.isEmpty()) {
                    pendingBids.add(info);
                    if (null != loadLatch) {
                        loadLatch.countDown();
                    }
                } else {
                    pendingBids.add(info);
                }
            }
        }

        @Override
        public void onListLoaded(List list) {

        }

        @Override
        public void onFlowReady(AdInfo2 oData) {

        }

        @Override
        public void onFlowShow(AcFlowData data, AdInfo2 oData) {
            AdReporter.reportByType(3, null != data ? data.getPosition() : 0, new ReportData(oData));
            sendMessage(uiHandler, 4, oData);
        }

        @Override
        public void onFlowClick(AcFlowData data, AdInfo2 oData) {
            if (null != reportParams) {
                reportParams.remove("6");
            }
            oData.setStatus(1);
            reportParams.put("2", System.currentTimeMillis());
            // The bid round is reported on a click only when bids took part and the round was not
            // handed to strategies through showFailed.
            if ((hasBidResults || fallbackEnabled) && !showFailed) {
                AdReporter.reportBid(orderId, placementId, mergedAds, reportParams, false);
            }
            AdReporter.reportByType(1, null != data ? data.getPosition() : 0, new ReportData(oData));
            sendMessage(uiHandler, 2, oData);
        }

        @Override
        public void onFlowClose(AcFlowData data, AdInfo2 oData) {
            AdFlowHolder holder = new AdFlowHolder(data, oData);
            sendMessage(uiHandler, 3, holder);
        }

        @Override
        public void onAdResult(String slot_id, int code, String msg, List rList) {
            if (!TextUtils.isEmpty(orderId)) {
                AdReporter.reportErrorList(2, new ReportData(orderId, code, msg, placementId), rList);
            }
            // applyBidPrices returns true when a positively priced bid is cached, so the strategy
            // failure falls back to that bid instead of becoming an error.
            if (!applyBidPrices()) {
                String tips = "1-获取广告失败,请稍后重新获取【code:" + code + "msg:" + msg + "】";
                sendMessage(uiHandler, 5, new AdError2(slot_id, code, tips));
            }
        }

        @Override
        public void onError(String slot_id, int code, String msg) {
            if (!TextUtils.isEmpty(orderId)) {
                AdReporter.reportByType(2, 1, new ReportData(orderId, code, msg, placementId));
            }
            if (!applyBidPrices()) {
                String finalMsg = "1获取广告失败,请稍后重新获取【code:" + code + "msg:" + msg + "】";
                // This error is posted straight to the UI thread instead of going through
                // uiHandler code 5, so the timedOut check there does not apply.
                activity.runOnUiThread(() -> notifyError(code, finalMsg));
            }
        }

        @Override
        public void onTimeOut(String slot_id, int code, String msg) {
            if (!applyBidPrices()) {
                String tips = "2-获取广告失败,请稍后重新获取【code:" + code + "msg:" + msg + "】";
                activity.runOnUiThread(() -> notifyTimeout(code, tips));
            }
        }


        public final void notifyError(int code, String msg) {
            if (adListener != null) {
                adListener.onError(code, msg, msg);
            }
        }

        public final void notifyTimeout(int code, String msg) {
            if (adListener != null) {
                adListener.onError(code, msg, msg);
            }
        }
    };

    /**
     * Starts the sequential bidding round on the shared AdSdk2 instance; with a null or empty bid
     * array it goes straight to the strategy waterfall.
     */
    public final void loadBidding() {
        pendingBids = new ArrayList<>();
        if (null == response.getBidArr() || response.getBidArr().size() <= 0) {
            loadStrategy();
            return;
        }
        bidAds = buildAdsFromStrategies(adSpace, RunWay.RUN_WAY_BIDDING.value, response.getBidArr());
        AdRequestBuilder settings = new AdRequestBuilder();
        {
            settings.setPosId(adSpace);
            settings.setStrategyIdentifier(response.getStrategyIdentifier());
            settings.setParallelNumber(response.getParallelNumber());
            settings.setFillingStrategy(response.getFillingStrategy());
            settings.setTimeOut(response.getBidTimeOut());
            settings.setAdCount(adCount);
        }
        AdSdk2.getInstance().request(settings).load(activity, container, bidAds, "fLowAd", bidListener).start();
    }

    /**
     * Runs the strategy waterfall on the shared AdLoaderManager with the global timeout; an empty
     * strategy array is sent through strategyListener as error 107, so the cached-bid fallback and
     * the error path still apply.
     */
    public final void loadStrategy() {
        if (null != response.getStrategyArr() && response.getStrategyArr().size() > 0) {
            AdRequestBuilder requestBuilder = new AdRequestBuilder();
            {
                requestBuilder.setPosId(adSpace);
                requestBuilder.setStrategyIdentifier(response.getRunWay() == RunWay.RUN_WAY_COVER.value ? RunWay.RUN_WAY_COVER.value : response.getStrategyIdentifier());
                requestBuilder.setParallelNumber(response.getParallelNumber());
                requestBuilder.setFillingStrategy(response.getFillingStrategy());
                requestBuilder.setTimeOut(response.getGlobalTimeOut());
                requestBuilder.setAdCount(adCount);
            }
            AdLoaderManager.getInstance().request(requestBuilder).load(activity, container, strategyAds, "fLowAd", strategyListener).start();
        } else {
            strategyListener.onError(adSpace, 107, "strategy data empty");
        }
    }

    /**
     * Requests the feed configuration for placementId; each outcome ends in applyFeedResponse or
     * in strategyListener's error and timeout handling.
     */
    public final void fetchFeedRequest() {
        AdReporter.fetchAdFlow(activity, placementId, new OnHttpListener<FeedRequestResponse>() {
            @Override
            public void onSuccess(String slot_id, FeedRequestResponse data, String order_id) {
                applyFeedResponse(slot_id, data, order_id, activity, container, strategyListener);
            }

            @Override
            public void onSuccess(String s, byte[] bytes, String s1) {
                try {
                    // The byte variant carries a protobuf payload, converted to the same response
                    // type before the same handling; a parse failure becomes error 145.
                    applyFeedResponse(s, FeedRequestResponse.DataFormProtobufData(Flow.DataInfoflowV5.parseFrom(bytes)), s1, activity, container, strategyListener);
                } catch (InvalidProtocolBufferException e) {
                    strategyListener.onError(s, 145, e.getMessage());
                }
            }

            @Override
            public void onError(String slot_id, int errCode, String errorMsg) {
                strategyListener.onError(slot_id, errCode, errorMsg);
                // Clearing response keeps later calls from using the previous round's
                // configuration.
                response = null;
                adSpace = slot_id;
            }


            @Override
            public void onTimeOut(String slot_id, int err_code, String msg) {
                strategyListener.onTimeOut(slot_id, err_code, msg);
                response = null;
                adSpace = slot_id;
            }
        });
    }

    /**
     * Drops the cached bid results and the strategy ads; called when a load starts, after a lost
     * bid round and when a bid ad closes.
     */
    public final void clearCache() {
        if (null != cachedAds) {
            cachedAds = null;
        }
        if (null != strategyAds) {
            strategyAds = null;
        }
    }

    /**
     * Lets cached bids win when the top cached price is above 0: every result with an action gets
     * (isTop, top price, second price or 0), and true is returned; a null or empty cache, or a top
     * price of 0 or less, returns false.
     */
    public final boolean applyBidPrices() {
        if (null != cachedAds && cachedAds.size() > 0 && cachedAds.get(0).getPrice() > 0) {
            for (int i = 0; i < cachedAds.size(); i++) {
                AdResult rBid = cachedAds.get(i);
                if (rBid.getAction() != null) {
                    ((ReflectAction) rBid.getAction()).call(i == 0, cachedAds.get(0).getPrice(), cachedAds.size() > 1 ? cachedAds.get(1).getPrice() : 0);
                }
            }
            return true;
        }
        return false;
    }


    /**
     * Runs once the latch opens or the wait times out, and decides whether the bid side or the
     * strategy side is shown.
     */
    public void finishLoading() {
        // If no bid outcome arrived in time, every bid ad becomes a placeholder stamped under keys
        // 1 and 6 with error code 122.
        if (loadedAds.isEmpty()) {
            for (AdInfo2 info : bidAds) {
                info.recordEvent("1", System.currentTimeMillis());
                info.recordEvent("6", System.currentTimeMillis());
                if (info.errorMessage.isEmpty()) {
                    info.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                }
                AdResult result = new AdResult();
                result.setAdInfo(info);
                loadedAds.add(result);
            }
        }
        // Nothing is delivered when there is neither a bid result with an action nor a loaded
        // strategy.
        if (!fallbackAds.isEmpty() || !pendingBids.isEmpty()) {
            hasBidResults = true;
            mergedAds.addAll(loadedAds);
            if (null != reportParams) {
                reportParams.remove("6");
            }
            AdReporter.reportExposure(orderId, placementId, mergedAds, strategyAds, reportParams);
            if (!fallbackAds.isEmpty()) {
                Collections.sort(fallbackAds);
                // Collects loaded strategies priced above the best bid; with a best bid of 400 and
                // loaded strategies at 600 and 300, the result is [600], so the strategy wins.
                List<AdInfo2> arrList = filterPendingBids(fallbackAds.get(0).getPrice());
                //策略广告中没有更高价时，由竞价广告展示
                if (arrList.isEmpty()) {
                    // Only the first result that has an action is called, and the method then
                    // returns; with prices 400 and 250 and an action on the first, the single call
                    // is (true, 400, 250).
                    for (int i = 0; i < fallbackAds.size(); i++) {
                        AdResult rBid = fallbackAds.get(i);
                        if (rBid.getAction() != null) {
                            ((ReflectAction) rBid.getAction()).call(i == 0, fallbackAds.get(0).getPrice(), fallbackAds.size() > 1 ? fallbackAds.get(1).getPrice() : 0);
                            return;
                        }
                    }
                } else {
                    // The strategy wins: its stored list is delivered, the bid round is reported
                    // as lost and the waterfall moves on with loadNext.
                    if (null != lastResult) {
                        sendMessage(uiHandler, 1, lastResult);
                    }
                    if (hasBidResults) {
                        AdReporter.reportBid(orderId, placementId, mergedAds, reportParams, false);
                    }
                    waterfallLoader.loadNext();
                }
            } else {
                // Only strategies loaded, so the stored strategy list is delivered without any bid
                // comparison.
                if (!pendingBids.isEmpty()) {
                    if (null != lastResult) {
                        sendMessage(uiHandler, 1, lastResult);
                    }
                    if (hasBidResults) {
                        AdReporter.reportBid(orderId, placementId, mergedAds, reportParams, false);
                    }
                    waterfallLoader.loadNext();
                }
            }
        }
    }

    /**
     * Returns the loaded strategies priced strictly above price, sorted highest first; an equal
     * price does not count as higher, so a tie leaves the bid as the winner.
     */
    public final List<AdInfo2> filterPendingBids(int price) {
        List<AdInfo2> resultAds = new ArrayList<>();
        if (null != pendingBids && pendingBids.size() > 0) {
            for (int i = 0; i < pendingBids.size(); i++) {
                AdInfo2 info = pendingBids.get(i);
                if (info.getPrice() > price) {
                    resultAds.add(info);
                }
            }
        }
        Collections.sort(resultAds, (left, right) -> right.getPrice() - left.getPrice());
        return resultAds;
    }

    /**
     * Same rule as filterPendingBids, applied to all strategy ads from the response instead of
     * only the loaded ones.
     */
    public final List<AdInfo2> filterStrategyAds(String adSpace, int price) {
        List<AdInfo2> resultAds = new ArrayList<>();
        if (null != strategyAds && strategyAds.size() > 0) {
            for (int i = 0; i < strategyAds.size(); i++) {
                AdInfo2 info = strategyAds.get(i);
                if (info.getPrice() > price) {
                    resultAds.add(info);
                }
            }
        }
        Collections.sort(resultAds, (left, right) -> right.getPrice() - left.getPrice());
        return resultAds;
    }

    /**
     * Builds one AdInfo2 per response entry, in order, with the current orderId and request time;
     * bidding entries get price -1 so a missing bid result can be recognised, and other entries
     * take the configured ad price.
     */
    public final List<AdInfo2> buildAdsFromStrategies(String adSpace, int runWay, List<FeedRequestResponse.StrategyArrDTO> strategyArr) {
        List<AdInfo2> resultAds = new ArrayList<>();
        for (int i = 0, len = strategyArr.size(); i < len; i++) {
            FeedRequestResponse.StrategyArrDTO oData = strategyArr.get(i);
            AdInfo2 info = new AdInfo2(adSpace, oData.getChannelIdentifier(), oData.getChannelIdentifier(), "", oData.getSecretKey(), oData.getThirdAppId(), oData.getThirdAdsId(), orderId, 5000L, oData.getAppId(), oData.getAdsId(),oData.getThirdUnitId());
            if (runWay == RunWay.RUN_WAY_BIDDING.value) {
                info.setPrice(-1);
            } else {
                info.setPrice(oData.getAdPrice());
            }
            info.setRunWay(runWay);
            info.setRequestTime(String.valueOf(System.currentTimeMillis()));
            resultAds.add(info);
        }
        return resultAds;
    }

    /**
     * Entry point: stores the activity, container, the order_id argument as placementId and the
     * listener, resets per-round state and starts the fetch; results arrive later through the
     * listeners.
     */
    public void loadAd(Activity activity, ViewGroup container, String order_id, AcFlowAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.placementId = order_id;
        this.adListener = listener;
        clearCache();
        //状态变量重置
        response = null;
        requestDone = false;
        if (null != reportParams) {
            reportParams.clear();
            reportParams.put("23", System.currentTimeMillis());
        }
        fetchFeedRequest();
    }

    /**
     * Applies a fetched response: it validates the response, stores it and its order id, builds
     * strategy ads, and then picks the load path from the run way.
     */
    public final void applyFeedResponse(String slot_id, FeedRequestResponse data, String order_id, Activity activity, ViewGroup container, FlowAdListener listener) {
        if (null == data) {
            if (null != listener) {
                listener.onError(slot_id, 107, "ad load error");
            }
            return;
        }
        response = data;
        orderId = data.getOrderId();
        // A response with neither bid nor strategy entries ends the round with error 107.
        if ((null == response.getBidArr() || response.getBidArr().size() == 0) && (null == response.getStrategyArr() || response.getStrategyArr().size() == 0)) {
            if (null != listener) {
                listener.onError(slot_id, 107, "strategy data empty");
            }
            return;
        }
        if (null != response.getStrategyArr() && response.getStrategyArr().size() > 0) {
            // When the strategy array is empty, strategyAds stays as loadAd left it, which is
            // null.
            strategyAds = buildAdsFromStrategies(slot_id, RunWay.RUN_WAY_GLOBAL.value, response.getStrategyArr());
        }
        mergedAds = new ArrayList<>();
        // Run way ALL without bid entries runs strategies only, so loadConcurrently is always
        // called with at least one bid entry.
        if (data.getRunWay() == RunWay.RUN_WAY_ALL.value) {
            if (null == response.getBidArr() || response.getBidArr().size() <= 0) {
                loadStrategy();
                return;
            }
            // Orders the bid entries by numeric channel identifier, largest first, so 3, 12, 7
            // becomes 12, 7, 3; a non-numeric identifier makes Integer.parseInt throw
            // NumberFormatException.
            Collections.sort(response.getBidArr(), (left, right) -> {
                //按照以下逻辑按照从大到小顺序排列bid池子
                return Integer.parseInt(right.getChannelIdentifier()) - Integer.parseInt(left.getChannelIdentifier());
            });
            loadConcurrently();
        } else if (data.getRunWay() == RunWay.RUN_WAY_BIDDING.value) {
            loadBidding();
        } else {
            loadStrategy();
        }
    }

    /**
     * Sets how many ads each request asks for and returns this for chaining.
     */
    public FeedAdLoader setAdCount(int adCount) {
        this.adCount = adCount;
        return this;
    }

    /**
     * Bid side of the concurrent mode; it records results for finishLoading instead of deciding
     * the winner itself.
     */
    public final FlowAdListener bidConcurrentListener = new FlowAdListener() {
        @Override
        public void onFlowReady(AdInfo2 oData) {

        }

        @Override
        public void onFlowListLoaded(List list, AdInfo2 info) {
            AdFlowHolder holder = new AdFlowHolder(list, info);
            sendMessage(uiHandler, 1, holder);
        }

        @Override
        public void onListLoaded(List rawList) {
            List<AdResult> list = rawList;
            // Only the first bid list is processed, and it counts down the latch once; later lists
            // are ignored because loadedAds is no longer empty.
            if (loadedAds.isEmpty()) {
                if (null != list && !list.isEmpty()) {
                    Collections.sort(list);
                    if (list.size() == bidAds.size()) {
                        loadedAds.addAll(list);
                        for (int i = 0; i < loadedAds.size(); i++) {
                            if (loadedAds.get(i).getAction() != null) {
                                // Results that carry an action go into fallbackAds, the only ones
                                // finishLoading can call to report a win.
                                fallbackAds.add(loadedAds.get(i));
                            }
                        }
                    } else {
                        loadedAds.addAll(list);
                        ArrayList<AdInfo2> otherInfo = new ArrayList<>();
                        otherInfo.addAll(bidAds);
                        for (AdResult result : loadedAds) {
                            if (result.getAction() != null) {
                                fallbackAds.add(result);
                            }
                            for (AdInfo2 info : bidAds) {
                                if (result.getAdInfo().getAdId().equals(info.getAdId())) {
                                    otherInfo.remove(info);
                                    break;
                                }
                            }
                        }
                        // Bid ads that returned no result get placeholders with error code 122, so
                        // finishLoading reports the full bid set.
                        for (AdInfo2 info : otherInfo) {
                            info.recordEvent("1", System.currentTimeMillis());
                            if (info.errorMessage.isEmpty()) {
                                info.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                            }
                            AdResult result = new AdResult();
                            result.setAdInfo(info);
                            loadedAds.add(result);
                        }
                    }
                } else {
                    for (AdInfo2 info : bidAds) {
                        info.recordEvent("1", System.currentTimeMillis());
                        if (info.errorMessage.isEmpty()) {
                            info.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                        }
                        AdResult result = new AdResult();
                        result.setAdInfo(info);
                        loadedAds.add(result);
                    }
                }
                loadLatch.countDown();
            }
        }

        @Override
        public void onFlowClick(AcFlowData data, AdInfo2 info) {
            info.setStatus(1);
            reportParams.put("2", System.currentTimeMillis());
            if (null != reportParams) {
                reportParams.remove("6");
            }
            AdReporter.reportBid(orderId, placementId, mergedAds, reportParams, true);
            sendMessage(uiHandler, 2, info);
        }

        @Override
        public void onFlowClose(AcFlowData data, AdInfo2 oData) {
            clearCache();
            AdFlowHolder holder = new AdFlowHolder(data, oData);
            sendMessage(uiHandler, 3, holder);
        }

        @Override
        public void onFlowShow(AcFlowData data, AdInfo2 oData) {
            AdReporter.reportByType(3, null != data ? data.getPosition() : 0, new ReportData(oData));
            sendMessage(uiHandler, 4, oData);
        }

        @Override
        public void onAdResult(String slot_id, int code, String msg, List rList) {
            // Counts down only if no bid list was recorded; otherwise onListLoaded already counted
            // for the bid side.
            if (loadedAds.isEmpty()) {
                loadLatch.countDown();
            }
            reportParams.put("6", System.currentTimeMillis());
            errorLog.append(msg + ",");
        }

        @Override
        public void onError(String slot_id, int code, String msg) {
            reportParams.put("6", System.currentTimeMillis());
            errorLog.append(msg + ",");
        }

        @Override
        public void onTimeOut(String slot_id, int code, String msg) {
            if (loadedAds.isEmpty()) {
                loadLatch.countDown();
            }
            reportParams.put("6", System.currentTimeMillis());
            errorLog.append(msg + ",");
        }
    };

    /**
     * Built with a Handler.Callback and no Looper, so it binds to the Looper of the thread that
     * constructs this loader, which must have one; listener callbacks run on that thread.
     */
    public Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            switch (msg.what) {
                case 1:
                    //加载成功，填充数据
                    AdFlowHolder pickData = (AdFlowHolder) msg.obj;
                    if (null != adListener) {
                        adListener.onLoaded(pickData.getBeans());
                    }
                    break;

                case 2:
                    if (null != adListener) {
                        adListener.onExposure();
                    }
                    break;
                case 3:
                    //关闭
                    AdFlowHolder closeData = (AdFlowHolder) msg.obj;
                    if (null != adListener) {
                        adListener.onClose(closeData.getFlowData());
                    }
                    break;
                case 4:
                    if (null != adListener) {
                        adListener.onClick();
                    }
                    break;

                case 5:
                    //加载失败
                    AdError2 error = (AdError2) msg.obj;
                    // Prefixes the failure text and keeps the request id from the AdError2 for the
                    // app listener.
                    String msgTemp = "3获取广告失败,请稍后重新获取【" + error.getMessage() + "】";
                    // The failure is withheld only when both timedOut and hasBidResults are true.
                    if (!timedOut || !hasBidResults) {
                        if (null != adListener) {
                            adListener.onError(error.getCode(), msgTemp, error.getRequestId());
                        }
                    }
                    break;

                default:
                    //未知类型
                    if (null != adListener) {
                        adListener.onError(-1, "获取广告失败,请稍后重新获取【-1】", "unKnow api handler");
                    }
                    break;

            }
            // Returning false lets Handler also run its own handleMessage, which does nothing for
            // a plain Handler.
            return false;
        }
    });
}
