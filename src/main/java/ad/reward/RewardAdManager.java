/*
 * Loads a rewarded ad for one slot: fetchRewardResponse asks a server for a configuration, and
 * processResponse turns its strategy and bid entries into AdInfo2 lists. A run-way value then
 * picks the path: a fixed-price waterfall run through this instance's AdLoaderManager, a bidding
 * round run through the AdSdk2 singleton, or both at once. Four BannerAdListener2 instances
 * receive the outcomes; they stamp trackingParams, send RewardReporter reports and reach the app's
 * AcRewardAdListener by posting message codes to mainHandler. In combined mode, cached fixed-price
 * ads go to pendingAds and bid results to resultList and biddingResults, and a background thread
 * waits on bidLatch before dispatchFinalResults picks a winner. State lives in public mutable
 * fields that loadRewardAd partly resets, and setConfig must come before loadRewardAd because
 * config is dereferenced without a null check.
 */
package ad.reward;

import base.AdError2;
import base.AdLoaderBase;
import base.RunWay;
import manager.AdLoaderManager;
import adapter.ReflectAction;
import app.ads.reward.RewardReporter;
import bidding.AdSdk2;
import model.AdInfo2;
import model.AdRequestBuilder;
import model.AdResult;
import listener.BannerAdListener2;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.Response.reward.Reward;
import com.belvovik.sdk.api.reward.AcRewardAdListener;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.core.HttpClient;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.httpapi.databean.reward.RewardRequestResponse;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Extends AdLoaderBase, which supplies the sendMessage, getUserId and getExtraInfo helpers used
 * below.
 */
public class RewardAdManager extends AdLoaderBase {

    /**
     * Static, so every instance shares it: set true once bidding-only mode accepts a real bid
     * price, and false when a load starts, when bids fall back to the waterfall, or when
     * strategyCallback sees onBannerClose.
     */
    public static boolean loading;

    public Activity activity;
    public ViewGroup container;

    /**
     * Runs the fixed-price waterfall; showIfReady and dispatchFinalResults also call its loadNext
     * to move to the next cached ad.
     */
    public AdLoaderManager loader;

    /**
     * Request id taken from the configuration callback and copied into every AdInfo2 and request
     * builder; it stays empty until processResponse runs.
     */
    public String requestId = "";
    public String orderId;
    public String placementId, slotId;
    public RewardRequestResponse response;

    /**
     * Fixed-price entries built from the response's strategy array; null until processResponse
     * finds a non-empty array, and null again after clearLists.
     */
    public List<AdInfo2> strategyAds;
    /**
     * Bid entries, all starting at price -1; set only by requestBidAds or requestAllAds, and
     * clearLists leaves them in place.
     */
    public List<AdInfo2> bidAds;

    public RewardAdManager() {
        loader = new AdLoaderManager();
    }

    /**
     * The enabled flag is sent with the configuration request. Negated, it tells applyBidWinner
     * whether the top bid is reported as won. It also stops the combined-mode timer from
     * dispatching and makes bidCallback defer bidder notices.
     */
    public PreloadState config;

    /**
     * Returns this so the call can be chained before loadRewardAd.
     */
    public RewardAdManager setConfig(PreloadState config) {
        this.config = config;
        return this;
    }

    public AcRewardAdListener listener;

    /**
     * Drops sortedResults and strategyAds so applyBidWinner cannot pick up an old bid winner;
     * bidAds and the combined-mode lists are kept.
     */
    public final void clearLists() {
        if (sortedResults != null) {
            sortedResults = null;
        }

        if (strategyAds != null) {
            strategyAds = null;
        }
    }

    /**
     * Entry point: stores the caller's activity, container, ids and listener, resets per-load
     * state and starts the configuration request; results reach the listener later through
     * mainHandler.
     */
    public void loadRewardAd(Activity activity, ViewGroup container, String placementId, String slotId, AcRewardAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.placementId = placementId;
        this.slotId = slotId;
        this.listener = listener;
        // Clearing response, failed and the lists keeps a previous load's winner or failure out of
        // this one.
        response = null;
        failed = false;
        clearLists();
        // Restarts the timestamp map for this load and stamps key 23 with the start time.
        if(trackingParams != null) {
            trackingParams.clear();
            trackingParams.put("23", System.currentTimeMillis());
        }
        loading = false;
        fetchRewardResponse();
    }

    /**
     * Synchronized on this instance. The server may answer with a parsed object or with raw
     * protobuf bytes, so both onSuccess overloads store the result in response before calling
     * processResponse, which reads that field. Network errors and timeouts go straight to
     * strategyCallback, which can still fall back to a priced bid winner.
     */
    public final synchronized void fetchRewardResponse() {
        RewardReporter.requestReward(activity, placementId, slotId, config.getEnabled(), new OnHttpListener<RewardRequestResponse>() {
            @Override
            public void onSuccess(String tag, RewardRequestResponse result, String jsonStr) {
                response = result;
                processResponse(tag, result, jsonStr, activity, null, strategyCallback);
            }

            @Override
            public void onError(String tag, int code, String message) {
                strategyCallback.onError(tag, code, message);
            }

            @Override
            public void onTimeOut(String tag, int code, String message) {
                strategyCallback.onTimeOut(tag, code, message);
            }

            @Override
            public void onSuccess(String tag, byte[] bytes, String jsonStr) {
                Reward.Data model = null;
                try {
                    // A parse failure is reported as code 145 through strategyCallback; when
                    // called from loadRewardAd, sortedResults is null, so applyBidWinner returns
                    // false and the code reaches listener.onError.
                    model = Reward.Data.parseFrom(bytes);
                    response = RewardRequestResponse.DataFormProtobufData(model);
                    HttpClient.debug("", response.toString());

                    processResponse(tag, response, jsonStr, activity, container, strategyCallback);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    strategyCallback.onError(tag, 145, e.getMessage());
                }
            }
        });
    }

