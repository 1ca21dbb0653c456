/*
 * Loads a rewarded ad in two stages and relays its lifecycle to an AcRewardAdListener through a
 * Handler. load resets per-request state and asks RewardReporter for a reward configuration.
 * dispatchResponse turns the reply into AdInfo2 lists and, depending on its run way, starts a
 * bidding round through AdChannelHelper or a waterfall through AdLoaderManager. Bidding results
 * land in sortedAds and decide whether a filtered waterfall runs, and waterfall failures fall back
 * to those bids through tryShowCachedAds before an error is posted. Both callbacks share orderId,
 * timings, sortedAds, strategyAds and fallbackUsed, and withPreloadState must be called before
 * load because the request reads preloadState without a null check.
 */
package ad.reward;

import base.AdLoaderBase;
import base.AdError2;
import base.RunWay;

import bidding.AdChannelHelper;
import manager.AdLoaderManager;
import model.AdInfo2;
import model.AdRequestBuilder;
import model.AdResult;

import adapter.ReflectAction;
import app.ads.reward.RewardReporter;
import listener.BannerAdListener2;

import android.app.Activity;
import android.os.Handler;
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

public class RewardAdLoader extends AdLoaderBase {
    /**
     * Message codes consumed by handler; each selects one listener method, and only ON_REWARD and
     * ERROR also read msg.obj.
     */
    private static final int ON_LOADED = 1;
    private static final int ON_CACHED = 2;
    private static final int ON_SHOWED = 3;
    private static final int ON_EXPOSE = 4;
    private static final int ON_REWARD = 5;
    private static final int ON_CLICK = 6;
    private static final int ON_COMPLETE = 7;
    private static final int ON_CLOSED = 8;
    private static final int ERROR = 9;

    public Activity activity;
    public ViewGroup container;
    public AcRewardAdListener listener;
    public RewardRequestResponse response;
    public PreloadState preloadState;
    /**
     * Starts empty and is overwritten with the channel string in dispatchResponse; it then tags
     * every request builder and several posted errors.
     */
    public String requestId = "";
    public String unitId;
    public String placementId;
    public String orderId;
    /**
     * Bid results, sorted by AdResult's own ordering in biddingCallback.onListLoaded; index 0
     * supplies the wait time that drives every later decision. Null before bidding answers and
     * after clearAds.
     */
    public List<AdResult> sortedAds;
    /**
     * Waterfall candidates built from the strategy array as AdInfo2 objects; filterStrategyAds and
     * requestWaterfall read from it.
     */
    public List strategyAds;
    /**
     * Set once the bidding callback has sent its bid-exposure report on completion or failure, so
     * waterfallCallback.onBannerRefresh does not send it again; reset by each load.
     */
    public boolean fallbackUsed = false;
    /**
     * Millisecond timestamps under string keys, cleared on each load and handed whole to the
     * reporters.
     */
    public Map timings = new HashMap();
    /**
     * Static, so one flag is shared by every loader instance rather than kept per object.
     */
    public static boolean fetching = false;
    /**
     * One manager is reused; each waterfall gets a fresh request from create.
     */
    public AdLoaderManager loaderManager = new AdLoaderManager();

