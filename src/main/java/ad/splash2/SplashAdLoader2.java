/*
 * Loads a splash ad for one placement. A server request returns bid and strategy ad lists, and
 * these are loaded by bidding, by strategy waterfall, or both at once, with the result relayed to
 * the caller's AcSplashAdListener. loadSplash resets state and calls requestSplash, whose response
 * reaches handleResponse; that method picks loadStrategyAds, loadBidAds or loadAllAds from the run
 * way. Four FullScreenAdListener instances handle the callbacks of these loads; they share the
 * result lists, timeMarks and the orderId and requestId fields, and report through AdReportApi.
 * Every event meant for the caller passes through mainHandler as a numeric message.
 */
package ad.splash2;

import adapter.ReflectAction;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.Response.splash.Splash;
import com.belvovik.sdk.api.splash.AcSplashAdListener;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.core.HttpClient;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.httpapi.databean.splash.SplashRequestResponse;
import com.google.protobuf.InvalidProtocolBufferException;

import base.AdError2;
import base.RunWay;
import base.AdLoaderBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import listener.FullScreenAdListener;
import manager.AdLoaderManager;
import model.AdInfo2;
import model.AdRequestBuilder;
import model.AdResult;
import app.report.AdReportApi;
import bidding.AdSdk2;

/**
 * 开屏广告的请求、竞价与回调分发
 */
public class SplashAdLoader2 extends AdLoaderBase {

    /**
     * Passed to every loader, and used by the concurrent path to get back to the UI thread through
     * runOnUiThread.
     */
    public Activity activity;
    /**
     * The caller's callback; it is only called from mainHandler, and each case there checks it for
     * null first.
     */
    public AcSplashAdListener listener;
    public String placementId;
    public ViewGroup container;

    /**
     * The last parsed server response, null before one arrives and after a network error or
     * timeout; the loaders read the run way, timeouts and ad arrays from it.
     */
    public SplashRequestResponse response;
    /**
     * Set in handleResponse and copied into every AdInfo2 that buildAdItems creates; while it is
     * empty, several listeners skip their reports.
     */
    public String orderId = "";
    /**
     * The log id of the HTTP call, reused as the request id of every load builder and every
     * AdError2.
     */
    public String requestId = "";
    /**
     * Maps event codes, as strings, to System.currentTimeMillis() stamps: "23" when loadSplash
     * starts, "1" once the response is usable, "6" in failure handlers, "22" in skip and close
     * handlers. The whole map goes into each report.
     */
    public Map timeMarks = new HashMap();//时间记录
    /**
     * Built with price -1, so any real price on a result comes from the bid itself.
     */
    public List<AdInfo2> bidAds;//竞价广告的适配
    public List<AdInfo2> strategyAds;//获取策略的适配
    /**
     * Results of the sequential bid path, sorted so that index 0 is treated as the winner; bid ads
     * that returned nothing are appended as placeholders.
     */
    public List<AdResult> mergedResults;//合并后的的数据
    /**
     * Recreated in handleResponse; receives the merged or callback results once a bid price is
     * known, for the exposure report sent on close.
     */
    public List<AdResult> loadedAds;//所有加载的广告
    /**
     * Comma-separated failure messages from both legs of the concurrent path; becomes the error
     * message if neither leg yields an ad.
     */
    public StringBuilder errorLog;
    //全池广告新属性
    public AdLoaderManager adLoader;
    /**
     * Strategy ads that arrived during the concurrent path, in arrival order; dispatchResults
     * compares their prices against the best bid.
     */
    public List<AdInfo2> bidWaterfall;//竞价广告瀑布流
    /**
     * The subset of callbackResults whose action is non-null, so each entry here can be told
     * whether it won.
     */
    public List<AdResult> bidResults;//竞价数据bid价格
    /**
     * Bid-leg results of the concurrent path, filled once by resultListener.onListLoaded or by
     * dispatchResults after the wait.
     */
    public List<AdResult> callbackResults;//合并后的的数据结构
    /**
     * Each listener counts this down only while its own collection (bidWaterfall or
     * callbackResults) is still empty.
     */
    public CountDownLatch loadLatch;//数量维护
    /**
     * Set to true by bidListener on result, error or timeout; loadSplash resets it to false.
     */
    public boolean adShown = false;
    /**
     * Set once a real bid price is known; the strategy and global close handlers then also send
     * the bid exposure report for loadedAds.
     */
    public boolean reportPending = false;//广告是否需要上传数据