    /**
     * Validates the configuration, records orderId and requestId, builds strategyAds and starts
     * the requests the run way selects. It reads the response field as well as adRequestData, so
     * response must already hold the same object; both callers assign it first.
     */
    public final void processResponse(
            final String adRequestId,
            final RewardRequestResponse adRequestData,
            String json,
            final Activity activity,
            final ViewGroup container,
            final BannerAdListener2 callback) {
        // A null body fails with code 107 and an empty configuration with code 110; in both cases
        // nothing is requested.
        if (adRequestData == null) {
            if (callback != null) {
                callback.onError(adRequestId, 107, "ad load error");
            }
            return;
        }

        orderId = adRequestData.getOrderId();
        requestId = adRequestId;
        //没有配置
        if ((adRequestData.getBidArr() == null || adRequestData.getBidArr().size() == 0)
                && (adRequestData.getStrategyArr() == null || adRequestData.getStrategyArr().size() == 0)) {
            if (callback != null) {
                callback.onError(adRequestId, 110, "strategy data empty");
            }
            return;
        }

        // Key 1 marks the moment a usable configuration arrived.
        trackingParams.put("1", System.currentTimeMillis());
        //策略广告组装
        if (response.getStrategyArr() != null && response.getStrategyArr().size() > 0) {
            // Strategy entries are tagged RUN_WAY_GLOBAL and keep their server price, so they can
            // later be compared with bid prices.
            strategyAds = buildAds(adRequestId, RunWay.RUN_WAY_GLOBAL.value, response.getStrategyArr());
        }

        // Recreated for every response; bidCallback and dispatchFinalResults append to it, and
        // fixedPriceCallback reports it once hasBidResults is set.
        allResults = new ArrayList<>();

        // RUN_WAY_ALL runs both sides in parallel when bid entries exist, and only the waterfall
        // when they don't; RUN_WAY_BIDDING runs bids first; any other value runs only the
        // waterfall. For example, runWay ALL with two bid entries and three strategy entries calls
        // requestAllAds.
        if (adRequestData.getRunWay() == RunWay.RUN_WAY_ALL.value) {
            if (response.getBidArr() != null && response.getBidArr().size() > 0) {
                requestAllAds();
            } else {
                requestStrategyAds();
            }
        } else if (adRequestData.getRunWay() == RunWay.RUN_WAY_BIDDING.value) {
            requestBidAds();
        } else {
            requestStrategyAds();
        }
    }

    /**
     * Runs the waterfall over a given subset, used when a bid's price is below some strategy
     * entries; builder settings match requestStrategyAds.
     */
    public final void requestStrategyList(List<AdInfo2> ads) {
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        adRequestBuilder.setRequestId(requestId);

        // In cover run way, the run way value itself is sent as the strategy identifier instead of
        // the server's strategyIdentifier.
        if (response.getRunWay() == RunWay.RUN_WAY_COVER.value)
            adRequestBuilder.setStrategyIdentifier(response.getRunWay());
        else
            adRequestBuilder.setStrategyIdentifier(response.getStrategyIdentifier());

        adRequestBuilder.setParallelNumber(response.getParallelNumber());
        adRequestBuilder.setFillingStrategy(response.getFillingStrategy());
        adRequestBuilder.setTimeOut(response.getGlobalTimeOut());

        // Outcomes come back through strategyCallback, as in a plain waterfall run.
        loader.request(adRequestBuilder).load(activity, container, ads, "rewardAd", strategyCallback).start();
    }

    /**
     * Runs the waterfall over all strategy entries with the global timeout. With no entries, it
     * reports code 110 through strategyCallback, which may still deliver a priced bid winner.
     */
    public final void requestStrategyAds() {
        if (response.getStrategyArr() == null || response.getStrategyArr().size() <= 0) {
            strategyCallback.onError(requestId, 110, "strategy data empty");
            return;
        }

        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        adRequestBuilder.setRequestId(requestId);

        if (response.getRunWay() == RunWay.RUN_WAY_COVER.value)
            adRequestBuilder.setStrategyIdentifier(response.getRunWay());
        else
            adRequestBuilder.setStrategyIdentifier(response.getStrategyIdentifier());

        adRequestBuilder.setParallelNumber(response.getParallelNumber());
        adRequestBuilder.setFillingStrategy(response.getFillingStrategy());
        adRequestBuilder.setTimeOut(response.getGlobalTimeOut());

        loader.request(adRequestBuilder).load(activity, container, strategyAds, "rewardAd", strategyCallback).start();
    }

    /**
     * Bidding-only mode: with no bid entries it falls back to the waterfall. Otherwise it builds
     * bidAds and runs them through the AdSdk2 singleton with the bid timeout, reporting to
     * bidCallback, whose onListLoaded decides whether the waterfall runs next.
     */
    public final void requestBidAds() {
        if (response.getBidArr() == null || response.getBidArr().size() <= 0) {
            requestStrategyAds();
            return;
        }

        bidAds = buildAds(requestId, RunWay.RUN_WAY_BIDDING.value, response.getBidArr());

        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        adRequestBuilder.setRequestId(requestId);

        // The cover run way is not checked here, so bids always carry the server's strategy
        // identifier.
        adRequestBuilder.setStrategyIdentifier(response.getStrategyIdentifier());

        adRequestBuilder.setParallelNumber(response.getParallelNumber());
        adRequestBuilder.setFillingStrategy(response.getFillingStrategy());
        adRequestBuilder.setTimeOut(response.getBidTimeOut());

        AdSdk2.getInstance().request(adRequestBuilder).load(activity, container, bidAds, "rewardAd", bidCallback).start();
    }