    /**
     * A Handler built with only a callback binds to the Looper of the constructing thread, so the
     * loader must be created on a thread with a Looper and all listener calls run there. Each
     * branch checks listener because load may store null.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ON_LOADED:
                    if (listener != null) {
                      listener.onLoaded();
                    }
                    break;
                case ON_CACHED:
                    if (listener != null) {
                      listener.onCached();
                    }
                    break;
                case ON_SHOWED:
                    if (listener != null) {
                      listener.onShow();
                    }
                    break;
                case ON_EXPOSE:
                    if (listener != null) {
                      listener.onExpose();
                    }
                    break;
                case ON_REWARD:
                    // Requires msg.obj to be an AdInfo2; a null object would throw before the
                    // listener check is reached.
                    AdInfo2 rewardAdResult = (AdInfo2) msg.obj;
                    String rewardData = rewardAdResult.getRewardData();
                    if (listener != null) {
                      listener.onReward(rewardData);
                    }
                    break;
                case ON_CLICK:
                    if (listener != null) {
                      listener.onClick();
                    }
                    break;
                case ON_COMPLETE:
                    if (listener != null) {
                      listener.onComplete();
                    }
                    break;
                case ON_CLOSED:
                    if (listener != null) {
                      listener.onClose();
                    }
                    break;
                case ERROR:
                    AdError2 error = (AdError2) msg.obj;
                    // Only the reason is folded into the bracketed user-facing text; the code and
                    // detail reach the listener unchanged.
                    String errMsg = "获取广告失败,请稍后重新获取【" + error.getReason() + "】";
                    if (listener != null) {
                      listener.onError(error.getCode(), errMsg, error.getDetail());
                    }
                    break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which this
            // Handler does not override.
            return false;
        }
    });

    public final BannerAdListener2 waterfallCallback = new BannerAdListener2() {

        @Override
        public void onAdResult(String id, int code, String message, List data) {
            // isCache is the negation of the preload flag. With preload on, tryShowCachedAds
            // passes false to every receiver; with it off, only the top bid gets true.
            boolean isCache = true;
            if (preloadState.getEnabled()) {
                isCache = false;
            }
            // The failure reaches the listener as ERROR only when no usable bid is cached; once an
            // order exists, key "6" is stamped and the unified report is sent.
            boolean show = tryShowCachedAds(isCache);
            if (!show) {
                AdError2 error = new AdError2(id, code, message);
                sendMessage(handler, ERROR, error);
                if (!TextUtils.isEmpty(orderId)) {
                    timings.put("6", System.currentTimeMillis());
                    RewardReporter.reportUnify(orderId, placementId, sortedAds, strategyAds, timings, false);
                }
            }
        }

        @Override
        public void onBannerRefresh(AdInfo2 nextAd) {
            // The status is set to 1 before the ReportData is built from this ad.
            nextAd.setStatus(1);
            timings.put("2", System.currentTimeMillis());
            RewardReporter.reportByType(1, unitId, new ReportData(nextAd));
            // Skips the bid-exposure report when the bidding round has already sent it.
            if (!fallbackUsed) {
                RewardReporter.reportBidExposure(orderId, placementId, sortedAds, timings, false);
            }
            RewardReporter.reportUnify(orderId, placementId, sortedAds, strategyAds, timings, false);
            sendMessage(handler, ON_EXPOSE, nextAd);
        }

        @Override
        public void onBannerReady(AdInfo2 ad) {

        }

        @Override
        public void onBannerLoad(AdInfo2 nextAd) {
            sendMessage(handler, ON_COMPLETE, nextAd);
        }

        @Override
        public void onListLoaded(List adInfos) {

        }

        @Override
        public void onBannerShow(AdInfo2 nextAd) {
            sendMessage(handler, ON_SHOWED, nextAd);
        }

        @Override
        public void onBannerExpose(AdInfo2 nextAd) {
            // Reports type 4 for this ad, then forwards it as ON_CLICK.
            RewardReporter.reportByType(4, unitId, new ReportData(nextAd));
            sendMessage(handler, ON_CLICK, nextAd);
        }

        @Override
        public void onBannerClick(AdInfo2 nextAd) {
            // Forwards the ad as ON_CLOSED.
            sendMessage(handler, ON_CLOSED, nextAd);
        }

        @Override
        public void onBannerDislike(AdInfo2 nextAd) {
            // Reports type 3, then forwards the ad as ON_REWARD, where the handler reads its
            // reward data.
            RewardReporter.reportByType(3, unitId, new ReportData(nextAd));
            sendMessage(handler, ON_REWARD, nextAd);
        }

        @Override
        public void onBannerClose(AdInfo2 nextAd) {
            // Clears the shared fetching flag, stamps key "22" and posts ON_LOADED.
            fetching = false;
            timings.put("22", System.currentTimeMillis());
            sendMessage(handler, ON_LOADED, nextAd);
        }

        @Override
        public void onError(String channel, int errorCode, String errorMsg) {
            // A failure before any response is dispatched has an empty orderId and sends no type-2
            // report. The fallback and error path that follows matches onAdResult.
            if (!TextUtils.isEmpty(orderId)) {
                RewardReporter.reportByType(2, unitId,
                        new ReportData(orderId, errorCode, errorMsg, placementId));
            }
            boolean isCache = true;
            if (preloadState.getEnabled()) {
                isCache = false;
            }
            boolean show = tryShowCachedAds(isCache);
            if (!show) {
                AdError2 error = new AdError2(channel, errorCode, errorMsg);
                sendMessage(handler, ERROR, error);
                if (!TextUtils.isEmpty(orderId)) {
                    timings.put("6", System.currentTimeMillis());
                    RewardReporter.reportUnify(orderId, placementId, sortedAds, strategyAds, timings, false);
                }
            }
        }

        @Override
        public void onTimeOut(String channel, int errorCode, String errorMsg) {
            // Same fallback as onError, but without the type-2 report.
            boolean isCache = true;
            if (preloadState.getEnabled()) {
                isCache = false;
            }
            boolean show = tryShowCachedAds(isCache);
            if (!show) {
                AdError2 error = new AdError2(channel, errorCode, errorMsg);
                sendMessage(handler, ERROR, error);
                if (!TextUtils.isEmpty(orderId)) {
                    timings.put("6", System.currentTimeMillis());
                    RewardReporter.reportUnify(orderId, placementId, sortedAds, strategyAds, timings, false);
                }
            }
        }
    };


    public RewardAdLoader() {
    }

    /**
     * Fluent setter. It must run before load, because fetchRewardData reads the flag directly,
     * while buildAds tolerates a null state.
     */
    public RewardAdLoader withPreloadState(PreloadState preloadState) {
        this.preloadState = preloadState;
        return this;
    }