    // 回调分发
    public final Handler mainHandler = new Handler(new Handler.Callback() {
        // The Handler constructor without a Looper binds to the Looper of the thread that creates
        // this loader, so every caller callback runs there, whichever thread posted the message.
        @Override
        public boolean handleMessage(Message msg) {
            // Message codes: 1 onClose, 2 onClick, 3 onExposure, 4 onLoaded, 5 onError with an
            // AdError2 in obj; any other code reaches onError with -1.
            switch (msg.what) {
                case 1:
                    if (listener != null) {
                        listener.onClose();
                    }
                    break;
                case 2:
                    if (listener != null) {
                        listener.onClick();
                    }
                    break;
                case 3:
                    if (listener != null) {
                        listener.onExposure();
                    }
                    break;
                case 4:
                    if (listener != null) {
                        listener.onLoaded();
                    }
                    break;
                case 5:
                    // Code 5 requires msg.obj to be an AdError2; any other object makes this cast
                    // throw.
                    AdError2 adError = (AdError2) msg.obj;
                    // The request id goes in brackets into the user-facing text, and the raw
                    // message goes as the third argument.
                    String errorMsg =
                            "获取广告失败,请稍后重新获取【" + adError.getRequestId() + "】";
                    if (listener != null) {
                        listener.onError(adError.getCode(), errorMsg, adError.getMessage());
                    }
                    break;
                default:
                    if (listener != null) {
                        listener.onError(-1, "获取广告失败,请稍后重新获取【-1】", "unKnow api handler");
                    }
                    break;
            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing here.
            return false;
        }
    });


    // 策略的监听
    public final FullScreenAdListener strategyListener = new FullScreenAdListener() {
        // Receives the callbacks of strategy loads started by loadStrategyAds and loadAdList, and
        // also the HTTP request's failures.
        @Override
        public void onAdReady(AdInfo2 ad) {
        }

        @Override
        public void onAdShow(AdInfo2 ad) {
            // Sends a type-3 report, then posts message 2, which mainHandler delivers as onClick.
            AdReportApi.dispatchReport(3, new ReportData(ad));
            postStrategyClick(mainHandler, 2, ad);
        }

        @Override
        public void onAdClick(AdInfo2 ad) {
            // Posts message 1, delivered as onClose.
            postStrategyClose(mainHandler, 1, ad);
        }

        @Override
        public void onAdClose(AdInfo2 ad) {
            // Status 1 is set on the ad before any ReportData is built from it.
            ad.setStatus(1);
            AdReportApi.dispatchReport(1, new ReportData(ad));
            // The bid exposure report is sent here only when an earlier bid with a real price set
            // reportPending.
            if (isReportPending()) {
                AdReportApi.reportBidExposure(getOrderId(), getPlacementId(), getLoadedAds(), getTimeMarks(), false);
            }
            AdReportApi.reportUnifyRequest(ad.getOrderId(), getPlacementId(), getMergedResults(), getStrategyAds(), getTimeMarks(), false);
            // Posts message 3, delivered as onExposure.
            postStrategyExposure(mainHandler, 3, ad);
        }

        @Override
        public void onAdSkip(AdInfo2 ad) {
            // Posts message 4 (onLoaded) and then stamps "22".
            postStrategyLoaded(mainHandler, 4, ad);
            timeMarks.put("22", System.currentTimeMillis());
        }

        @Override
        public void onAdResult(String requestId, int code, String message, List result) {
            // Error reports are skipped until handleResponse has set an order id.
            if (!TextUtils.isEmpty(getOrderId())) {
                AdReportApi.dispatchErrorReport(2, new ReportData(getOrderId(), code, message, getPlacementId()), result);
            }
            // hasSortedResults is not a plain test. When mergedResults has a winner priced above
            // 0, it posts onLoaded and notifies the bid actions, and the strategy failure never
            // reaches the caller. Otherwise the failure goes out as message 5.
            if (!hasSortedResults()) {
                postStrategyExposure(mainHandler, 5,
                        new AdError2(requestId, code, message));
                if (!TextUtils.isEmpty(getOrderId())) {
                    // "6" stamps the failure time just before the unified request report.
                    timeMarks.put("6", System.currentTimeMillis());
                    AdReportApi.reportUnifyRequest(getOrderId(), getPlacementId(), getMergedResults(), getStrategyAds(), getTimeMarks(), false);
                }
            }
        }

        @Override
        public void onError(String adId, int code, String message) {
            // As in onAdResult, the dispatch report needs an order id.
            if (!TextUtils.isEmpty(getOrderId())) {
                AdReportApi.dispatchReport(2, new ReportData(getOrderId(), code, message, getPlacementId()));
            }
            // Same fallback as onAdResult: a sorted bid winner, if any, is shown instead of the
            // error.
            if (!hasSortedResults()) {
                postStrategyError(mainHandler, 5,
                        new AdError2(adId, code, message));
                if (!TextUtils.isEmpty(getOrderId())) {
                    timeMarks.put("6", System.currentTimeMillis());
                    AdReportApi.reportUnifyRequest(getOrderId(), getPlacementId(), getMergedResults(), getStrategyAds(), getTimeMarks(), false);
                }
            }
        }

        @Override
        public void onTimeOut(String requestId, int code, String message) {
            // Unlike the error paths, timeouts send no dispatch report; the same bid fallback
            // applies.
            if (!hasSortedResults()) {
                postStrategyTimeOut(mainHandler, 5,
                        new AdError2(requestId, code, message));
                if (!TextUtils.isEmpty(getOrderId())) {
                    timeMarks.put("6", System.currentTimeMillis());
                    AdReportApi.reportUnifyRequest(getOrderId(), getPlacementId(), getMergedResults(), getStrategyAds(), getTimeMarks(), false);
                }
            }
        }

        @Override
        public void onListLoaded(List adInfos) {

        }
    };

    // 竞价的监听
    public final FullScreenAdListener bidListener = new FullScreenAdListener() {
        // Receives the callbacks of the sequential bid load started by loadBidAds.
        @Override
        public void onAdReady(AdInfo2 ad) {
        }

        @Override
        public void onAdShow(AdInfo2 ad) {
            // Same report and message 2 as the strategy path.
            AdReportApi.dispatchReport(3, new ReportData(ad));
            postBidClick(mainHandler, 2, ad);
        }

        @Override
        public void onAdClick(AdInfo2 ad) {
            // Clears mergedResults and strategyAds before posting message 1, so a later
            // hasSortedResults finds nothing to show.
            resetResults();
            postBidClose(mainHandler, 1, ad);
        }

        @Override
        public void onAdClose(AdInfo2 ad) {
            ad.setStatus(1);
            // "2" stamps the close time; "22" is then copied from the ad's own event map.
            timeMarks.put("2", System.currentTimeMillis());
            // An exception while copying the ad's "22" event is ignored, so both reports below
            // still go out.
            try {
                if (ad.getEvents() != null) {
                    timeMarks.put("22", ad.getEvents().get("22"));
                }
            } catch (Exception e) {
            }
            // Both reports pass true here, unlike the strategy path, and use the ad's own order
            // id.
            AdReportApi.reportBidExposure(ad.getOrderId(), getPlacementId(), getLoadedAds(), getTimeMarks(), true);
            AdReportApi.reportUnifyRequest(ad.getOrderId(), getPlacementId(), getMergedResults(), getStrategyAds(), getTimeMarks(), true);
            postBidExposure(mainHandler, 3, ad);
        }

        @Override
        public void onAdSkip(AdInfo2 ad) {
            // Only stamps the time; nothing reaches the caller.
            timeMarks.put("22", System.currentTimeMillis());
        }

        @Override
        public void onAdResult(String requestId, int code, String message, List result) {
            // Result, error and timeout all send the bid exposure report over mergedResults and
            // set adShown; none of them posts to the caller.
            AdReportApi.reportBidExposure(getOrderId(), getPlacementId(), getMergedResults(), getTimeMarks(), false);
            setAdShown(true);
        }

        @Override
        public void onError(String requestId, int code, String message) {
            AdReportApi.reportBidExposure(getOrderId(), getPlacementId(), getMergedResults(), getTimeMarks(), false);
            setAdShown(true);
        }

        @Override
        public void onTimeOut(String requestId, int code, String message) {
            AdReportApi.reportBidExposure(getOrderId(), getPlacementId(), getMergedResults(), getTimeMarks(), false);
            setAdShown(true);
        }

        @Override
        public void onListLoaded(List adInfos) {
            //分下面几种情况
            //1、adInfos是空
            //2、adInfos不是空，但是没有达到bid数量（只获取到了个别）
            if (adInfos != null && adInfos.size() > 0) {
                // After sorting, index 0 is treated as the winning bid for the rest of this
                // method.
                Collections.sort(adInfos);//排序
                if (adInfos.size() == getBidAds().size()) { // 返回的数量和之前一样，就直接加入
                    setMergedResults(adInfos);
                } else { // 不一样我们这里根据渠道查找那些没有数据的添加到最后
                    // The new list keeps the returned results first, in sorted order, ahead of the
                    // placeholders.
                    setMergedResults(new ArrayList<AdResult>());
                    getMergedResults().addAll(adInfos);
                    // Example: bid ads A, B and C with results only for A and C. surplusInfo
                    // starts as [A, B, C], the loop removes A and C by channel id, and B is
                    // appended, giving [A result, C result, B placeholder].
                    ArrayList<AdInfo2> surplusInfo = new ArrayList<>();
                    surplusInfo.addAll(getBidAds()); // 对比，获取那些没有加载到数据的
                    for (AdResult result : (List<AdResult>) adInfos) {
                        for (AdInfo2 ad : getBidAds()) {
                            if (result.getAdInfo().getChannelId().equals(ad.getChannelId())) {
                                surplusInfo.remove(ad);
                                break;
                            }
                        }
                    }
                    for (AdInfo2 ad : surplusInfo) {
                        // A missing bid is stamped "1" and "6" at the same moment; unless it
                        // already has an error message, it gets a code 122 timeout message.
                        ad.recordEvent("1", System.currentTimeMillis());
                        ad.recordEvent("6", System.currentTimeMillis());
                        if (ad.errorMessage.isEmpty()) {
                            ad.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                        }
                        // The placeholder AdResult carries only the ad info.
                        AdResult adResult = new AdResult();
                        adResult.setAdInfo(ad);
                        getMergedResults().add(adResult);
                    }
                }
                // Bid ads start at price -1, so a top price of -1 or less means no bid set a
                // price; the strategy ads are then loaded in full.
                if (((AdResult) adInfos.get(0)).getPrice() <= -1) {
                    startStrategyLoad();//启动全池加载
                } else {
                    // A real bid price exists from here on, and the merged list is kept for the
                    // exposure report sent on close.
                    setReportPending(true);
                    getLoadedAds().addAll(getMergedResults());
                    // 筛选出价格高于竞价最高价的全池广告
                    List<AdInfo2> infoList = selectStrategyAds(getRequestId(), ((AdResult) adInfos.get(0)).getPrice());
                    if (infoList != null && infoList.size() > 0) { // 加载到了更高的价格的广告，需要继续加载广告
                        // Loads only the more expensive strategy ads through strategyListener; if
                        // these fail, its error handlers fall back to showSortedResults, which
                        // shows the bid winner when its price is above 0.
                        loadAdList(infoList);
                    } else { // 其他情况，包括没有更高广告
                        boolean hasAction = false;
                        // Each result with an action gets whether it is first, the top price, and
                        // the second price (0 when only one came back). Example: prices [800, 500]
                        // give (true, 800, 500) to the first result and (false, 800, 500) to the
                        // second.
                        for (int i = 0; i < adInfos.size(); i++) {
                            if (((AdResult) adInfos.get(i)).getAction() != null) {
                                ((ReflectAction) ((AdResult) adInfos.get(i)).getAction()).call(i == 0, ((AdResult) adInfos.get(0)).getPrice(), adInfos.size() > 1 ? ((AdResult) adInfos.get(1)).getPrice() : 0);
                                hasAction = true;
                            }
                        }
                        // No result can be shown, so the run reports, clears its results and ends
                        // with error 107.
                        if (!hasAction) {
                            AdReportApi.reportBidExposure(getOrderId(), getPlacementId(), getMergedResults(), getTimeMarks(), false);
                            AdReportApi.reportUnifyRequest(getOrderId(), getPlacementId(), getMergedResults(), getStrategyAds(), getTimeMarks(), false);
                            resetResults();
                            AdError2 adError = new AdError2(getRequestId(), 107, "");
                            postBidError(mainHandler, 5, adError);
                            return;
                        }
                    }
                }
            } else {
                // Placeholders are built only when no merged list exists yet, so a list left from
                // an earlier call stays as it is.
                if (getMergedResults() == null) {
                    //adInfos 是空的，收集加载的广告
                    setMergedResults(new ArrayList<AdResult>());
                    for (AdInfo2 ad : getBidAds()) {
                        ad.recordEvent("1", System.currentTimeMillis());
                        ad.recordEvent("6", System.currentTimeMillis());
                        if (ad.errorMessage.isEmpty()) {
                            ad.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                        }
                        AdResult adResult = new AdResult();
                        adResult.setAdInfo(ad);
                        getMergedResults().add(adResult);
                    }
                }
                // Without any bid result, the strategy ads are loaded instead.
                startStrategyLoad();
            }
        }
    };

    // 全池广告的监听
    public final FullScreenAdListener globalListener = new FullScreenAdListener() {

        // Strategy leg of loadAllAds. A result that arrives before any strategy ad was collected
        // counts the latch down, so the wait does not last for this leg until the timeout.
        @Override
        public void onAdResult(String adId, int code, String message, List adInfos) {
            if (getBidWaterfall().isEmpty()) {
                loadLatch.countDown();
            }
            if (!TextUtils.isEmpty(getOrderId())) {
                timeMarks.put("6", System.currentTimeMillis());
            }
            // Each message is kept for the error sent when neither leg yields an ad.
            errorLog.append(message + ",");
        }

        @Override
        public void onAdReady(AdInfo2 ad) {

        }

        @Override
        public void onAdShow(AdInfo2 ad) {
            // Same report and message 2 as the other listeners.
            AdReportApi.dispatchReport(3, new ReportData(ad));
            postGlobalClick(mainHandler, 2, ad);
        }

        @Override
        public void onAdClick(AdInfo2 ad) {
            // Posts message 1, delivered as onClose.
            postGlobalClose(mainHandler, 1, ad);
        }

        @Override
        public void onAdClose(AdInfo2 ad) {
            ad.setStatus(1);
            // Same pending bid exposure report as the strategy close.
            if (isReportPending()) {
                AdReportApi.reportBidExposure(getOrderId(), getPlacementId(), getLoadedAds(), getTimeMarks(), false);
            }
            AdReportApi.dispatchReport(1, new ReportData(ad));
            // This path reports over callbackResults, the concurrent path's list.
            AdReportApi.reportUnifyRequest(ad.getOrderId(), getPlacementId(), getCallbackResults(), getStrategyAds(), getTimeMarks(), false);
            postGlobalExposure(mainHandler, 3, ad);
        }

        @Override
        public void onAdSkip(AdInfo2 ad) {
            // The first strategy ad to arrive counts the latch down; later ones are only appended
            // to bidWaterfall for the price comparison.
            if (getBidWaterfall().isEmpty()) {
                getBidWaterfall().add(ad);
                loadLatch.countDown();
            } else {
                getBidWaterfall().add(ad);
            }
            timeMarks.put("22", System.currentTimeMillis());
            // Posts message 4 (onLoaded) for each strategy ad collected here.
            postGlobalLoaded(mainHandler, 4, ad);
        }

        @Override
        public void onError(String adId, int code, String message) {
            // Errors neither count the latch down nor post to the caller; only onAdResult,
            // onTimeOut or the first onAdSkip release this leg.
            if (!TextUtils.isEmpty(getOrderId())) {
                timeMarks.put("6", System.currentTimeMillis());
            }
            errorLog.append(message + ",");
        }

        @Override
        public void onTimeOut(String adId, int code, String message) {
            // Same latch rule as onAdResult.
            if (getBidWaterfall().isEmpty()) {
                loadLatch.countDown();
            }
            if (!TextUtils.isEmpty(getOrderId())) {
                timeMarks.put("6", System.currentTimeMillis());
            }
            errorLog.append(message + ",");
        }

        @Override
        public void onListLoaded(List adInfos) {
        }
    };

    // 并发加载时竞价广告的监听
    public final FullScreenAdListener resultListener = new FullScreenAdListener() {

        // Bid leg of loadAllAds. A result that arrives before any list releases this leg of the
        // latch.
        @Override
        public void onAdResult(String adId, int code, String message, List adInfos) {
            if (getCallbackResults().isEmpty()) {
                loadLatch.countDown();
            }
            // Stamps "6" without the order-id check used in globalListener.
            timeMarks.put("6", System.currentTimeMillis());
            errorLog.append(message + ",");
        }

        @Override
        public void onAdReady(AdInfo2 ad) {

        }

        @Override
        public void onAdShow(AdInfo2 ad) {
            // Same report and message 2 as the other listeners.
            AdReportApi.dispatchReport(3, new ReportData(ad));
            postResultClick(mainHandler, 2, ad);
        }

        @Override
        public void onAdClick(AdInfo2 ad) {
            // Clears mergedResults and strategyAds before posting message 1.
            resetResults();
            postResultClose(mainHandler, 1, ad);
        }

        @Override
        public void onAdClose(AdInfo2 ad) {
            ad.setStatus(1);
            timeMarks.put("2", System.currentTimeMillis());
            try {
                if (ad.getEvents() != null) {
                    timeMarks.put("22", ad.getEvents().get("22"));
                }
            } catch (Exception e) {
            }
            // The bid exposure report uses the loader's orderId, while the unified report uses the
            // ad's own.
            AdReportApi.reportBidExposure(getOrderId(), getPlacementId(), getCallbackResults(), getTimeMarks(), true);
            AdReportApi.reportUnifyRequest(ad.getOrderId(), getPlacementId(), getCallbackResults(), getStrategyAds(), getTimeMarks(), true);
            postResultExposure(mainHandler, 3, ad);
        }

        @Override
        public void onAdSkip(AdInfo2 ad) {
            // Only stamps the time.
            timeMarks.put("22", System.currentTimeMillis());
        }

        @Override
        public void onError(String adId, int code, String message) {
            timeMarks.put("6", System.currentTimeMillis());
            errorLog.append(message + ",");
        }

        @Override
        public void onTimeOut(String adId, int code, String message) {
            // Same latch rule as onAdResult.
            if (getCallbackResults().isEmpty()) {
                loadLatch.countDown();
            }
            timeMarks.put("6", System.currentTimeMillis());
            errorLog.append(message + ",");
        }

        @Override
        public void onListLoaded(List adInfos) {
            // Only the first list is used; once callbackResults is non-empty, later lists are
            // ignored and the latch is not counted again.
            if (getCallbackResults().isEmpty()) {
                //返回成功与我们的数量相同直接加入，不相同情况进行补充
                if (adInfos != null && !adInfos.isEmpty()) {
                    Collections.sort(adInfos);//排序
                    if (adInfos.size() == getBidAds().size()) { // 返回的数量和之前一样，就直接加入
                        getCallbackResults().addAll(adInfos);
                        // Only results with an action go into bidResults, so dispatchResults can
                        // call every entry there.
                        for (int i = 0; i < getCallbackResults().size(); i++) {
                            if (getCallbackResults().get(i).getAction() != null) {
                                getBidResults().add(getCallbackResults().get(i));
                            }
                        }
                    } else { //不一样我们这里根据渠道查找那些没有数据的添加到最后
                        getCallbackResults().addAll(adInfos);
                        ArrayList<AdInfo2> surplusInfo = new ArrayList<>();
                        surplusInfo.addAll(getBidAds()); //对比，获取那些没有加载到数据的
                        // At this point callbackResults holds exactly the returned adInfos, so the
                        // placeholders added below are not scanned.
                        for (AdResult result : getCallbackResults()) {
                            if (result.getAction() != null) {
                                getBidResults().add(result);
                            }
                            for (AdInfo2 ad : getBidAds()) {
                                if (result.getAdInfo().getChannelId().equals(ad.getChannelId())) {
                                    surplusInfo.remove(ad);
                                    break;
                                }
                            }
                        }
                        //没有返回数据的广告赋值出来
                        for (AdInfo2 ad : surplusInfo) {
                            // Same timeout placeholder as in bidListener, for bid ads whose
                            // channel id returned nothing.
                            ad.recordEvent("1", System.currentTimeMillis());
                            ad.recordEvent("6", System.currentTimeMillis());
                            if (ad.errorMessage.isEmpty()) {
                                ad.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                            }
                            AdResult adResult = new AdResult();
                            adResult.setAdInfo(ad);
                            getCallbackResults().add(adResult);
                        }
                    }
                } else {
                    // A null or empty list turns every bid ad into a timeout placeholder.
                    for (AdInfo2 ad : getBidAds()) {
                        ad.recordEvent("1", System.currentTimeMillis());
                        ad.recordEvent("6", System.currentTimeMillis());
                        if (ad.errorMessage.isEmpty()) {
                            ad.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                        }
                        AdResult adResult = new AdResult();
                        adResult.setAdInfo(ad);
                        getCallbackResults().add(adResult);
                    }
                }
                // Counts down once, whether the list was full, partial or empty.
                loadLatch.countDown();
            }
        }
    };

    /**
     * Starts a new run. Clears mergedResults and strategyAds, the response and adShown, restarts
     * timeMarks with "23", then sends the server request; outcomes reach listener later through
     * mainHandler.
     */
    public void loadSplash(Activity context, ViewGroup container, String id, AcSplashAdListener listener) {
        this.activity = context;
        this.container = container;
        this.placementId = id;
        this.listener = listener;
        clearResults();
        response = null;
        adShown = false;
        // timeMarks is created with the loader, so this check only matters if the field was
        // reassigned.
        if (timeMarks != null) {
            timeMarks.clear();
            timeMarks.put("23", System.currentTimeMillis());
        }
        requestSplash();
    }

    /**
     * 开屏广告的API请求
     */
    public final void requestSplash() {
        // The request answers through one of two onSuccess forms, a decoded response or raw
        // protobuf bytes; either way the response and request id are stored before handleResponse
        // reads them.
        AdReportApi.requestSplash(activity, placementId, new OnHttpListener<SplashRequestResponse>() {
            @Override
            public void onSuccess(String logId, SplashRequestResponse result, String orderId) {
                setResponse(result);
                setRequestId(logId);
                handleResponse(logId, result, orderId, getActivity(), getContainer(), getStrategyListener());
            }

            @Override
            public void onError(String logId, int errorCode, String errorMessage) {
                //在这里处理联网错误的回调
                getStrategyListener().onError(logId, errorCode, errorMessage);
                // The listener runs first; the response is cleared and the request id stored only
                // after it.
                setResponse(null);
                setRequestId(logId);
            }

            @Override
            public void onTimeOut(String logId, int errorCode, String errorMessage) {
                //在这里处理联网超时的回调
                getStrategyListener().onTimeOut(logId, errorCode, errorMessage);
                setResponse(null);
                setRequestId(logId);
            }

            @Override
            public void onSuccess(String logId, byte[] result, String orderId) {
                try {
                    // Decodes the bytes as DataSplashV5 and converts them to
                    // SplashRequestResponse; a decode failure becomes error 145 through
                    // strategyListener.
                    Splash.DataSplashV5 splashDate = Splash.DataSplashV5.parseFrom(result);
                    setResponse(SplashRequestResponse.DataFormProtobufData(splashDate));
                    HttpClient.debug("", getResponse().toString());
                    setRequestId(logId);
                    handleResponse(logId, getResponse(), orderId, getActivity(), getContainer(), getStrategyListener());
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    getStrategyListener().onError(logId, 145, e.getMessage());
                }
                // Stored again so that the request id is set even when decoding failed.
                setRequestId(logId);
            }
        });
    }

    /**
     * 处理返回的结果，并调用
     */
    public final void handleResponse(String logId, SplashRequestResponse response, String orderId, Activity activity, ViewGroup container, FullScreenAdListener listener) {
        // A null response ends the run with error 107 through the given listener.
        if (response == null) {
            if (listener != null) {
                listener.onError(logId, 107, "ad load error");
            }
            return;
        }
        //成功可以开始去处理返回的内容
        setOrderId(response.getOrderId());
        // The order id was set just above, before buildAdItems copies it into each ad.
        boolean adEmpty = response.getBidArr() == null || response.getBidArr().size() == 0;
        boolean strategyEmpty = response.getStrategyArr() == null || response.getStrategyArr().size() == 0;
        // The run fails with 110 only when both lists are empty; one non-empty list is enough to
        // continue.
        if (adEmpty && strategyEmpty) {
            if (listener != null) {
                listener.onError(logId, 110, "strategy data empty");
            }
            return;
        }
        // Stamps "1" once the response is known to contain ads.
        timeMarks.put("1", System.currentTimeMillis());
        // 获取全池广告
        if (this.response.getStrategyArr() != null && this.response.getStrategyArr().size() > 0) {
            // Reads the field response, which requestSplash assigns to the same object before
            // calling; strategyAds stays null when there are no strategy ads.
            strategyAds =
                    buildAdItems(logId, RunWay.RUN_WAY_GLOBAL.value, this.response.getStrategyArr());
        }
        // A new list per response, so exposure data from an earlier run is not mixed in.
        loadedAds = new ArrayList<>();//初始化加载全部广告的数据收集的集合
        // RUN_WAY_ALL loads both lists at once, but only if bids exist. RUN_WAY_BIDDING runs the
        // bid load and lets bidListener decide on strategy ads. Any other value loads the strategy
        // ads alone.
        if (response.getRunWay() == RunWay.RUN_WAY_ALL.value) {//同时加载竞价和全池
            if (this.response.getBidArr() != null && this.response.getBidArr().size() > 0) {
                loadAllAds();
            } else {
                loadStrategyAds();
            }
        } else if (response.getRunWay() == RunWay.RUN_WAY_BIDDING.value) {
            loadBidAds();
        } else {
            loadStrategyAds();
        }
    }

    /**
     * 加载策略广告
     */
    public final void loadStrategyAds() {
        // Uses the shared AdLoaderManager with strategyListener; with no strategy ads, it reports
        // error 110 through that listener instead.
        if (response.getStrategyArr() != null && response.getStrategyArr().size() > 0) {
            AdRequestBuilder builder = new AdRequestBuilder();
            builder.setRequestId(requestId);
            int identify;
            // Under RUN_WAY_COVER, the run-way value itself is sent as the strategy identifier;
            // otherwise the server's identifier is sent.
            if (response.getRunWay() != RunWay.RUN_WAY_COVER.value) {
                identify = response.getStrategyIdentifier();
            } else {
                identify = RunWay.RUN_WAY_COVER.value;
            }
            builder.setStrategyIdentifier(identify);
            builder.setParallelNumber(response.getParallelNumber());
            builder.setFillingStrategy(response.getFillingStrategy());
            // Strategy loads use the global timeout, bid loads the bid timeout.
            builder.setTimeOut(response.getGlobalTimeOut());
            AdLoaderManager.getInstance()
                    .request(builder)
                    .load(activity, container, strategyAds, "splashAd",
                            strategyListener)
                    .start();
        } else {
            strategyListener.onError(requestId, 110, "strategy data empty");
        }
    }

    /**
     * 加载bid广告，没有竞价数据时加载策略广告
     */
    public final void loadBidAds() {
        // Bid ads are rebuilt on each call with price -1; without bids, this falls back to
        // loadStrategyAds.
        if (response.getBidArr() != null && response.getBidArr().size() > 0) {
            bidAds = buildAdItems(requestId,
                    RunWay.RUN_WAY_BIDDING.value, response.getBidArr());
            AdRequestBuilder builder = new AdRequestBuilder();
            builder.setRequestId(requestId);
            builder.setStrategyIdentifier(response.getStrategyIdentifier());
            builder.setParallelNumber(response.getParallelNumber());
            builder.setFillingStrategy(response.getFillingStrategy());
            builder.setTimeOut(response.getBidTimeOut());
            // AdSdk2 reports to bidListener, whose onListLoaded decides what loads next.
            AdSdk2.getInstance()
                    .request(builder)
                    .load(activity, container, bidAds, "splashAd",
                            bidListener)
                    .start();
        } else {
            loadStrategyAds();
        }
    }

    /**
     * 同时加载全池广告与竞价广告，等待两者返回后处理结果
     */
    public void loadAllAds() {
        // A new AdLoaderManager rather than the shared one, so dispatchResults can call loadNext
        // on this strategy load alone.
        adLoader = new AdLoaderManager();//加载全池请求
        bidWaterfall = new ArrayList<>();//收集竞价广告瀑布流数据
        bidResults = new ArrayList<>();//bid返回的有效数据
        callbackResults = new ArrayList<>();//合并后的的数据结构
        // Example: with strategy ads, the latch opens once globalListener and resultListener have
        // each counted down, or when the wait below times out.
        loadLatch = new CountDownLatch(strategyAds != null && !strategyAds.isEmpty() ? 2 : 1);//用于全池广告与竞价广告的计数
        errorLog = new StringBuilder();
        bidAds = buildAdItems(requestId, RunWay.RUN_WAY_BIDDING.value, response.getBidArr());//构建竞价广告
        if (strategyAds != null && !strategyAds.isEmpty()) {
            // Strategy ads are flagged as preload and started with globalListener.
            for (AdInfo2 adInfo : strategyAds) {
                adInfo.setPreload(true);
            }
            AdRequestBuilder builder = new AdRequestBuilder();
            builder.setRequestId(requestId);
            int identify;
            if (response.getRunWay() != RunWay.RUN_WAY_COVER.value) {//请求不同的策略
                identify = response.getStrategyIdentifier();
            } else {
                identify = RunWay.RUN_WAY_COVER.value;
            }
            builder.setStrategyIdentifier(identify);//请求标志
            builder.setParallelNumber(response.getParallelNumber());//并发数量
            builder.setFillingStrategy(response.getFillingStrategy());//填充策略
            builder.setTimeOut(response.getGlobalTimeOut());//超时时间
            adLoader.request(builder).load(activity, container, strategyAds, "splashAd", globalListener).start();
        }
        // 竞价广告数据不为空，加载竞价数据
        if (!bidAds.isEmpty()) {
            // Bid ads are flagged as preload too and report to resultListener.
            for (AdInfo2 adInfo : bidAds) {
                adInfo.setPreload(true);
            }
            AdRequestBuilder builder = new AdRequestBuilder();
            builder.setRequestId(requestId);
            builder.setStrategyIdentifier(response.getStrategyIdentifier());
            builder.setParallelNumber(response.getParallelNumber());
            builder.setFillingStrategy(response.getFillingStrategy());
            builder.setTimeOut(response.getBidTimeOut());
            AdSdk2.getInstance().request(builder).load(activity, container, bidAds, "splashAd", resultListener).start();
        }
        if ((strategyAds != null && !strategyAds.isEmpty()) || !bidAds.isEmpty()) {

            // Example: a global timeout of 5000 ms gives a wait of at most 8000 ms. The await
            // result is ignored, so dispatchResults runs whether or not both legs answered.
            int timeout = response.getGlobalTimeOut() + 3000;
            // A dedicated thread does the blocking wait, so the calling thread is not held.
            HandlerThread handlerThread = new HandlerThread("开屏并发策略");
            handlerThread.start();
            // 在子线程等待两路结果，再回到主线程处理
            Handler handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        // An interrupt during the wait skips dispatchResults entirely.
                        loadLatch.await(timeout, TimeUnit.MILLISECONDS);
                        // Goes back to the UI thread through the activity before the shared lists
                        // are read.
                        getActivity().runOnUiThread(() -> dispatch());
                    } catch (InterruptedException ignored) {
                    }
                }

                private void dispatch() {
                    //开始处理返回
                    dispatchResults();
                }
            };
            handler.sendEmptyMessage(1);
            // quitSafely still delivers messages that are already due, so message 1 is handled
            // before the looper stops.
            handlerThread.quitSafely();
        }
    }

    /**
     * 清除返回数据
     */
    public final void clearResults() {
        // Only these two lists are cleared; the concurrent-path lists are replaced in loadAllAds
        // instead.
        if (mergedResults != null) {
            mergedResults = null;
        }
        if (strategyAds != null) {
            strategyAds = null;
        }
    }

    /**
     * 执行竞价返回
     */
    public final boolean showSortedResults() {
        // With no list, an empty list, or a top price of 0 or less, returns false with no side
        // effects.
        if (mergedResults == null || mergedResults.size() <= 0 ||
                mergedResults.get(0).getPrice() <= 0) {
            return false;
        }
        //请求的是最高价格的广告
        sendMessage(mainHandler, 4, mergedResults.get(0).getAdInfo());
        // Message 4 (onLoaded) goes out with the top ad first. Then every result with an action
        // learns whether it won, with the top and second prices; e.g. prices [700, 400, 200] give
        // (true, 700, 400), then (false, 700, 400) twice.
        for (int i = 0; i < mergedResults.size(); i++) {
            if (mergedResults.get(i).getAction() != null) {
                ReflectAction action = (ReflectAction) mergedResults.get(i).getAction();
                action.call(i == 0, mergedResults.get(0).getPrice(),
                        mergedResults.size() > 1 ? mergedResults.get(1).getPrice() : 0);
            }
        }
        // True means a winner was posted to the caller.
        return true;
    }

    /**
     * 全池结果逻辑处理
     */
    public void dispatchResults() {
        // 竞价广告没有返回时全部记为超时
        if (callbackResults.isEmpty()) {
            // When the bid leg delivered no list, every bid ad gets a timeout entry in
            // callbackResults for the reports.
            for (AdInfo2 ad : bidAds) {
                ad.recordEvent("1", System.currentTimeMillis());
                ad.recordEvent("6", System.currentTimeMillis());
                if (ad.errorMessage.isEmpty()) {
                    ad.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                }
                AdResult adResult = new AdResult();
                adResult.setAdInfo(ad);
                callbackResults.add(adResult);
            }
        }
        // A bid with an action or at least one arrived strategy ad means something can be shown;
        // otherwise the run fails.
        if (!bidResults.isEmpty() || !bidWaterfall.isEmpty()) {
            reportPending = true;
            // The callback results are kept for the bid exposure report sent on close.
            loadedAds.addAll(callbackResults);
            if (!bidResults.isEmpty()) {
                // 排序，取到第一个广告
                Collections.sort(bidResults);
                // 筛选出价格高于当前返回的最高结果的广告
                List<AdInfo2> infoList = filterBidWaterfall(bidResults.get(0).getPrice());
                // infoList only decides the branch. Example: bids [800, 500] and a strategy ad at
                // 600 give no higher ad, so the 800 bid is called with (true, 800, 500); a
                // strategy ad at 900 leads to loadNext instead.
                if (infoList.isEmpty()) { // 没有更高价的广告可以加载
                    // Every entry in bidResults has an action, so this loop calls index 0 and
                    // returns at once.
                    for (int i = 0; i < bidResults.size(); i++) { // 调用最高的广告
                        if (bidResults.get(i).getAction() != null) {
                            ((ReflectAction) bidResults.get(i).getAction()).call(i == 0, bidResults.get(0).getPrice(),
                                    bidResults.size() > 1 ? bidResults.get(1).getPrice() : 0);
                            return;
                        }
                    }
                } else {
                    adLoader.loadNext();
                }
            } else {
                // No bid with an action, but strategy ads arrived, so the strategy loader
                // continues.
                if (!bidWaterfall.isEmpty()) {
                    adLoader.loadNext();
                }
            }
        } else {
            //上报并回调失败
            AdReportApi.reportUnifyRequest(orderId, placementId, callbackResults, strategyAds, timeMarks, false);
            // Code 0 carries the collected failure messages of both legs.
            sendMessage(mainHandler, 5, new AdError2(requestId, 0, errorLog.toString()));
        }
    }

    /**
     * 筛选比当前价格更高的竞价广告
     */
    public final List<AdInfo2> filterBidWaterfall(int price) {
        // Prices must be strictly higher, so a tie goes to the bid; returns an empty list, never
        // null.
        List<AdInfo2> infoList = new ArrayList<>();
        if (bidWaterfall != null && bidWaterfall.size() > 0) {
            for (int i = 0; i < bidWaterfall.size(); i++) {
                AdInfo2 ad = bidWaterfall.get(i);
                if (ad.getPrice() > price) {
                    infoList.add(ad);
                }
            }
        }
        return infoList;
    }


    /**
     * 筛选比当前价格更高的全池广告
     */
    public final List<AdInfo2> filterStrategyAds(String requestId, int price) {
        // Same strict comparison over strategyAds using their server prices; returns an empty list
        // when strategyAds is null.
        List<AdInfo2> infoList = new ArrayList<>();
        if (strategyAds != null && strategyAds.size() > 0) {
            for (int i = 0; i < strategyAds.size(); i++) {
                AdInfo2 ad = strategyAds.get(i);
                if (ad.getPrice() > price) {
                    infoList.add(ad);
                }
            }
        }
        return infoList;
    }

    /**
     * 转换成适配器需要的类
     */
    public final List<AdInfo2> buildAdItems(String requestId, int runWay,
                              List items) {
        // Each item must be a StrategyArrDTO, or the cast throws; the channel identifier fills the
        // first two id slots, and the current orderId is copied in.
        List ads = new ArrayList();
        for (int i = 0, size = items.size(); i < size; i++) {
            SplashRequestResponse.StrategyArrDTO item = (SplashRequestResponse.StrategyArrDTO) items.get(i);
            AdInfo2 info =
                    new AdInfo2(requestId, item.getChannelIdentifier(),
                            item.getChannelIdentifier(), "", item.getSecretKey(),
                            item.getThirdAppId(), item.getThirdAdsId(), orderId,
                            5000L, item.getAppId(), item.getAdsId(), item.getThirdUnitId());
            // Example: a bid item gets -1 whatever adPrice it carries, while a strategy item
            // priced 300 keeps 300.
            if (runWay == RunWay.RUN_WAY_BIDDING.value) {//竞价设置为-1，全池使用服务器返回的价格
                info.setPrice(-1);
            } else {
                info.setPrice(item.getAdPrice());
            }
            info.setRunWay(runWay);
            // The request time is the build moment as a millisecond string.
            info.setRequestTime(String.valueOf(System.currentTimeMillis()));//请求时间
            ads.add(info);
        }
        return ads;
    }

    /**
     * 加载筛选出的全池广告
     */
    public final void loadAdList(List adInfos) {
        // Same builder setup as loadStrategyAds, but only for the given ads, which bidListener
        // uses to try strategy ads priced above the top bid.
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setRequestId(requestId);
        int identify;
        if (response.getRunWay() != RunWay.RUN_WAY_COVER.value) {
            identify = response.getStrategyIdentifier();
        } else {
            identify = RunWay.RUN_WAY_COVER.value;
        }
        builder.setStrategyIdentifier(identify);
        builder.setParallelNumber(response.getParallelNumber());
        builder.setFillingStrategy(response.getFillingStrategy());
        builder.setTimeOut(response.getGlobalTimeOut());
        AdLoaderManager.getInstance()
                .request(builder)
                .load(activity, container, adInfos, "splashAd",
                        strategyListener)
                .start();
    }

    private Activity getActivity() {
        return activity;
    }

    private ViewGroup getContainer() {
        return container;
    }

    private String getPlacementId() {
        return placementId;
    }

    private SplashRequestResponse getResponse() {
        return response;
    }

    /**
     * The setters return the value they store.
     */
    private SplashRequestResponse setResponse(SplashRequestResponse response) {
        this.response = response;
        return response;
    }

    private String getOrderId() {
        return orderId;
    }

    private String setOrderId(String orderId) {
        this.orderId = orderId;
        return orderId;
    }

    private String getRequestId() {
        return requestId;
    }

    private String setRequestId(String requestId) {
        this.requestId = requestId;
        return requestId;
    }

    private List<AdResult> getLoadedAds() {
        return loadedAds;
    }

    private FullScreenAdListener getStrategyListener() {
        return strategyListener;
    }

    private List<AdInfo2> getBidAds() {
        return bidAds;
    }

    private List<AdInfo2> getStrategyAds() {
        return strategyAds;
    }

    private List<AdResult> getMergedResults() {
        return mergedResults;
    }

    private List<AdResult> setMergedResults(List<AdResult> mergedResults) {
        this.mergedResults = mergedResults;
        return mergedResults;
    }

    private Map getTimeMarks() {
        return timeMarks;
    }

    /**
     * Not a plain query: delegates to showSortedResults, which may post onLoaded and call the bid
     * actions.
     */
    private boolean hasSortedResults() {
        return showSortedResults();
    }

    private boolean setReportPending(boolean reportPending) {
        this.reportPending = reportPending;
        return reportPending;
    }


    private boolean isReportPending() {
        return reportPending;
    }

    private boolean setAdShown(boolean adShown) {
        this.adShown = adShown;
        return adShown;
    }

    /**
     * Each post helper only forwards its code and object to the inherited sendMessage; the code,
     * not the helper's name, decides which listener method mainHandler calls.
     */
    private void postStrategyClose(Handler handler, int eventClose, Object adInfo) {
        sendMessage(handler, eventClose, adInfo);
    }

    private void postStrategyClick(Handler handler, int eventClick, Object adInfo) {
        sendMessage(handler, eventClick, adInfo);
    }

    private void postStrategyLoaded(Handler handler, int eventLoaded, Object adInfo) {
        sendMessage(handler, eventLoaded, adInfo);
    }

    private void postStrategyError(Handler handler, int eventError, Object adInfo) {
        sendMessage(handler, eventError, adInfo);
    }

    private void postStrategyTimeOut(Handler handler, int eventTimeOut, Object adInfo) {
        sendMessage(handler, eventTimeOut, adInfo);
    }

    private void postStrategyExposure(Handler handler, int eventExposure, Object adInfo) {
        sendMessage(handler, eventExposure, adInfo);
    }

    private void postGlobalClose(Handler handler, int eventClose, Object adInfo) {
        sendMessage(handler, eventClose, adInfo);
    }

    private void postGlobalClick(Handler handler, int eventClose, Object adInfo) {
        sendMessage(handler, eventClose, adInfo);
    }

    private void postGlobalLoaded(Handler handler, int eventLoaded, Object adInfo) {
        sendMessage(handler, eventLoaded, adInfo);
    }

    private void postGlobalExposure(Handler handler, int eventExposure, Object adInfo) {
        sendMessage(handler, eventExposure, adInfo);
    }

    private void postBidClick(Handler handler, int eventClick, Object adInfo) {
        sendMessage(handler, eventClick, adInfo);
    }

    private void postBidClose(Handler handler, int eventClose, Object adInfo) {
        sendMessage(handler, eventClose, adInfo);
    }

    private void postBidError(Handler handler, int eventError, Object adInfo) {
        sendMessage(handler, eventError, adInfo);
    }

    private void postBidExposure(Handler handler, int eventExposure, Object adInfo) {
        sendMessage(handler, eventExposure, adInfo);
    }

    private List<AdResult> getBidResults() {
        return bidResults;
    }

    private List<AdResult> getCallbackResults() {
        return callbackResults;
    }

    private List<AdInfo2> getBidWaterfall() {
        return bidWaterfall;
    }

    /**
     * Runs a full strategy load, including its error 110 when there are no strategy ads.
     */
    private void startStrategyLoad() {
        loadStrategyAds();
    }

    /**
     * The requestId argument is passed through unchanged; the result is an empty list when no
     * strategy ad beats the price.
     */
    private List<AdInfo2> selectStrategyAds(String requestId, int price) {
        return filterStrategyAds(requestId, price);
    }

    private void postResultExposure(Handler handler, int eventExposure, Object adInfo) {
        sendMessage(handler, eventExposure, adInfo);
    }

    private void postResultClick(Handler handler, int eventClick, Object adInfo) {
        sendMessage(handler, eventClick, adInfo);
    }

    /**
     * Clears only mergedResults and strategyAds.
     */
    private void resetResults() {
        clearResults();
    }

    private void postResultClose(Handler handler, int eventClose, Object adInfo) {
        sendMessage(handler, eventClose, adInfo);
    }
}