    /**
     * Combined mode: starts the waterfall and the bidding round together, then waits on a
     * background thread for both before dispatchFinalResults runs. processResponse calls it only
     * when the bid array is non-empty.
     */
    public final void requestAllAds() {
        // Fresh lists for each round; fixedPriceCallback, auctionCallback, dispatchFinalResults
        // and showIfReady all read them, so they must exist before either request starts.
        pendingAds = new ArrayList<>();
        biddingResults = new ArrayList<>();
        resultList = new ArrayList<>();
        // One count per side that is started: 2 when strategy entries exist, else 1. For example,
        // with three strategy entries the latch waits for the first cached fixed-price ad (or the
        // waterfall's failure) and for the bid list.
        bidLatch = new CountDownLatch(strategyAds != null && !strategyAds.isEmpty() ? 2 : 1);
        errorLog = new StringBuilder();

        bidAds = buildAds(requestId, RunWay.RUN_WAY_BIDDING.value, response.getBidArr());

        // Every entry is set to preload here, overriding the choice buildAds made from config and
        // the response.
        if(strategyAds != null && !strategyAds.isEmpty()) {
            for(AdInfo2 adInfo2 : strategyAds) {
                adInfo2.setPreload(true);
            }

            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            adRequestBuilder.setRequestId(requestId);
            if (response.getRunWay() == RunWay.RUN_WAY_COVER.value)
                adRequestBuilder.setStrategyIdentifier(response.getRunWay());
            else
                adRequestBuilder.setStrategyIdentifier(response.getStrategyIdentifier());
            adRequestBuilder.setParallelNumber(response.getParallelNumber());
            adRequestBuilder.setFillingStrategy(response.getFillingStrategy());
            adRequestBuilder.setTimeOut(response.getGlobalTimeOut());

            // Fixed-price outcomes go to fixedPriceCallback, which fills pendingAds.
            loader.request(adRequestBuilder).load(activity, container, strategyAds, "rewardAd", fixedPriceCallback).start();
        }

        if(!bidAds.isEmpty()) {
            for(AdInfo2 adInfo2 : bidAds) {
                adInfo2.setPreload(true);
            }

            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            adRequestBuilder.setRequestId(requestId);

            adRequestBuilder.setStrategyIdentifier(response.getStrategyIdentifier());
            adRequestBuilder.setParallelNumber(response.getParallelNumber());
            adRequestBuilder.setFillingStrategy(response.getFillingStrategy());
            adRequestBuilder.setTimeOut(response.getBidTimeOut());

            // Bid outcomes go to auctionCallback, which fills resultList and biddingResults.
            AdSdk2.getInstance().request(adRequestBuilder).load(activity, container, bidAds, "rewardAd", auctionCallback).start();
        }

        if((strategyAds == null || strategyAds.isEmpty()) && bidAds.isEmpty()) {
            return;
        }

        // A single-use HandlerThread hosts the wait so the calling thread is not blocked.
        HandlerThread h = new HandlerThread("激励并发策略");
        h.start();
        // The wait is the waterfall timeout plus three seconds; for example, a global timeout of
        // 5000 ms gives 8000 ms.
        int timeout = response.getGlobalTimeOut() + 3000;
        new Handler(h.getLooper()) {
            private void dispatchTimeout() {
                dispatchFinalResults();
            }

            @Override
            public void handleMessage(Message msg) {
                try {
                    // Returns when both sides have counted down or the timeout passes; either way,
                    // the code below runs.
                    bidLatch.await(timeout, TimeUnit.MILLISECONDS);

                    // With config enabled, nothing is dispatched here and the outcome is left to
                    // showIfReady, which calls dispatchFinalResults itself.
                    if(config.getEnabled()) {
                        return;
                    }

                    // dispatchFinalResults drives the listener and the loader, so it runs on the
                    // activity's UI thread.
                    activity.runOnUiThread(() -> dispatchTimeout());
                } catch (InterruptedException ignored) {
                }
            }
        }.sendEmptyMessage(1);
        // quitSafely still delivers the message already queued, so the wait runs once and the
        // thread then ends.
        h.quitSafely();
    }

    /**
     * Called by the app when it wants an ad ready to display. In combined mode with bid entries,
     * it runs dispatchFinalResults and returns true whatever that finds. Otherwise it first tries
     * the best-priced bid in sortedResults, reporting it as won, and only then asks the waterfall
     * loader for its next ad and returns the loader's answer.
     */
    public boolean showIfReady() {
        if(response != null && response.getRunWay() == RunWay.RUN_WAY_ALL.value) {
            if(bidAds != null && bidAds.size() > 0) {
                dispatchFinalResults();
                return true;
            }
        }

        if(!applyBidWinner(true)) {
            return loader.loadNext();
        }
        return true;
    }

    /**
     * Settles the combined round. It makes sure every bid has a result, and fails the load when
     * neither side produced anything. Otherwise it compares the best bid with the cached
     * fixed-price ads to decide whether a bidder is notified or the waterfall loader moves on.
     */
    public final void dispatchFinalResults() {
        // No bid list arrived, so every bid entry is recorded as a timeout with code 122, and the
        // report still lists all bidders.
        if(resultList.isEmpty()) {
            for(AdInfo2 bid : bidAds) {
                bid.recordEvent("1", System.currentTimeMillis());
                bid.recordEvent("6", System.currentTimeMillis());
                if(bid.errorMessage.isEmpty()) {
                    bid.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                }

                AdResult result = new AdResult();
                result.setAdInfo(bid);
                resultList.add(result);
            }
        }

        // No bid result has a notice action and nothing is cached from the waterfall: the round is
        // reported, and the load fails through message 9 with the collected error messages.
        if(biddingResults.isEmpty() && pendingAds.isEmpty()) {
            // 没并发就完事
            RewardReporter.reportUnify(orderId, slotId, resultList, strategyAds, trackingParams, false);
            sendMessage(mainHandler, 9, new AdError2(requestId, 0, errorLog.toString()));
            return;
        }

        // From here on, fixedPriceCallback also reports bid exposure, using allResults.
        hasBidResults = true;
        allResults.addAll(resultList);

        if(!biddingResults.isEmpty()) {
            // Sorted in AdResult's natural order; element 0 is then used as the best price.
            Collections.sort(biddingResults);
            // Cached fixed-price ads paying strictly more than the best bid; for example, a best
            // bid of 300 with cached ads at 250 and 400 yields only the 400 one.
            List<AdInfo2> filterList = filterPendingAds(biddingResults.get(0).getPrice());
            if(filterList == null || filterList.isEmpty()) {
                // No cached ad beats the bid, so only the first result with a notice action is
                // told. It wins if it is element 0, and gets the top price plus the second price,
                // or 0 when there is one bid.
                for (int i = 0; i < biddingResults.size(); i++) {
                    if (biddingResults.get(i).getAction() != null) {
                        // 竞价请求上报
                        // 流程：按分数向下遍历，找到实胜利的出价方进行逻辑
                        boolean isWin = i == 0;
                        ((ReflectAction) biddingResults.get(i).getAction())
                                .call(
                                        isWin,
                                        biddingResults.get(0).getPrice(),
                                        biddingResults.size() > 1 ? biddingResults.get(1).getPrice() : 0
                                );

                        break;
                    }
                }
            } else {
                // A cached fixed-price ad pays more, so the waterfall loader serves its next ad
                // and no bidder is notified.
                loader.loadNext();
            }
        } else if(!pendingAds.isEmpty()){
            // Only waterfall ads are cached, so the loader serves the next one.
            loader.loadNext();
        }
    }