    /**
     * Resets response, fallbackUsed, both ad lists and timings before fetching, so an earlier load
     * on the same instance cannot leak bids into fallbacks or reports.
     */
    public void load(Activity activity, ViewGroup container, String unitId, String placementId,
                     AcRewardAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.unitId = unitId;
        this.placementId = placementId;
        this.listener = listener;
        this.response = null;
        fallbackUsed = false;
        clearAds();
        if (timings != null) {
            timings.clear();
            // 23.load开始时的开始时间
            timings.put("23", System.currentTimeMillis());
        }
        fetching = false;
        fetchRewardData();
    }

    /**
     * Synchronized on the loader. The preload flag travels with the request, and success arrives
     * either as a parsed response or as protobuf bytes.
     */
    public final synchronized void fetchRewardData() {
        RewardReporter.requestReward(this.activity, unitId,  placementId,preloadState.getEnabled(), new OnHttpListener<RewardRequestResponse>() {
            @Override
            public void onSuccess(String channel, RewardRequestResponse response, String requestId) {
                // Stored before dispatching because dispatchResponse reads this.response for the
                // strategy array.
                RewardAdLoader.this.response = response;
                dispatchResponse(channel, response, requestId,
                        activity, null, waterfallCallback);
            }

            @Override
            public void onError(String channel, int errorCode, String errorMsg) {
                waterfallCallback.onError(channel, errorCode, errorMsg);
            }

            @Override
            public void onTimeOut(String channel, int errorCode, String errorMsg) {
                waterfallCallback.onTimeOut(channel, errorCode, errorMsg);
            }

            @Override
            public void onSuccess(String channel, byte[] bytes, String requestId) {
                try {
                    // A parse failure becomes error 145 on the waterfall callback, which takes the
                    // same fallback-then-ERROR route as a network error.
                    Reward.Data data = Reward.Data.parseFrom(bytes);
                    // Assigns the loader's response before dispatching, as the parsed-object path
                    // does.
                    response = RewardRequestResponse.DataFormProtobufData(data);
                    HttpClient.debug("",response.toString());
                    dispatchResponse(channel, response, requestId,
                            activity, container, waterfallCallback);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    waterfallCallback.onError(channel, 145, e.getMessage());
                }
            }
        });
    }

    public final void dispatchResponse(String channel, RewardRequestResponse response, String requestId,
                                               Activity activity, ViewGroup container, BannerAdListener2 callback) {
        // A null response ends the request with error 107 and builds no ads.
        if (response == null) {
            if (callback != null) {
                callback.onError(channel, 107, "ad load error");
            }
            return;
        }
        // orderId must be set before buildAds, because every AdInfo2 is constructed with it.
        orderId = response.getOrderId();
        // The channel string, not the requestId argument, becomes this.requestId.
        this.requestId = channel;
        // Fails with 110 only when both arrays are null or empty; either one being non-empty is
        // enough to continue.
        if ((response.getBidArr() == null || response.getBidArr().size() == 0) &&
                (response.getStrategyArr() == null || response.getStrategyArr().size() == 0)) {
            if (callback != null) {
                callback.onError(channel, 110, "strategy data empty");
            }
            return;
        }
        // Key "1" is stamped only for a response that has something to load.
        timings.put("1", System.currentTimeMillis());
        // strategyAds is built with the global run way before branching, so a bidding round can
        // later filter it by wait time.
        if (this.response.getStrategyArr() != null && this.response.getStrategyArr().size() > 0) {
            strategyAds = buildAds(channel, RunWay.RUN_WAY_GLOBAL.value, this.response.getStrategyArr());
        }
        if (response.getRunWay() == RunWay.RUN_WAY_BIDDING.value) {
            requestBidding();
        } else {
            requestWaterfall();
        }
    }

    public final void requestBidding() {
        // With no bid entries, bidding is skipped and the waterfall runs directly.
        if (response.getBidArr() == null || response.getBidArr().size() <= 0) {
            requestWaterfall();
            return;
        }
        // Bid ads get price -1 from buildAds.
        List<AdInfo2> ads = buildAds(requestId, RunWay.RUN_WAY_BIDDING.value, response.getBidArr());
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setRequestId(requestId);
        builder.setStrategyId(response.getStrategyIdentifier());
        builder.setParallelNumber(response.getParallelNumber());
        builder.setMode(0);
        // Bidding uses the bid timeout, while the waterfall uses the global timeout.
        builder.setTimeOut(response.getBidTimeOut());

        AdChannelHelper
                .getInstance()
                .prepare(builder)
                .request(activity, container, ads, "rewardAd", biddingCallback)
                .start();
    }

    public final BannerAdListener2 biddingCallback = new BannerAdListener2() {
        @Override
        public void onAdResult(String id, int code, String message, List data) {
            // Ending the round does not start a waterfall here; it only reports and sets
            // fallbackUsed. onListLoaded makes the load decisions.
            RewardReporter.reportBidExposure(orderId, placementId, sortedAds, timings, false);
            fallbackUsed = true;
        }

        @Override
        public void onBannerReady(AdInfo2 ad) {

        }

        @Override
        public void onBannerLoad(AdInfo2 ad) {
            sendMessage(handler, ON_COMPLETE, ad);
        }

        @Override
        public void onListLoaded(List adResults) {
            if (adResults != null && adResults.size() > 0) {
                // Sorts the received list in place using AdResult's natural ordering and keeps
                // that same list as sortedAds.
                Collections.sort(adResults);
                sortedAds = adResults;
                new StringBuilder().append("time:").append(((AdResult) adResults.get(0)).getWaitTime());
                // A top wait time of zero or less means the bid gives no usable result, so the
                // full strategy list goes through the waterfall.
                if (((AdResult) adResults.get(0)).getWaitTime() <= 0) {
                    requestWaterfall();
                    fetching = false;
                } else {
                    fetching = true;
                    // Keeps only strategy ads whose wait time is strictly greater than the top
                    // bid's. For example, with a top wait time of 300 and strategy wait times 500,
                    // 300 and 100, only the 500 ad is requested.
                    List ads = filterStrategyAds(requestId, ((AdResult) adResults.get(0)).getWaitTime());
                    if (ads != null && ads.size() > 0) {
                        requestAds(ads);
                    } else {
                        // No strategy ad beats the top bid. With preload on, the top payload is
                        // announced as loaded at once; otherwise the bid receivers are notified
                        // instead.
                        if (preloadState.getEnabled()) {
                            sendMessage(handler, ON_LOADED, ((AdResult) adResults.get(0)).payload);
                        } else {
                            boolean hasReceiver = false;
                            for (int i = 0; i < adResults.size(); i++) {
                                AdResult adResult = (AdResult) adResults.get(i);
                                if (adResult.getReceiver() != null) {
                                    hasReceiver = true;
                                    ReflectAction action = (ReflectAction) adResult.getReceiver();
                                    // Example: with results waiting 300 and 200, receiver 0 gets
                                    // (true, 300, 200) and receiver 1 gets (false, 300, 200). A
                                    // single result passes 0 as the last value.
                                    action.call(i == 0, ((AdResult) adResults.get(0)).getWaitTime(),
                                            adResults.size() > 1 ? ((AdResult) adResults.get(1)).getWaitTime() : 0);
                                }
                            }
                            // When no result carries a receiver, both reports are sent, the lists
                            // are cleared and ERROR 107 is posted with an empty reason.
                            if (!hasReceiver) {
                                RewardReporter.reportBidExposure(orderId, placementId, sortedAds, timings, false);
                                RewardReporter.reportUnify(orderId, placementId, sortedAds, strategyAds, timings, false);
                                clearAds();
                                AdError2 error = new AdError2(requestId, 107, "");
                                sendMessage(handler, ERROR, error);
                            }
                        }
                    }
                }
            } else {
                // A null or empty bid list falls back to the full waterfall.
                requestWaterfall();
            }
        }

        @Override
        public void onBannerRefresh(AdInfo2 nextAd) {
            nextAd.setStatus(1);
            // Any exception while copying key "22" from the ad's extras is swallowed, so the
            // exposure is still stamped and reported.
            try {
                if (nextAd.extra != null) {
                    timings.put("22", nextAd.getExtras().get("22"));
                }
            } catch (Exception e) {
            }
            timings.put("2", System.currentTimeMillis());
            // Both reports pass true here, where the waterfall's exposure path passes false.
            RewardReporter.reportBidExposure(orderId, placementId, sortedAds, timings, true);
            if (!TextUtils.isEmpty(orderId)) {
                RewardReporter.reportUnify(orderId, placementId, sortedAds, strategyAds, timings, true);
            }
            sendMessage(handler, ON_EXPOSE, nextAd);
        }

        @Override
        public void onBannerShow(AdInfo2 nextAd) {
            sendMessage(handler, ON_SHOWED, nextAd);
        }

        @Override
        public void onBannerExpose(AdInfo2 nextAd) {
            RewardReporter.reportByType(4, unitId, new ReportData(nextAd));
            sendMessage(handler, ON_CLICK, nextAd);
        }

        @Override
        public void onBannerDislike(AdInfo2 nextAd) {
            RewardReporter.reportByType(3, unitId, new ReportData(nextAd));
            sendMessage(handler, ON_REWARD, nextAd);
        }

        @Override
        public void onBannerClick(AdInfo2 nextAd) {
            // Clearing before ON_CLOSED leaves tryShowCachedAds nothing to return afterwards.
            clearAds();
            sendMessage(handler, ON_CLOSED, nextAd);
        }

        @Override
        public void onBannerClose(AdInfo2 nextAd) {
            timings.put("22", System.currentTimeMillis());
        }

        @Override
        public void onError(String channel, int errorCode, String errorMsg) {
            RewardReporter.reportBidExposure(orderId, placementId, sortedAds, timings, false);
            fallbackUsed = true;
        }

        @Override
        public void onTimeOut(String channel, int errorCode, String errorMsg) {
            RewardReporter.reportBidExposure(orderId, placementId, sortedAds, timings, false);
            fallbackUsed = true;
        }
    };