    /**
     * Returns a new list of cached ads priced strictly above realPrice, in arrival order; it is
     * empty when none qualify.
     */
    public final List<AdInfo2> filterPendingAds(int realPrice) {
        List<AdInfo2> list = new ArrayList<>();

        if(!pendingAds.isEmpty()) {
            for(int i = 0; i < pendingAds.size(); i++) {
                AdInfo2 item = pendingAds.get(i);
                if(item.getPrice() > realPrice) {
                    list.add(item);
                }
            }
        }

        return list;
    }

    /**
     * Returns strategy entries priced strictly above price, in configuration order, or an empty
     * list when there are none; bidCallback uses it to rerun the waterfall only above the winning
     * bid.
     */
    public final List<AdInfo2> filterStrategyAdsAbove(String adRequestId, int price) {
        List<AdInfo2> ads = new ArrayList<>();
        if (strategyAds == null || strategyAds.size() <= 0)
            return ads;

        for (int i = 0; i < strategyAds.size(); i++) {
            AdInfo2 adInfo = strategyAds.get(i);
            if (adInfo.getPrice() > price) {
                ads.add(adInfo);
                String msg = "time:" + adInfo.getPrice();
            }
        }

        return ads;
    }

    /**
     * Turns each configuration entry into an AdInfo2 carrying this request's ids, orderId and
     * channel credentials. It must run after orderId is set and while response is non-null, since
     * both are read here.
     */
    public final List<AdInfo2> buildAds(String adRequestId, int runWay, List<RewardRequestResponse.StrategyArrDTO> list) {
        List<AdInfo2> ads = new ArrayList<>();

        AdInfo2 adInfo;
        RewardRequestResponse.StrategyArrDTO object;

        for (int j = 0, size = list.size(); j < size; j++) {
            object = list.get(j);

            adInfo = new AdInfo2(
                    adRequestId,
                    object.getChannelIdentifier(),
                    object.getChannelIdentifier(),
                    "",
                    object.getSecretKey(),
                    object.getThirdAppId(),
                    object.getThirdAdsId(),
                    orderId,
                    5000L,
                    object.getAppId(),
                    object.getAdsId(),
                    object.getThirdUnitId());
            // A disabled config forces preload off; otherwise the response's isPreload flag
            // decides, and only the value 1 turns it on.
            if (config != null && !config.getEnabled()) {
                adInfo.setPreload(false);
            } else {
                adInfo.setPreload(response.getIsPreload() == 1);
            }
            if (!TextUtils.isEmpty(getUserId())) {
                adInfo.setUserId(getUserId());
            }
            if (!TextUtils.isEmpty(getExtraInfo())) {
                adInfo.setExtra(getExtraInfo());
            }

            // Bid entries start at -1, so a bid that never receives a price stays below every real
            // price; bidCallback treats a top price of -1 or less as no bid.
            if (runWay == RunWay.RUN_WAY_BIDDING.value) {
                adInfo.setPrice(-1);
            } else {
                adInfo.setPrice(object.getAdPrice());
            }
            adInfo.setRunWay(runWay);
            // Creation time in milliseconds, stored as a string.
            adInfo.setRequestTime(String.valueOf(System.currentTimeMillis()));
            ads.add(adInfo);
        }

        return ads;
    }

    /**
     * Created with the Looper of the thread that constructs this manager, so listener calls run on
     * that thread.
     */
    public final Handler mainHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            AdInfo2 item;
            String show_busi_info;
            // Codes used: 9 error, 1 onLoaded, 2 onCached, 3 onShow, 4 onExpose, 5 onReward, 6
            // onClick, 7 onComplete, 8 onClose.
            switch (msg.what) {
                case 9:
                    AdError2 error = (AdError2) msg.obj;
                    // The user-facing text embeds the error code in brackets; the raw message is
                    // passed separately.
                    String laMsg = "获取广告失败,请稍后重新获取【" + error.getCode() + "】";
                    if(listener != null) {
                        listener.onError(error.getCode(), laMsg, error.getMessage());
                    }
                    break;
                case 1:
                    if(listener != null) {
                        listener.onLoaded();
                    }
                    break;
                case 2:
                    if(listener != null) {
                        listener.onCached();
                    }
                    break;
                case 3:
                    if(listener != null) {
                        listener.onShow();
                    }
                    break;
                case 4:
                    if(listener != null) {
                        listener.onExpose();
                    }
                    break;
                case 5:
                    item = (AdInfo2) msg.obj;
                    // The reward callback receives the ad's orderId.
                    show_busi_info = item.getOrderId();
                    if(listener != null) {
                        listener.onReward(show_busi_info);
                    }
                    break;
                case 6:
                    if(listener != null) {
                        listener.onClick();
                    }
                    break;
                case 7:
                    if(listener != null) {
                        listener.onComplete();
                    }
                    break;
                case 8:
                    if(listener != null) {
                        listener.onClose();
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets Handler.handleMessage run as well; for a plain Handler, that
            // does nothing.
            return false;
        }
    });

    // 策略请求上报
    public final BannerAdListener2 strategyCallback = new BannerAdListener2() {
        // Receives waterfall outcomes in every mode. Loader events are forwarded under these
        // codes: onBannerLoad 7, onBannerShow 6, onBannerClick 8, onBannerClose 1, onBannerDislike
        // 5, onBannerRefresh 4, onBannerExpose 3. Each failure path first tries applyBidWinner, so
        // a priced bid can still be served.
        @Override
        public void onBannerReady(AdInfo2 adInfo) {
        }

        @Override
        public void onBannerLoad(AdInfo2 adInfo) {
            sendMessage(mainHandler, 7, adInfo);
        }

        @Override
        public void onBannerShow(AdInfo2 adInfo) {
            // 广告上报
            RewardReporter.reportByType(4, placementId, new ReportData(adInfo));
            sendMessage(mainHandler, 6, adInfo);
        }

        @Override
        public void onBannerClick(AdInfo2 adInfo) {
            sendMessage(mainHandler, 8, adInfo);
        }

        @Override
        public void onBannerClose(AdInfo2 adInfo) {
            // A ready waterfall ad clears the shared loading flag and is announced through
            // onLoaded.
            loading = false;
            trackingParams.put("22", System.currentTimeMillis());
            sendMessage(mainHandler, 1, adInfo);
        }

        @Override
        public void onBannerDislike(AdInfo2 adInfo) {
            // 广告上报
            RewardReporter.reportByType(3, placementId, new ReportData(adInfo));

            sendMessage(mainHandler, 5, adInfo);
        }

        @Override
        public void onError(String adRequestId, int code, String message) {
            // 广告上报
            if (!TextUtils.isEmpty(orderId)) {
                // Report type 2 is sent only once a configuration with an orderId has been
                // received.
                RewardReporter.reportByType(2, placementId, new ReportData(orderId, code, message, slotId));
            }

            // With config disabled, the top bid is reported as won; with it enabled, every bidder
            // is told it lost, but the top bid is still announced through onLoaded. Only when no
            // positive bid exists does the load fail.
            if(!applyBidWinner(!config.getEnabled())) {
                AdError2 error = new AdError2(adRequestId, code, message);
                sendMessage(mainHandler, 9, error);
                if (!TextUtils.isEmpty(orderId)) {
                    // 竞价请求上报
                    trackingParams.put("6", System.currentTimeMillis());

                    RewardReporter.reportUnify(orderId, slotId, sortedResults, strategyAds, trackingParams, false);
                }
            }
        }

        @Override
        public void onTimeOut(String adRequestId, int code, String message) {
            // Same fallback as onError, without the type 2 report.
            if(!applyBidWinner(!config.getEnabled())) {
                AdError2 error = new AdError2(adRequestId, code, message);
                sendMessage(mainHandler, 9, error);
                if (!TextUtils.isEmpty(orderId)) {
                    // 竞价请求上报
                    trackingParams.put("6", System.currentTimeMillis());

                    RewardReporter.reportUnify(orderId, slotId, sortedResults, strategyAds, trackingParams, false);
                }
            }
        }

        @Override
        public void onBannerRefresh(AdInfo2 adInfo) {
            // Status 1 and key 2 mark this ad as shown and timed; the ad report, unify report and
            // onExpose always follow.
            adInfo.setStatus(1);
            trackingParams.put("2", System.currentTimeMillis());

            RewardReporter.reportByType(1, placementId, new ReportData(adInfo));
            // failed is set by bidCallback's error paths and reset by loadRewardAd; while set, bid
            // exposure is not reported.
            if(!failed) {
                RewardReporter.reportBidExposure(orderId, slotId, sortedResults, trackingParams, false);
            }

            RewardReporter.reportUnify(orderId, slotId, sortedResults, strategyAds, trackingParams, false);
            sendMessage(mainHandler, 4, adInfo);
        }

        @Override
        public void onBannerExpose(AdInfo2 adInfo) {
            sendMessage(mainHandler, 3, adInfo);
        }

        @Override
        public void onAdResult(String adRequestId, int code, String message, List<AdInfo2> results) {
            // A failed waterfall list also falls back to the bid winner first.
            if(applyBidWinner(!config.getEnabled())) {
                return;
            }
            AdError2 error = new AdError2(adRequestId, code, message);
            sendMessage(mainHandler, 9, error);
            if (!TextUtils.isEmpty(orderId)) {
                trackingParams.put("6", System.currentTimeMillis());

                RewardReporter.reportUnify(orderId, slotId, sortedResults, strategyAds, trackingParams, false);
            }
        }

        @Override
        public void onListLoaded(List<AdResult> adInfoList) {
        }
    };

    // 仅竞价模式的回调
    public final BannerAdListener2 bidCallback = new BannerAdListener2() {
        // Receives bid outcomes in bidding-only mode. onListLoaded is the decision point. It
        // completes sortedResults, then does one of four things: falls back to the waterfall,
        // reruns it only above the best bid, notifies bidders directly, or announces the winner
        // and leaves notices to applyBidWinner.
        @Override
        public void onBannerReady(AdInfo2 adInfo) {
        }

        @Override
        public void onBannerLoad(AdInfo2 adInfo) {
            sendMessage(mainHandler, 7, adInfo);
        }

        @Override
        public void onBannerShow(AdInfo2 adInfo) {
            // 广告上报
            RewardReporter.reportByType(4, placementId, new ReportData(adInfo));
            sendMessage(mainHandler, 6, adInfo);
        }

        @Override
        public void onBannerClick(AdInfo2 adInfo) {
            // Clearing the lists here stops applyBidWinner from picking this winner again.
            clearLists();
            sendMessage(mainHandler, 8, adInfo);
        }

        @Override
        public void onBannerClose(AdInfo2 adInfo) {
            // Only records the time; unlike strategyCallback, no onLoaded is sent.
            trackingParams.put("22", System.currentTimeMillis());
        }

        @Override
        public void onBannerDislike(AdInfo2 adInfo) {
            // 广告上报
            RewardReporter.reportByType(3, placementId, new ReportData(adInfo));
            sendMessage(mainHandler, 5, adInfo);
        }

        @Override
        public void onError(String adRequestId, int code, String message) {
            // Error paths report bid exposure and set failed, which suppresses the exposure report
            // in strategyCallback.onBannerRefresh; the waterfall is not started from here.
            RewardReporter.reportBidExposure(orderId, slotId, sortedResults, trackingParams, false);
            failed = true;
        }

        @Override
        public void onTimeOut(String adRequestId, int code, String message) {
            RewardReporter.reportBidExposure(orderId, slotId, sortedResults, trackingParams, false);
            failed = true;
        }

        @Override
        public void onBannerRefresh(AdInfo2 adInfo) {
            adInfo.setStatus(1);
            if(adInfo.getEvents() != null) {
                // Copies key 22 from the ad's own event times when it has them.
                trackingParams.put("22", adInfo.getEvents().get("22"));
            }
            trackingParams.put("2", System.currentTimeMillis());

            // Both reports pass true here, while the waterfall paths pass false.
            RewardReporter.reportBidExposure(orderId, slotId, sortedResults, trackingParams, true);
            RewardReporter.reportUnify(orderId, slotId, sortedResults, strategyAds, trackingParams, true);
            sendMessage(mainHandler, 4, adInfo);
        }

        @Override
        public void onBannerExpose(AdInfo2 adInfo) {
            sendMessage(mainHandler, 3, adInfo);
        }

        @Override
        public void onAdResult(String adRequestId, int code, String message, List<AdInfo2> results) {
            RewardReporter.reportBidExposure(orderId, slotId, sortedResults, trackingParams, false);
            failed = true;
        }

        @Override
        public void onListLoaded(List<AdResult> adInfoList) {
            if(adInfoList != null && adInfoList.size() > 0) {
                // Sorted so that element 0 holds the best price, as the later checks assume.
                Collections.sort(adInfoList);
                // When every bidder answered, the list is used as is; otherwise the missing
                // bidders are added as timeouts so the report covers all of them.
                if(adInfoList.size() == bidAds.size()) {
                    sortedResults = adInfoList;
                } else {
                    sortedResults = new ArrayList<>();
                    sortedResults.addAll(adInfoList);
                    // 把超时的补上去
                    List<AdInfo2> bidCopyList = new ArrayList<>();
                    bidCopyList.addAll(bidAds);
                    // Matches by ad id and removes the first matching bid; for example, bids A, B,
                    // C with results for A and C leave B to be added with code 122.
                    for(AdResult res : adInfoList) {
                        for(AdInfo2 item : bidAds) {
                            if(res.getAdInfo().getAdId().equals(item.getAdId())) {
                                bidCopyList.remove(item);
                                break;
                            }
                        }
                    }

                    for(AdInfo2 bid : bidCopyList) {
                        bid.recordEvent("1", System.currentTimeMillis());
                        bid.recordEvent("6", System.currentTimeMillis());
                        if(bid.errorMessage.isEmpty()) {
                            bid.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                        }

                        AdResult result = new AdResult();
                        result.setAdInfo(bid);
                        sortedResults.add(result);
                    }
                }

                String msg = "time:" + adInfoList.get(0).getPrice();
                // A top price of -1 or less means no bidder priced, so the whole waterfall runs.
                if(adInfoList.get(0).getPrice() <= -1) {
                    requestStrategyAds();
                    loading = false;
                } else {
                    // A real price: set the shared loading flag, keep the results for later
                    // exposure reports and look for strategy entries that pay more.
                    loading = true;
                    hasBidResults = true;
                    allResults.addAll(sortedResults);
                    List<AdInfo2> higherAds = filterStrategyAdsAbove(requestId, adInfoList.get(0).getPrice());
                    // Some fixed-price entries beat the bid, so only those run; if they all fail,
                    // strategyCallback falls back to this bid through applyBidWinner.
                    if(higherAds != null && higherAds.size() > 0) {
                        requestStrategyList(higherAds);
                    } else if(!config.getEnabled()) {
                        // Config disabled: every result with a notice action is told at once,
                        // element 0 as winner, with the top and second prices.
                        boolean notified = false;
                        for(int i = 0; i < adInfoList.size(); i++) {
                            if(adInfoList.get(i).getAction() != null) {
                                ((ReflectAction) adInfoList.get(i).getAction()).call(
                                        i == 0,
                                        adInfoList.get(0).getPrice(),
                                        adInfoList.size() > 1 ? adInfoList.get(1).getPrice() : 0
                                );
                                notified = true;
                            }
                        }
                        // No bidder could be notified, so the round is reported, the lists are
                        // cleared and the load fails with code 107.
                        if(!notified) {
                            RewardReporter.reportBidExposure(orderId, slotId, sortedResults, trackingParams, false);
                            RewardReporter.reportUnify(orderId, slotId, sortedResults, strategyAds, trackingParams, false);
                            clearLists();
                            AdError2 error = new AdError2(requestId, 107, "");
                            sendMessage(mainHandler, 9, error);
                        }
                    } else {
                        // Config enabled: the best bid is announced through onLoaded, and bidders
                        // are notified later, when showIfReady calls applyBidWinner.
                        sendMessage(mainHandler, 1, adInfoList.get(0).getAdInfo());
                    }
                }
            } else {
                // Empty or null list: unless an earlier call already built sortedResults, every
                // bid is recorded as a timeout before the waterfall runs.
                if(sortedResults == null) {
                    sortedResults = new ArrayList<>();
                    for(AdInfo2 bid : bidAds) {
                        bid.recordEvent("1", System.currentTimeMillis());
                        bid.recordEvent("6", System.currentTimeMillis());
                        if(bid.errorMessage.isEmpty()) {
                            bid.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                        }

                        AdResult result = new AdResult();
                        result.setAdInfo(bid);
                        sortedResults.add(result);
                    }
                }
                requestStrategyAds();
            }
        }
    };

    /**
     * Serves the best bid if sortedResults holds one priced above 0: it announces it through
     * onLoaded and notifies each result that has an action. With isReportSuccess true, element 0
     * is told it won; with false, every bidder is told it lost. For example, sorted prices 500 and
     * 300 with reporting on give the first result (true, 500, 300) and the second (false, 500,
     * 300). Returns whether a winner was found.
     */
    public final boolean applyBidWinner(boolean isReportSuccess) {
        if(sortedResults != null && sortedResults.size() > 0 && sortedResults.get(0).getPrice() > 0) {
            sendMessage(mainHandler, 1, sortedResults.get(0).getAdInfo());

            for (int i = 0; i < sortedResults.size(); i++) {
                if (sortedResults.get(i).getAction() != null) {
                    // 竞价请求上报
                    if(isReportSuccess) {
                        ((ReflectAction) sortedResults.get(i).getAction()).call(
                                i == 0,
                                sortedResults.get(0).getPrice(),
                                sortedResults.size() > 1 ? sortedResults.get(1).getPrice() : 0
                        );
                    } else {
                        ((ReflectAction) sortedResults.get(i).getAction()).call(
                                false,
                                sortedResults.get(0).getPrice(),
                                sortedResults.size() > 1 ? sortedResults.get(1).getPrice() : 0
                        );
                    }
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Bid results of the bidding-only mode, best first after onListLoaded and padded with
     * timed-out bids; applyBidWinner and the reports read it.
     */
    public List<AdResult> sortedResults;

    /**
     * Set when a bidding-only round errors or times out; while set, later waterfall impressions
     * skip the bid exposure report.
     */
    public boolean failed = false;
    /**
     * Combined-mode latch sized by requestAllAds; the callbacks count it down as each side
     * settles.
     */
    public CountDownLatch bidLatch;
    // 竞价等待过程中的固价结果
    public List<AdInfo2> pendingAds;
    // 竞价结果
    public List<AdResult> biddingResults;
    // 本次竞价结果
    public List<AdResult> resultList;
    /**
     * Results collected across the round for bid exposure reports; created in processResponse.
     */
    public List<AdResult> allResults;
    /**
     * Comma-separated failure messages from both sides of the combined round, sent with the final
     * error.
     */
    public StringBuilder errorLog;

    /**
     * Receives fixed-price outcomes in combined mode. Each cached ad joins pendingAds and is
     * announced with onLoaded. The first cached ad counts bidLatch down, and so does a timeout or
     * total failure while none is cached. Events are forwarded under the same codes as the other
     * callbacks.
     */
    public final BannerAdListener2 fixedPriceCallback = new BannerAdListener2() {
        @Override
        public void onBannerReady(AdInfo2 adInfo) {

        }

        @Override
        public void onBannerLoad(AdInfo2 adInfo) {
            sendMessage(mainHandler, 7, adInfo);

        }

        @Override
        public void onBannerShow(AdInfo2 adInfo) {
            RewardReporter.reportByType(4, placementId, new ReportData(adInfo));

            sendMessage(mainHandler, 6, adInfo);
        }

        @Override
        public void onBannerClick(AdInfo2 adInfo) {
            clearLists();
            sendMessage(mainHandler, 8, adInfo);
        }

        @Override
        public void onBannerClose(AdInfo2 adInfo) {
            // Only the first cached ad releases the latch; later ones just join pendingAds for
            // filterPendingAds.
            if(pendingAds.isEmpty()) {
                pendingAds.add(adInfo);
                bidLatch.countDown();
            } else {
                pendingAds.add(adInfo);
            }

            trackingParams.put("22", System.currentTimeMillis());

            sendMessage(mainHandler, 1, adInfo);
        }

        @Override
        public void onBannerDislike(AdInfo2 adInfo) {
            RewardReporter.reportByType(3, placementId, new ReportData(adInfo));
            sendMessage(mainHandler, 5, adInfo);
        }

        @Override
        public void onError(String adRequestId, int code, String message) {
            String msg = "固价 ERROR" + message;
            // A single channel error does not count down, since the waterfall may still succeed on
            // another entry.
            trackingParams.put("6", System.currentTimeMillis());
            errorLog.append(message + ",");
        }

        @Override
        public void onTimeOut(String adRequestId, int code, String message) {
            // A timeout with nothing cached settles the fixed-price side.
            if(pendingAds.isEmpty()) {
                bidLatch.countDown();
            }

            if (!TextUtils.isEmpty(orderId)) {
            }

            trackingParams.put("6", System.currentTimeMillis());
            errorLog.append(message + ",");
        }

        @Override
        public void onBannerRefresh(AdInfo2 adInfo) {
            adInfo.setStatus(1);
            if(adInfo.getEvents() != null) {
                trackingParams.put("22", adInfo.getEvents().get("22"));
            }
            trackingParams.put("2", System.currentTimeMillis());

            // Once bidding has produced results, they are reported as exposure too.
            if(hasBidResults) {
                RewardReporter.reportBidExposure(orderId, slotId, allResults, trackingParams, false);
            }

            RewardReporter.reportByType(1, placementId, new ReportData(adInfo));
            // Reported under the shown ad's own orderId together with this round's bid results.
            RewardReporter.reportUnify(adInfo.getOrderId(), slotId, resultList, strategyAds, trackingParams, false);
            sendMessage(mainHandler, 4, adInfo);
        }

        @Override
        public void onBannerExpose(AdInfo2 adInfo) {
            sendMessage(mainHandler, 3, adInfo);
        }

        @Override
        public void onAdResult(String adRequestId, int code, String message, List<AdInfo2> results) {
            String msg = "固价 全Error " + results.size();
            // Every fixed-price entry failed; the side is settled if nothing was cached.
            if(pendingAds.isEmpty()) {
                bidLatch.countDown();
            }

            trackingParams.put("6", System.currentTimeMillis());
            errorLog.append(message + ",");
        }

        @Override
        public void onListLoaded(List<AdResult> adInfoList) {

        }
    };

    /**
     * Set once bid results have been merged into allResults, in either mode.
     */
    public boolean hasBidResults = false;
    /**
     * Timestamps for the current load, keyed by short numeric strings and sent with every unify
     * and exposure report.
     */
    public Map<String, Object> trackingParams = new HashMap<>();
    /**
     * Receives bid outcomes in combined mode. Only the first list it gets is used: it fills
     * resultList with every bidder, copies those with a notice action into biddingResults and
     * counts bidLatch down. A timeout or total failure before any list arrives also counts down.
     */
    public final BannerAdListener2 auctionCallback = new BannerAdListener2() {
        @Override
        public void onBannerReady(AdInfo2 adInfo) {

        }

        @Override
        public void onBannerLoad(AdInfo2 adInfo) {
            sendMessage(mainHandler, 7, adInfo);
        }

        @Override
        public void onBannerShow(AdInfo2 adInfo) {
            // 广告上报
            RewardReporter.reportByType(4, placementId, new ReportData(adInfo));

            sendMessage(mainHandler, 6, adInfo);
        }

        @Override
        public void onBannerClick(AdInfo2 adInfo) {
            // Clearing the lists stops a later applyBidWinner from picking up a stale winner.
            clearLists();
            sendMessage(mainHandler, 8, adInfo);
        }

        @Override
        public void onBannerClose(AdInfo2 adInfo) {
            trackingParams.put("22", System.currentTimeMillis());
        }

        @Override
        public void onBannerDislike(AdInfo2 adInfo) {
            // 广告上报
            RewardReporter.reportByType(3, placementId, new ReportData(adInfo));
            sendMessage(mainHandler, 5, adInfo);
        }

        @Override
        public void onError(String adRequestId, int code, String message) {
            String msg = "竞价 Error =" + message;

            trackingParams.put("6", System.currentTimeMillis());

            errorLog.append(message + ",");
        }

        @Override
        public void onTimeOut(String adRequestId, int code, String message) {
            // Settles the bid side only if no list has been received yet.
            if(resultList.isEmpty()) {
                bidLatch.countDown();
            }

            trackingParams.put("6", System.currentTimeMillis());

            errorLog.append(message + ",");
        }

        @Override
        public void onBannerRefresh(AdInfo2 adInfo) {
            adInfo.setStatus(1);
            if(adInfo.getEvents() != null) {
                trackingParams.put("22", adInfo.getEvents().get("22"));
            }
            trackingParams.put("2", System.currentTimeMillis());

            // 竞价请求上报
            RewardReporter.reportBidExposure(adInfo.getOrderId(), slotId, resultList, trackingParams, true);
            RewardReporter.reportUnify(adInfo.getOrderId(), slotId, resultList, strategyAds, trackingParams, true);
            sendMessage(mainHandler, 4, adInfo);
        }

        @Override
        public void onBannerExpose(AdInfo2 adInfo) {
            sendMessage(mainHandler, 3, adInfo);
        }

        @Override
        public void onAdResult(String adRequestId, int code, String message, List<AdInfo2> results) {
            String msg = "竞价 全Error=" + results.size();
            if(resultList.isEmpty()) {
                bidLatch.countDown();
            }

            trackingParams.put("6", System.currentTimeMillis());
            errorLog.append(message + ",");
        }

        @Override
        public void onListLoaded(List<AdResult> adInfoList) {
            String msg = "竞价 返回Bidding =" + adInfoList.size() + "，竞价原有" + bidAds.size();
            // Any later list is ignored once resultList holds a result.
            if (resultList.isEmpty()) {
                if(!adInfoList.isEmpty()) {
                    Collections.sort(adInfoList);
                    // All bidders answered; the results with an action are the ones
                    // dispatchFinalResults may notify.
                    if(adInfoList.size() == bidAds.size()) {
                        resultList.addAll(adInfoList);
                        for(int i = 0; i < resultList.size(); i++) {
                            if(resultList.get(i).getAction() != null) {
                                biddingResults.add(resultList.get(i));
                            }
                        }
                    } else {
                        // Some bidders are missing; they are matched by ad id and padded as
                        // timeouts, so bids A, B, C with a result for B only add A and C with code
                        // 122.
                        resultList.addAll(adInfoList);
                        // 把超时的补上去
                        List<AdInfo2> bidCopyList = new ArrayList<>();
                        bidCopyList.addAll(bidAds);
                        // biddingResults is filled from the returned results only, before any
                        // padding is added.
                        for(AdResult res : resultList) {
                            if(res.getAction() != null) {
                                biddingResults.add(res);
                            }

                            for(AdInfo2 item : bidAds) {
                                if(res.getAdInfo().getAdId().equals(item.getAdId())) {
                                    bidCopyList.remove(item);
                                    break;
                                }
                            }
                        }

                        for(AdInfo2 bid : bidCopyList) {
                            bid.recordEvent("1", System.currentTimeMillis());
                            bid.recordEvent("6", System.currentTimeMillis());
                            if(bid.errorMessage.isEmpty()) {
                                bid.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                            }

                            AdResult result = new AdResult();
                            result.setAdInfo(bid);
                            resultList.add(result);
                        }
                    }
                } else {
                    // 竞价都失败了
                    for(AdInfo2 bid : bidAds) {
                        // No bidder returned anything, so all are recorded as timeouts and
                        // biddingResults stays empty.
                        bid.recordEvent("1", System.currentTimeMillis());
                        bid.recordEvent("6", System.currentTimeMillis());
                        if(bid.errorMessage.isEmpty()) {
                            bid.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
                        }

                        AdResult result = new AdResult();
                        result.setAdInfo(bid);
                        resultList.add(result);
                    }
                }

                // Settles the bid side whatever the list held.
                bidLatch.countDown();
            }
        }
    };

}