    /**
     * Assumes response is set by dispatchResponse. An empty strategy array becomes error 110 on
     * waterfallCallback, which may still fall back to cached bids.
     */
    public final void requestWaterfall() {
        if (response.getStrategyArr() != null && response.getStrategyArr().size() > 0) {
            AdRequestBuilder builder = new AdRequestBuilder();
            builder.setRequestId(requestId);
            // The cover run way replaces the strategy identifier with its own value.
            builder.setStrategyId(response.getRunWay() == RunWay.RUN_WAY_COVER.value ? RunWay.RUN_WAY_COVER.value
                    : response.getStrategyIdentifier());
            builder.setParallelNumber(response.getParallelNumber());
            builder.setMode(0);
            builder.setTimeOut(response.getGlobalTimeOut());
            loaderManager.create(builder)
                    .load(activity, container, strategyAds, "rewardAd", waterfallCallback)
                    .start();
        } else {
            waterfallCallback.onError(requestId, 110, "strategy data empty");
        }
    }

    /**
     * Builds the same request as requestWaterfall but loads only the given list, with no emptiness
     * check; its caller passes a non-empty filtered list.
     */
    public final void requestAds(List ads) {
        AdRequestBuilder builder = new AdRequestBuilder();
        builder.setRequestId(requestId);
        builder.setStrategyId(response.getRunWay() == RunWay.RUN_WAY_COVER.value ? RunWay.RUN_WAY_COVER.value
                : response.getStrategyIdentifier());
        builder.setParallelNumber(response.getParallelNumber());
        builder.setMode(0);
        builder.setTimeOut(response.getGlobalTimeOut());
        loaderManager.create(builder).load(activity, container, ads, "rewardAd",
                waterfallCallback).start();
    }

    /**
     * 已有竞价结果时回调加载成功，并通知各竞价结果
     */
    public final boolean tryShowCachedAds(boolean isCache) {
        // A cached result counts only when the top bid's wait time is positive; otherwise false is
        // returned and the caller posts ERROR.
        if (sortedAds != null && sortedAds.size() > 0 && sortedAds.get(0).getWaitTime() > 0) {
            // The two branches differ only in the first argument: false for every receiver here,
            // and true for index 0 only in the other branch.
            if (!isCache) {
                sendMessage(handler, ON_LOADED, sortedAds.get(0).getAd());
                for (int i = 0; i < sortedAds.size(); i++) {
                    AdResult adResult = sortedAds.get(i);
                    if (adResult.getReceiver() != null) {
                        ReflectAction action = (ReflectAction) adResult.getReceiver();
                        action.call(false, sortedAds.get(0).getWaitTime(),
                                sortedAds.size() > 1 ? sortedAds.get(1).getWaitTime() : 0);
                    }
                }
            } else {
                sendMessage(handler, ON_LOADED, sortedAds.get(0).getAd());
                for (int i = 0; i < sortedAds.size(); i++) {
                    AdResult adResult = sortedAds.get(i);
                    if (adResult.getReceiver() != null) {
                        ReflectAction action = (ReflectAction) adResult.getReceiver();
                        action.call(i == 0, sortedAds.get(0).getWaitTime(),
                                sortedAds.size() > 1 ? sortedAds.get(1).getWaitTime() : 0);
                    }
                }
            }
            // True means ON_LOADED was posted, so the caller must not also post an error.
            return true;
        }
        return false;
    }

    /**
     * 清除广告列表
     */
    public final void clearAds() {
        // After clearing, tryShowCachedAds returns false and bidding filters see no strategy ads.
        if (sortedAds != null) {
            sortedAds = null;
        }
        if (strategyAds != null) {
            strategyAds = null;
        }
    }


    /**
     * 返回等待时间大于 waitTime 的策略广告
     */
    public final List filterStrategyAds(String channelId, int waitTime) {
        // Always returns a new list, which is empty when strategyAds is null or empty.
        List adInfoList = new ArrayList();
        if (strategyAds != null && strategyAds.size() > 0) {
            for (int num = 0; num < strategyAds.size(); num++) {
                AdInfo2 adInfo=(AdInfo2) strategyAds.get(num);
                if (adInfo.getWaitTime()>waitTime){
                    adInfoList.add(adInfo);
                    new StringBuilder().append("time:").append(adInfo.getWaitTime());
                }
            }
        }
        return adInfoList;
    }

    /**
     * Every element is cast to StrategyArrDTO, so both the bid and the strategy arrays must hold
     * that type; orderId must already be set.
     */
    public final List<AdInfo2> buildAds(String channelId, int wayType, List data) {
        List<AdInfo2> result = new ArrayList<>();
        AdInfo2 ad;
        RewardRequestResponse.StrategyArrDTO obj;
        int size = data.size();

        for (int i = 0; i < size; i++) {
            obj = (RewardRequestResponse.StrategyArrDTO) data.get(i);
            ad = new AdInfo2(channelId, obj.getChannelIdentifier(), obj.getChannelIdentifier(),
                    "", obj.getSecretKey(), obj.getThirdAppId(), obj.getThirdAdsId(), orderId, 5000L, obj.getAppId(), obj.getAdsId(), obj.getThirdUnitId());
            // With a state present and switched off, preload is forced false. Otherwise the
            // response decides: isPreload 1 gives true, and any other value gives false.
            if (preloadState != null && !preloadState.getEnabled()) {
                ad.setPreload(false);
            } else {
                //预加载开关
                ad.setPreload(response.getIsPreload() == 1);
            }
            // The base class's user id, when non-empty, becomes the ad's request id.
            if (!TextUtils.isEmpty(getUserId())) {
                ad.setRequestId(getUserId());
            }
            if (!TextUtils.isEmpty(getSessionId())) {
                ad.setSessionId(getSessionId());
            }
            // Bid entries get price -1, and waterfall entries take their configured price.
            if (wayType == RunWay.RUN_WAY_BIDDING.value) {
                ad.setPrice(-1);
            } else {
                ad.setPrice(obj.getAdPrice());
            }
            ad.setRunWay(wayType);
            // Each ad is stamped with its own build time in milliseconds, as a string.
            ad.setTimestamp(String.valueOf(System.currentTimeMillis()));

            result.add(ad);
        }
        return result;
    }
}
