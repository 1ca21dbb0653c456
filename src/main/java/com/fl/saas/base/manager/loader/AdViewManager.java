/*
 * Runs one ad request for a placement and shows the single winning ad. It takes ad sources from an
 * AdPlace in tiers of request_num (the waterfall). Client-side (C2S), SDK (S2S) and API (A2S) bids
 * and fallback ("bottom") sources run alongside the waterfall. Results come in through the public
 * setters, and timeouts arrive as timeHandle messages on the main looper; both paths end in
 * selectAdShow, which waits until every pending bid flag and isWaterfallDone allow it and then
 * decides once per request, guarded by isCallback. callBackLoadAd then shows the ad, sends
 * win/loss prices to bidding adapters and pushes the remaining fills into the ad cache;
 * requestSdkAd or preloadSdkAd must start each cycle.
 */
package com.fl.saas.base.manager.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import java.util.function.Function;

import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.base.bidding.BiddingResult;
import com.fl.saas.base.cache.AdCacheManager;
import com.fl.saas.base.cache.PreloadHelper;
import com.fl.saas.base.interfaces.AdChangeCacheData;
import com.fl.saas.base.interfaces.MixNativeCycleDataListener;
import com.fl.saas.base.interfaces.PreloadDoneCallback;
import com.fl.saas.base.manager.WaterfallHierarchyController;
import com.fl.saas.base.manager.api.AdapterGenerator;
import com.fl.saas.base.rest.ConfigHelper;
import com.fl.saas.base.rest.ReportHelper;
import com.fl.saas.base.widget.ErrorInfo;
import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.common.util.RandomUtils;
import java.util.Optional;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.config.utils.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class AdViewManager {

    /**
     * Set by selectAdShow, showBottomAd or the speed-first cache path before callBackLoadAd runs;
     * callBackLoadAd may swap it for a filled ad that carries a priority strategy.
     */
    public AdapterAPI adViewAdapter; //最终用来展示的广告
    private final AdapterGenerator mAdapterGenerator;
    private final int adType;
    public boolean isWaterfallDone = false;//是否瀑布流流程结束，如果结束则需要等待选出最高价格广告

    /**
     * Also the adStatus key and the arg1 of REQ_TIME_OUT / REQ_NEXT messages, so a timer can tell
     * which tier it belongs to.
     */
    public int nowNum = 0;//当前到达的层级
    /**
     * Besides tier fills, it holds the cache ads popped in eCPM-first mode (so they compete on
     * price) and the tier maps merged in by cyclicQueryController.
     */
    public Map<AdSource, AdapterAPI> successAds = new ConcurrentHashMap<>();//当前最高层级填充的广告
    public Map<AdSource, AdapterAPI> allSuccessAds = new ConcurrentHashMap<>();//所有填充的广告
    public Map<AdSource, AdapterAPI> bottomSuccessAds = new ConcurrentHashMap<>();//兜底广告
    public Map<AdSource, AdapterAPI> c2sSuccessAds = new ConcurrentHashMap<>();//竞价广告
    public Map<AdSource, AdapterAPI> c2sFailAds = new ConcurrentHashMap<>();//竞价失败的Ad
    /**
     * Keyed by tier index; startRequestWaterFall and nextRequestSdkAd add one controller per tier
     * before requesting its sources.
     */
    public Map<Integer, WaterfallHierarchyController> adStatus = new ConcurrentHashMap<>();//每层广告数据
    /**
     * Filled by c2sBidResult with every C2S source tied at the top price; selectAdShow always uses
     * element 0.
     */
    public List<AdSource> c2sResultAds = new ArrayList<>();//当前填充广告中最高竞价 可能有多个

    private int c2sSecondPrice = 0;//c2s竞价的二价
    /**
     * The adv_id that goes with c2sSecondPrice; it is passed along with that price in bidding
     * notices and stamped on cached ads.
     */
    private int c2sSecondAdvId = 0;

    private final List<ErrorInfo> errInfos = new ArrayList<>();
    private final List<AdSource> listResponseInfo = new ArrayList<>();
    private final List<AdSource> listRequestInfo = new ArrayList<>();

    /**
     * Equals ceil(ad_sources.size / request_num) at request start, e.g. 7 sources with request_num
     * 3 give 3 tiers; the REQ_TIME_OUT handler compares tier indices against sumHierarchyNum - 1.
     */
    public int sumHierarchyNum;//一共的层级

    private static final int REQ_TIME_OUT = 0;//单层超时
    private static final int REQ_ALL_TIME_OUT = 1;//所有请求超时
    private static final int REQ_BOTTOM_TIME_OUT = 2;//兜底广告超时
    private static final int REQ_C2S_BID_TIME_OUT = 3;//c2s竞价超时
    private static final int REQ_NEXT = 5;//到达每层请求间隔时间
    private static final int REQ_QUICK_DONE = 4;//快速结束前一层广告
    public static final int REQ_S2S_BID_TIME_OUT = 6;//S2S竞价超时
    public static final int REQ_A2S_BID_TIME_OUT = 7;//A2S竞价超时
    public static final int REPORT_MSG_COUNT_DOWN = 8;//数据上报倒计时

    public long reqTime;
    public boolean isCallback = false;

    /**
     * True when request_logic is 0. In that case the waterfall starts together with the bids. When
     * false and bids exist, checkWaterFallData starts the waterfall only after the bids have
     * returned.
     */
    private boolean oldStrategy = true;

    /**
     * Set by startRequestWaterFall; it stops checkWaterFallData from starting a second waterfall.
     */
    private boolean haveStartWaterFall = false;
    /**
     * Set by getRation when it drains the last ad sources; the tier that sets it also requests the
     * bottom sources.
     */
    private boolean isLastHierarchy = false;


    public boolean isBottomAdDone = false; //兜底广告流程是否结束

    public boolean isShowBottomAd = false;//是否展示兜底广告

    public boolean isBottomAdCallback = false;//兜底广告是否执行过回调

    public boolean has_c2s_bid = false;//是否有c2s竞价
    public boolean isC2SAdDone = false;//c2s竞价是否结束

    public boolean has_api_bid = false;//是否有a2s竞价
    public boolean apiBidRetrun = false;//a2s 是否返回竞价

    public boolean has_sdk_bid = false;//是否有sdk 竞价
    public boolean sdkBidRetrun = false;//sdk 是否返回竞价

    public boolean isOnlySdkBid = false;//是否只是sdk竞价广告位

    public boolean has_bottom_ad = false;//是否存在兜底广告

    public String key;

    private boolean isSetTop = false;//是否设置top 保证top广告只有一个

    /**
     * True once a speed-first cache ad has been shown in requestSdkAd. After that, callBackLoadAd
     * skips showing and only sends bidding notices and refills the cache.
     */
    private boolean isCacheMode = false;

    /**
     * Tier index at which nextRequestSdkAd stopped because a filled ad priced at or above
     * currentPriceFloor; -1 means it has not stopped.
     */
    private int waterfallFlowStop = -1;

    public boolean isPreloadMode = false;

    private PreloadDoneCallback preloadDoneCallback;

    /**
     * Lets selectBottomAdapter force a decision only once per request.
     */
    private boolean isSelectBottomAdapter = false;

    /**
     * Remaining repeat requests, loaded once from refresh_num; changeReRequestCount decrements it.
     */
    private int needReRequestCount = 0;

    /**
     * True until the first requestSdkAd copies refresh_num, so repeat requests do not reload the
     * count.
     */
    private boolean refreshRequestCount = true;

    private boolean isReRequest = false;

    protected AdPlace originalAdPlace;

    /**
     * Set when eCPM-first mode pops from the shared cache; getPreLoadAdPlace then asks
     * AdCacheManager to reload it.
     */
    private boolean isNeedRequestPreloadAdPlace = false;

    /**
     * Makes getPreLoadAdPlace run at most once per request; resetData clears it.
     */
    private boolean hasLoadCacheAd = false;

    /**
     * Lowest bidfloor of the sources requested so far (see setCurrentPriceFloor); nextRequestSdkAd
     * stops the waterfall when a fill is priced at or above it.
     */
    private int currentPriceFloor;

    /**
     * Highest getAdvPrice among the cache ads popped in eCPM-first mode; waterfall sources at or
     * below it are dropped.
     */
    private int cachePrice = 0;

    public int bottomFailNum; //为返回广告数量
    public int bottomFinishNum; //已返回广告数量
    /**
     * Counters read by callers to track C2S bid replies; resetData zeroes them.
     */
    public int c2sBidFailNum;
    public int c2sBidFinishNum;
    public boolean hasCallBackLoadAd = false;

    /**
     * The AdPlace last passed to getRation or reqAPIBid, in practice the same object as
     * originalAdPlace; tier timeouts, request interval, api_timeout and bottom sources are read
     * from it.
     */
    public AdPlace adSaasPlace;
    /**
     * adType selects which global or public cache pools AdCacheManager checks for this manager.
     */
    public AdViewManager(AdapterGenerator mAdapterGenerator, int adType) {
        this.mAdapterGenerator = mAdapterGenerator;
        this.adType = adType;
    }

    /**
     * The key becomes the tagid of the synthetic API-bid source built in reqAPIBid.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Marks each source as bottom, tells it the batch size and requests it. REQ_BOTTOM_TIME_OUT is
     * then scheduled with adSaasPlace.timeout, so adSaasPlace must already be set. Results land in
     * bottomSuccessAds and the bottomFailNum/bottomFinishNum counters checked by
     * retrunBottomResult.
     */
    private void requestBottomAd(List<AdSource> listBottomSource) {
        LogcatUtil.d("YdSDK-Manager", "requestBottomAd");
        int sumNum = listBottomSource.size();
        for (AdSource adSource : listBottomSource) {
            adSource.isBottomAd = true;
            adSource.sumNum = sumNum;
            requestAdBySource(adSource);
        }
        if (timeHandle != null) {//兜底广告全部请求完才发逻辑
            timeHandle.sendEmptyMessageDelayed(REQ_BOTTOM_TIME_OUT, adSaasPlace.timeout);
        }
    }

    /**
     * Win notices are sent from here only when there is no place or its bid_notice_type is not 1;
     * loss notices are sent either way.
     */
    private boolean bidResultSelfReturn() {
        return (originalAdPlace == null || originalAdPlace.bid_notice_type != 1);
    }

    /**
     * Shows the chosen ad (outside cache and preload modes), derives the second price, and sends
     * win/loss results to every bidding adapter that filled. It then caches the leftovers and
     * reports the fill. The caller sets adViewAdapter to the adapter for callBackSource just
     * before this call.
     */
    private void callBackLoadAd(AdSource callBackSource) {
        LogcatUtil.d("YdSDK-Manager", "填充回调执行:" + callBackSource.adv_id);
        // Once a failure has been reported, a late fill is not shown; cache mode is exempt because
        // its ad is already on screen.
        if (mAdapterGenerator.isFailedCallBack() && !isCacheMode) {
            LogcatUtil.d("YdSDK-Manager", "已经执行过失败回调,不进行填充");
            return;
        }
        //只要返回广告 就直接展示
        AdSource cycleSource = null;
        // Normal requests only: preload mode shows nothing, and cache mode has already shown its
        // ad.
        if(!isCacheMode && !isPreloadMode) {
            Function<Integer, Integer> priorityStrategy = callBackSource.getPriorityStrategy();
            AdSource prioritySource = callBackSource;
            // When the winner has no priority strategy, the first filled ad that has one takes
            // over adViewAdapter and becomes prioritySource, even if it lost on price.
            if (priorityStrategy == null) {
                for (Map.Entry<AdSource, AdapterAPI> entry : successAds.entrySet()) {
                    AdSource source = entry.getKey();
                    priorityStrategy = source.getPriorityStrategy();
                    if (priorityStrategy != null) {
                        //有优质的广告优先展示!
                        adViewAdapter = entry.getValue();
                        prioritySource = source;
                        break;
                    }
                }
            }
            LogcatUtil.d("YdSDK-Manager", "Ad show:" + (adViewAdapter == null ? "null" :adViewAdapter.getAdSource()));
            // The priority strategy rewrites the favoured source's price from the original
            // winner's price; callBackSource then points at that source for everything below.
            if(priorityStrategy != null) {
                prioritySource.price = priorityStrategy.apply(callBackSource.getPrice());
            }

            if (adViewAdapter != null && originalAdPlace != null) {
                updateCacheMessage(adViewAdapter, originalAdPlace.track_id);
            }
            testSaveShowAdMsg();
            setDataToAdSource(adViewAdapter);
            cycleSource = checkCycleAd();
            //adViewAdapter出来才展示广告
            DeviceUtil.postUI(() ->
                    Optional.ofNullable(adViewAdapter).ifPresent(AdapterAPI::showAd)
            );
            updateImpressFreq();
            callBackSource = prioritySource;
        }
        // Random percentage in 86..95, used to place the derived second price part of the way
        // toward the winner's price.
        int randomNum = new Random().nextInt(10) + 86;

        double floatingRatio = 1;
        if (originalAdPlace.floatingRatio > 1) {
            floatingRatio = originalAdPlace.floatingRatio;
        }

        // The second price only moves when the winner beats it by more than 100. Example: second
        // 0, price 1000, randomNum 90 gives 0 + 1000 * 90 / 100 = 900. Integer division truncates.
        if (callBackSource.price > 0 && callBackSource.price > c2sSecondPrice) {
            if ((callBackSource.price - c2sSecondPrice) > 100) {
                //大于1分展示广告的情况下的二价  如果系统疯狂升价的情况下二价也随之升高
                c2sSecondPrice = c2sSecondPrice + (callBackSource.price - c2sSecondPrice) * randomNum / 100;
                c2sSecondAdvId = callBackSource.adv_id;
            }
        }else if (callBackSource.bidfloor > 0 && callBackSource.bidfloor > c2sSecondPrice) {
            if ((callBackSource.bidfloor - c2sSecondPrice) > 100) {
                //大于1分展示广告的情况下的二价  如果系统疯狂升价的情况下二价也随之升高
                c2sSecondPrice = c2sSecondPrice + (callBackSource.bidfloor - c2sSecondPrice) * randomNum / 100;
                c2sSecondAdvId = callBackSource.adv_id;
            }
        }

        // Outside preload, caching needs isOpenCache. A normal request excludes the shown and
        // cycle ads from the cache; cache mode excludes nothing because its shown ad came from the
        // cache. Preload always caches everything and then destroys this manager.
        if (!isPreloadMode) {
            if (originalAdPlace.isOpenCache) {
                if (!isCacheMode) { //在缓存模式下不重复保存缓存
                    setCacheAd(callBackSource, cycleSource);
                } else {
                    setCacheAd(null, null);
                }
            }
        } else { //在预加载下不保存缓存
            setCacheAd(null, null);
        }

        // API-bid fills that did not come from the cache get a win notice, a cycle-ad win, or a
        // loss notice priced at the winner's bidfloor times floatingRatio.
        if (has_api_bid) {
            for (AdSource adSource : successAds.keySet()) {
                if (!adSource.isCacheAd && adSource.isApiBidAd) {
                    AdapterAPI adapterAPI = successAds.get(adSource);
                    if (adapterAPI instanceof BiddingResult) {
                        // The winner is matched by hashCode, not by reference or equals.
                        if (callBackSource.hashCode() == adSource.hashCode()) {//相等才展示
                            if (bidResultSelfReturn()) {
                                ((BiddingResult) adapterAPI).biddingResult(true, callBackSource.bidfloor, c2sSecondPrice, c2sSecondAdvId);
                            }
                        } else {
                            if (callBackSource == cycleSource) {
                                // A cycle ad reports a win whose second price is its bidfloor
                                // minus a small random amount from RandomUtils.getRandomInt(20); a
                                // negative result is clamped to 0 with no second-place adv_id.
                                int c2sSecondPriceFloor = cycleSource.bidfloor - RandomUtils.getRandomInt(20);
                                int secondAdvId = c2sSecondAdvId;
                                if (c2sSecondPriceFloor < 0) {
                                    c2sSecondPriceFloor = 0;
                                    secondAdvId = 0;
                                }
                                ((BiddingResult) adapterAPI).biddingResult(true, cycleSource.bidfloor, c2sSecondPriceFloor, secondAdvId);
                            } else {
                                // floatingRatio is only ever 1 or a configured value above 1, so
                                // the loss price is never below the winner's bidfloor.
                                int realCost = (int) (callBackSource.bidfloor * floatingRatio);
                                ((BiddingResult) adapterAPI).biddingResult(false, realCost, c2sSecondPrice, callBackSource.adv_id);
                            }
                        }
                    }
                }

            }
        }

        // Only runs when C2S bids filled; it sends a notice to every non-cache C2S fill and to
        // each failed C2S adapter.
        if (has_c2s_bid && c2sSuccessAds.size() > 0) {
            // The winner's price if positive, otherwise its bidfloor.
            int winPrice = (callBackSource.price <= 0 ? callBackSource.bidfloor : callBackSource.price);
            // The second price is capped at the win price so the winner never appears to pay more
            // than it bid.
            if (winPrice < c2sSecondPrice) {
                //比二价还要小 那么就是二价
                c2sSecondPrice = winPrice;
                c2sSecondAdvId = callBackSource.adv_id;
            }

            for (AdSource adSource : c2sSuccessAds.keySet()) {
                if (adSource.isCacheAd) {
                    continue;
                }
                AdapterAPI adapterAPI = c2sSuccessAds.get(adSource);
                if (!(adapterAPI instanceof BiddingResult)) {
                    continue;
                }
                if (callBackSource.hashCode() == adSource.hashCode()) { //相等才展示
                    if (bidResultSelfReturn()) {
                        ((BiddingResult) adapterAPI).biddingResult(true, winPrice, c2sSecondPrice, c2sSecondAdvId);
                    }
                } else {
                    if (callBackSource == cycleSource) {
                        int c2sSecondPriceFloor = cycleSource.bidfloor - RandomUtils.getRandomInt(20);
                        int secondAdvId = c2sSecondAdvId;
                        if (c2sSecondPriceFloor < 0) {
                            c2sSecondPriceFloor = 0;
                            secondAdvId = 0;
                        }
                        ((BiddingResult) adapterAPI).biddingResult(true, cycleSource.bidfloor, c2sSecondPriceFloor, secondAdvId);
                    } else {
                        // Loss price starts at winPrice * floatingRatio. If that is still below
                        // the loser's own price, it is raised by floating_value percent. Example:
                        // winPrice 500, ratio 1, loser price 600, floating_value 10 gives 500 *
                        // 110 / 100 = 550.
                        int realCost =  (int) (winPrice * floatingRatio);
                        AdSource lostSource = adapterAPI.getAdSource();
                        if (realCost < lostSource.price) {
                            realCost = (int)(realCost * (100.0 + lostSource.floating_value) / 100.0);
                        }
                        ((BiddingResult) adapterAPI).biddingResult(false, realCost, c2sSecondPrice, callBackSource.adv_id);
                    }
                }
            }

            // C2S adapters that did not fill still get a loss notice, priced by the same floating
            // rule.
            for (AdSource adSource : c2sFailAds.keySet()) {
                AdapterAPI adapterAPI = c2sFailAds.get(adSource);
                if (adapterAPI instanceof BiddingResult) {
                    int realCost =  (int) (winPrice * floatingRatio);
                    AdSource lostSource = adapterAPI.getAdSource();
                    if (realCost < lostSource.price) {
                        realCost = (int)(realCost * (100.0 + lostSource.floating_value) / 100.0);
                    }
                    ((BiddingResult) adapterAPI).biddingResult(false, realCost, c2sSecondPrice, callBackSource.adv_id);
                }
            }
        }

        // In eCPM-first mode, cache ads popped into successAds (isPopCacheAd) are bidders too, so
        // they receive win, cycle or loss notices.
        if (originalAdPlace.isCachedECPMFirst()) {//如果是使用ecpm优先缓存  返回也需要数据告知缓存广告
            int winPrice = callBackSource.getPrice();
            if (winPrice < c2sSecondPrice) {
                //比二价还要小 那么就是二价
                c2sSecondPrice = winPrice;
                c2sSecondAdvId = callBackSource.adv_id;
            }
            for (Map.Entry<AdSource, AdapterAPI> entry : successAds.entrySet()) {
                AdSource adSource = entry.getKey();
                if (adSource.isPopCacheAd) {
                    LogcatUtil.d("YdSDK-Manager", "缓存模式2,竞价广告回传");
                    AdapterAPI adapterAPI = successAds.get(adSource);
                    if (adapterAPI instanceof BiddingResult) {
                        if (callBackSource.hashCode() == adSource.hashCode()) {//相等才展示
                            if (bidResultSelfReturn()) {
                                ((BiddingResult) adapterAPI).biddingResult(true, winPrice, c2sSecondPrice, c2sSecondAdvId);
                            }
                        } else {
                            if (callBackSource == cycleSource) {
                                int c2sSecondPriceFloor = cycleSource.bidfloor - RandomUtils.getRandomInt(20);
                                int secondAdvId = c2sSecondAdvId;
                                if (c2sSecondPriceFloor < 0) {
                                    c2sSecondPriceFloor = 0;
                                    secondAdvId = 0;
                                }
                                ((BiddingResult) adapterAPI).biddingResult(true, cycleSource.bidfloor, c2sSecondPriceFloor, secondAdvId);
                            } else {
                                int realCost =  (int) (winPrice * floatingRatio);
                                AdSource lostSource = adapterAPI.getAdSource();
                                if (realCost < lostSource.price) {
                                    realCost = (int)(realCost * (100.0 + lostSource.floating_value) / 100.0);
                                }
                                ((BiddingResult) adapterAPI).biddingResult(false, realCost, c2sSecondPrice, callBackSource.adv_id);
                            }
                        }
                    }
                }
            }
        }
        // A cache-mode fill was reported when it was shown in requestSdkAd, so it is not reported
        // again.
        if (!isCacheMode && adViewAdapter != null) {//缓存展示不返回
            mAdapterGenerator.reportFullAd(adViewAdapter.getAdSource());
        }
        // hasCallBackLoadAd is set only after every notice and cache step above has run.
        biddingReq(callBackSource);
        hasCallBackLoadAd = true;
    }

    /**
     * Sends an SDK-bidding report when an S2S bid took part. If the winner is itself an SDK-bid
     * ad, it reports a win (1); otherwise it reports a loss (0) for an SDK-bid ad found in
     * successAds, giving the winner's price and adv_id. The price string falls back to bidfloor
     * when price is not positive.
     */
    private void biddingReq(AdSource callBackSource) {
        if(has_sdk_bid) {
            String price = "";
            if (callBackSource.price > 0) {
                price = callBackSource.price + "";
            } else {
                price = callBackSource.bidfloor + "";
            }
            if (callBackSource.isSDKBidAd) {
                //sdk竞价胜出
                long usingTime = DeviceUtil.getBootTime() - reqTime;
                ReportHelper.getInstance().reportSDKBidding(ReportHelper.getInstance().reqBidJson(callBackSource.adv_id, 1, price, c2sSecondPrice + "", callBackSource.adv_id + "", callBackSource.nurl, callBackSource.lurl, callBackSource.tagid, usingTime));
            } else {
                AdSource winAds = null;
                // If more than one SDK-bid ad filled, the last one met in map iteration order is
                // the one reported.
                for (AdSource adSource : successAds.keySet()) {
                    if (adSource.isSDKBidAd) {
                        winAds =  adSource;
                    }
                }
                if (winAds == null) {
                    return;
                }

                long usingTime = DeviceUtil.getBootTime() - reqTime;
                ReportHelper.getInstance().reportSDKBidding(ReportHelper.getInstance().reqBidJson(winAds.adv_id, 0, price, c2sSecondPrice + "", callBackSource.adv_id + "", winAds.nurl, winAds.lurl, winAds.tagid, usingTime));


            }
        }
    }

    /**
     * When cycling is on and the shown adapter accepts cycle data, finds the blacklisted (is_black
     * 1) fill with the highest positive bidfloor. It skips the shown ad and checks successAds
     * first, then c2sSuccessAds. Its cycle native ad is handed to the shown adapter with lbjg.
     * Returns that source, or null when none qualifies.
     */
    private AdSource checkCycleAd() {
        if(originalAdPlace != null && originalAdPlace.isOpenCycle()) {
            if (adViewAdapter instanceof MixNativeCycleDataListener) {
                //看看失败的广告中哪些有数据可以做成循环
                double maxPrice = 0;
                AdapterAPI cycleAdapter = null;
                for (AdSource adSource : successAds.keySet()) {
                    if (adSource.is_black == 1 && !(adViewAdapter.getAdSource() == adSource)) {
                        if (adSource.bidfloor > maxPrice) {
                            cycleAdapter = successAds.get(adSource);
                            maxPrice = adSource.bidfloor;
                        }
                    }
                }
                for (AdSource adSource : c2sSuccessAds.keySet()) {
                    if (adSource.is_black == 1 && !(adViewAdapter.getAdSource() == adSource)) {
                        if (adSource.bidfloor > maxPrice) {
                            cycleAdapter = c2sSuccessAds.get(adSource);
                            maxPrice = adSource.bidfloor;
                        }
                    }
                }
                if (cycleAdapter instanceof MixNativeCycleDataListener) {
                    //扔回去
                    List<NativeAd> cycleData = new ArrayList<>();
                    cycleData.add(((MixNativeCycleDataListener) cycleAdapter).getCycleNativeAd());
                    ((MixNativeCycleDataListener) adViewAdapter).setCycleNativeAd(cycleData, originalAdPlace.lbjg);
                    return cycleAdapter.getAdSource();
                }
            }
        }
        return null;
    }

    /**
     * All timers run on the main looper, so the handler never overlaps itself, though the
     * synchronized methods can still be entered from other threads. destroy sets it to null, and
     * each sender checks for null first.
     */
    Handler timeHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            /*C2S广告竞价超时处理*/
            if (REQ_C2S_BID_TIME_OUT == msg.what) {
                LogcatUtil.d("YdSDK-Manager", "C2S竞价广告时间结束");
                isC2SAdDone = true;
                selectAdShow();
            }

            /*SDK收益加价广告竞价超时处理*/
            if (REQ_S2S_BID_TIME_OUT == msg.what) {
                LogcatUtil.d("YdSDK-Adapter", "sdkBidTimeHandler");
                // The S2S timeout only acts if no S2S reply has already set sdkBidRetrun.
                if (!sdkBidRetrun) {
                    sdkBidRetrun = true;
                    selectAdShow();
                }
            }

            // The A2S timeout acts only when an API bid is pending and unanswered.
            if (REQ_A2S_BID_TIME_OUT == msg.what) {
                LogcatUtil.d("YdSDK-Adapter", "apiBidTimeHandler");
                if (has_api_bid && !apiBidRetrun) {
                    apiBidRetrun = true;
                    selectAdShow();
                }
            }

            /* 兜底广告全部请求完成或超时*/
            if (REQ_BOTTOM_TIME_OUT == msg.what) {
                // The fallback is shown here only if selectAdShow or waterfallFlowDone already
                // chose it; otherwise isBottomAdDone just lets a later disposeBottomAd report
                // failure instead of waiting.
                LogcatUtil.d("YdSDK-Manager", "兜底广告时间结束:" + isShowBottomAd);
                isBottomAdDone = true;
                if (isShowBottomAd) {
                    disposeBottomAd();
                }
            }

            /*瀑布流请求间隔时间*/
            if (REQ_NEXT == msg.what && !adStatus.get(msg.arg1).isReqNext() && !isWaterfallDone) {
                // The interval for tier arg1 has passed with its replies incomplete. The next tier
                // is requested once per tier, guarded by the reqNext flag, and never after the
                // waterfall is done. adStatus must hold that tier.
                LogcatUtil.d("YdSDK-Manager", msg.arg1 + "层到达请求间隔时间,未完全全部回调。");
                adStatus.get(msg.arg1).setReqNext(true);
                nextRequestSdkAd();
            }
            /*单个层级超时控制*/
            if (msg.what == REQ_TIME_OUT) {
                // Tier arg1 timed out. If it has no ad and is the last tier, the waterfall ends;
                // otherwise cyclicQueryController checks the tiers up to it in order. Nothing
                // happens once a callback has been made.
                LogcatUtil.d("YdSDK-Manager", "单层超时统计,超时层为:" + msg.arg1);
                if (!isCallback) {
                    LogcatUtil.d("YdSDK-Manager", msg.arg1 + "层超时，判断广告选择逻辑");
                    if (adStatus.get(msg.arg1) != null) {
                        adStatus.get(msg.arg1).setTimeOut(true);
                        if (!adStatus.get(msg.arg1).isHasAd()) {//如果此时为最后一个层级  则判断是否所有广告为空
                            if (msg.arg1 == sumHierarchyNum - 1) {
                                waterfallFlowDone();
                            } else {
                                cyclicQueryController(msg.arg1);
                            }
                        } else {
                            cyclicQueryController(msg.arg1);
                        }
                    }
                } else {
                    LogcatUtil.d("YdSDK-Manager", msg.arg1 + "层超时，已经给过回调不再处理");
                }
            }
            /*若第一个层级有广告,立即输出,除第一个层级外其它层级结束则输出广告*/
            if (REQ_QUICK_DONE == msg.what) {
                // Ends early with whatever has filled; with no fill, waterfallFlowDone chooses
                // bids, bottom ads or failure.
                if (successAds != null && successAds.size() > 0) {
                    isWaterfallDone = true;
                    selectAdShow();

                } else {
                    waterfallFlowDone();
                }
            }
            /*所有层级超时*/
            if (REQ_ALL_TIME_OUT == msg.what) {
                // Overall deadline: any fill forces every wait flag done so selectAdShow decides
                // now; with no fill the load fails with 20408.
                if (isPreloadMode && preloadDoneCallback != null) {
                    preloadDoneCallback.preloadDone();
                }
                if ((successAds != null && successAds.size() > 0)) {
                    //Ad fill
                    LogcatUtil.d("YdSDK-Manager", "request time out,AD fill");
                    isWaterfallDone = true;
                    isC2SAdDone = true;
                    sdkBidRetrun = true;
                    apiBidRetrun = true;
                    selectAdShow();
                } else {
                    mAdapterGenerator.onLoadFailed(new YdError(20408, "request time out"));
                    getPreLoadAdPlace();
                    LogcatUtil.d("YdSDK-Manager", "request time out");
                }
            }
            // Flushes the collected request, response and error reports; requestSdkAd schedules
            // this 30 s after each start.
            if (REPORT_MSG_COUNT_DOWN == msg.what) {
                mergeReportMsg();
            }
        }
    };

    /**
     * Lets a caller register a pending S2S bid; selectAdShow then waits for sdkBidRetrun or
     * REQ_S2S_BID_TIME_OUT.
     */
    public void hasSdkBid() {
        this.has_sdk_bid = true;
    }

    public AdapterAPI getValidAdapter() {
        return adViewAdapter;
    }

    /**
     * Returns the highest C2S getAdvPrice, or -1 when there is none. Blacklisted sources are
     * skipped when cycling is on. Ties collect in c2sResultAds, and a new maximum records the old
     * one as c2sSecondPrice. Example: 300, 500, 500 gives second price 300 and two tied entries,
     * and returns 500. c2sSecondAdvId takes the adv_id of the source that raised the maximum.
     */
    public int c2sBidResult() {
        if(!has_c2s_bid || c2sSuccessAds.size() <= 0) {
            return -1;
        }
        int maxPrice = -1;
        for(AdSource adSource : c2sSuccessAds.keySet()) {
            if(originalAdPlace != null && originalAdPlace.isOpenCycle() && adSource.is_black == 1) {
                continue;
            }
            if (maxPrice == -1) {
                maxPrice = adSource.getAdvPrice();
                c2sResultAds.add(adSource);
            }else if (maxPrice == adSource.getAdvPrice()) {
                c2sResultAds.add(adSource);
            }else if(adSource.getAdvPrice() > maxPrice) {
                c2sSecondPrice = maxPrice;
                c2sSecondAdvId = adSource.adv_id;
                maxPrice = adSource.getAdvPrice();
                c2sResultAds.clear();
                c2sResultAds.add(adSource);
            }
        }
        if (c2sResultAds.size() > 0) {
            return c2sResultAds.get(0).getAdvPrice();
        }else{
            return -1;
        }
    }

    /**
     * Forwards an externally decided result to the shown adapter with adv_id 0; it does nothing if
     * that adapter is not a BiddingResult.
     */
    public void biddingResultUpload(boolean winBid, int floorPrice, int secondPrice) {
        if (adViewAdapter != null && (adViewAdapter instanceof BiddingResult)) {
            ((BiddingResult) adViewAdapter).biddingResult(winBid, floorPrice, secondPrice, 0);
        }
    }

    /**
     * Returns true and resets all per-request state while repeat requests remain. At zero it
     * clears isReRequest and returns false.
     */
    public boolean changeReRequestCount() {
        if (needReRequestCount > 0) {
            needReRequestCount --;
            //重置数据 改变请求参数
            resetData();
            isReRequest = true;
            return true;
        }else{
            needReRequestCount = 0;
            isReRequest = false;
            return false;
        }
    }

    public boolean isReRequest() {
        return isReRequest;
    }
    /**
     * Walks tiers 0..controllerId in order and returns at the first tier that is missing or not
     * done, so a lower tier always wins over a higher one. The first done tier with ads merges its
     * fills into successAds and triggers selection. Example: tier 0 done empty, tier 1 pending: it
     * waits.
     */
    public synchronized void cyclicQueryController(int controllerId) {
        LogcatUtil.d("YdSDK-Manager", "cyclicQueryController:" + controllerId);
        for (int i = 0; i <= controllerId; i++) {
            WaterfallHierarchyController statusEntity = adStatus.get(i);
            if (statusEntity != null && statusEntity.isDone()) {
                if (statusEntity.isDone() && statusEntity.isHasAd()) {//已经完成并且有广告,决定展示
                    LogcatUtil.d("YdSDK-Manager", "轮询到第" + i + "层广告完成");
                    isWaterfallDone = true;
                    successAds.putAll(statusEntity.successAds);
                    selectAdShow();
                    break;
                } else {//未完成  判断是否全部结束(本层级全部完成且为最后一层)
                    // A done tier without ads still ends the waterfall if the waterfall was
                    // stopped at this tier, if there is only one tier, or if it is the last tier.
                    if (i == controllerId && waterfallFlowStop != -1 && waterfallFlowStop == controllerId) {
                        LogcatUtil.d("YdSDK-Manager", "轮询到第" + i + "层广告,瀑布流有高价填充");
                        isWaterfallDone = true;
                        selectAdShow();
                    }
                    if (sumHierarchyNum == 1) {
                        isWaterfallDone = true;
                        selectAdShow();
                    }
                    //全部完成且为最后一层
                    if (sumHierarchyNum - 1 == i) {
                        isWaterfallDone = true;
                        selectAdShow();
                    }
                }
            } else {
                return;
            }
        }
    }

    private void testSaveShowAdMsg() {
        if (adViewAdapter != null) {
            ConfigHelper.getInstance().adSource = adViewAdapter.getAdSource();
        }
    }

    /**
     * Keeps the lowest bidfloor seen, replacing the value when it is unset (<= 0) or higher.
     * Example: 500, then 300, then 400 leaves 300.
     */
    private void setCurrentPriceFloor(int currentPriceFloor) {
        if (this.currentPriceFloor <= 0 || this.currentPriceFloor > currentPriceFloor) {
            this.currentPriceFloor = currentPriceFloor;
        }
    }

    //选择广告逻辑 只要选出一个就展示
    public synchronized void selectAdShow() {
        // Decides the winner once every wait condition is cleared. Waterfall fills are compared by
        // bidfloor, then by lowest sequence, against the top C2S price; the empty case falls back
        // to C2S, bottom, then blacklisted cycle ads. Callers set the done flags first; any early
        // return here just means a later event will call again.
        try {
            LogcatUtil.d("YdSDK-Manager", "selectAdShow");
            // Each pending bid type blocks the decision until its reply or its timeout handler
            // sets the matching flag.
            if (has_c2s_bid && !isC2SAdDone) {//c2s竞价广告未返回
                LogcatUtil.d("YdSDK-Manager", "Wait for c2s bidding results");
                return;
            }
            if (has_sdk_bid && !sdkBidRetrun) {
                LogcatUtil.d("YdSDK-Manager", "Wait for s2s bidding results");
                return;
            }

            if (has_api_bid && !apiBidRetrun) {
                LogcatUtil.d("YdSDK-Manager", "Wait for api bidding results");
                return;
            }

            // In deferred mode, checkWaterFallData may start the waterfall now that the bids are
            // in, or end it and re-enter this method.
            if (!isWaterfallDone) {
                LogcatUtil.d("YdSDK-Manager", "Wait for waterfall flow results");
                checkWaterFallData();
                return;
            }
            if (isCallback) {
                LogcatUtil.d("YdSDK-Manager", "It's already been called back");
                return;
            }

            // Runs before isCallback is set, so preloading and cache reloading start even if the
            // selection below fails.
            getPreLoadAdPlace();

            // Set before choosing so re-entrant or late calls return above; the tier, C2S and
            // overall timers are cancelled because they are no longer needed.
            isCallback = true;

            if (timeHandle != null) {
                timeHandle.removeMessages(REQ_TIME_OUT);
                timeHandle.removeMessages(REQ_C2S_BID_TIME_OUT);
                timeHandle.removeMessages(REQ_ALL_TIME_OUT);
            }

            List<AdSource> listSuccessAds = new ArrayList<>();

            int fillPriority = -1;

            // Keeps only the fills at the highest bidfloor. On a tie, an API-bid ad is put at the
            // front; a higher bidfloor resets the list. Blacklisted ads are left out when cycling
            // is on.
            for (AdSource adSource : successAds.keySet()) {
                if(originalAdPlace != null && originalAdPlace.isOpenCycle() && adSource.is_black == 1) {
                    continue;
                }
                if (fillPriority == -1) {
                    fillPriority = adSource.bidfloor;
                    listSuccessAds.add(adSource);
                } else if (fillPriority == adSource.bidfloor) {
                    if (adSource.isApiBidAd) {
                        listSuccessAds.add(0, adSource);
                    } else {
                        listSuccessAds.add(adSource);
                    }
                }else if(adSource.bidfloor > fillPriority){
                    listSuccessAds.clear();
                    listSuccessAds.add(adSource);
                    fillPriority = adSource.bidfloor;
                }
            }
            LogcatUtil.d("YdSDK-Manager", "Ads广告数量:" + listSuccessAds.size());

            // c2sBidResult returns -1 with no C2S fill, so any waterfall bidfloor wins that
            // comparison.
            int c2sResult = c2sBidResult();
            if (listSuccessAds.size() == 1) {
                // A waterfall fill wins ties with C2S. Example: bidfloor 300 against C2S 500 gives
                // the C2S ad the win, and 300 becomes the second price if it is higher than the
                // current one.
                if (listSuccessAds.get(0).bidfloor >= c2sResult) {
                    adViewAdapter = successAds.get(listSuccessAds.get(0));
                    callBackLoadAd(listSuccessAds.get(0));
                }else{
                    if (listSuccessAds.get(0).bidfloor > c2sSecondPrice) {
                        c2sSecondPrice = listSuccessAds.get(0).bidfloor;
                        c2sSecondAdvId = listSuccessAds.get(0).adv_id;
                    }
                    adViewAdapter = c2sSuccessAds.get(c2sResultAds.get(0));
                    callBackLoadAd(c2sResultAds.get(0));
                }
            } else if (listSuccessAds.size() > 1) {
                // Among tied fills, the lowest sequence below 10000 wins; on equal sequence the
                // earlier list entry stays, which favours API-bid ads.
                AdSource winAd = null;
                int sequence = 10000;
                for (AdSource adSource : listSuccessAds) {
                    if (sequence > adSource.sequence) {
                        winAd = adSource;
                        sequence = adSource.sequence;
                    }
                }
                if (winAd != null) {
                    if (winAd.bidfloor < c2sResult) {
                        if (winAd.bidfloor > c2sSecondPrice) {
                            c2sSecondPrice = winAd.bidfloor;
                            c2sSecondAdvId = winAd.adv_id;
                        }
                        adViewAdapter = c2sSuccessAds.get(c2sResultAds.get(0));
                        callBackLoadAd(c2sResultAds.get(0));
                    }else{
                        adViewAdapter = successAds.get(winAd);
                        callBackLoadAd(winAd);
                    }
                } else {
                    mAdapterGenerator.onLoadFailed(new YdError(20401, "No available ads found"));
                }
            } else {
                // No waterfall fill: a positive C2S price wins first, then bottom ads if any were
                // requested, then the best blacklisted cycle fill.
                if (c2sResult > 0) {
                    adViewAdapter = c2sSuccessAds.get(c2sResultAds.get(0));
                    callBackLoadAd(c2sResultAds.get(0));
                    return;
                }
                if (has_bottom_ad) { //展示兜底广告
                    isShowBottomAd = true;
                    disposeBottomAd();
                    return;
                }
                if (originalAdPlace != null && originalAdPlace.isOpenCycle()) {//看看黑名单里的广告是否能用
                    double maxPrice = 0;
                    AdSource maxAdvPriceSource = null;
                    AdapterAPI cycleAdapter = null;
                    for (AdSource adSource : successAds.keySet()) {
                        if (adSource.is_black == 1 && !(adViewAdapter != null && adViewAdapter.getAdSource() == adSource)) {
                            if (adSource.bidfloor > maxPrice) {
                                cycleAdapter = successAds.get(adSource);
                                maxAdvPriceSource = adSource;
                                maxPrice = adSource.bidfloor;
                            }
                        }
                    }
                    for (AdSource adSource : c2sSuccessAds.keySet()) {
                        if (adSource.is_black == 1 && !(adViewAdapter != null && adViewAdapter.getAdSource() == adSource)) {
                            if (adSource.bidfloor > maxPrice) {
                                cycleAdapter = c2sSuccessAds.get(adSource);
                                maxAdvPriceSource = adSource;
                                maxPrice = adSource.bidfloor;
                            }
                        }
                    }
                    if (cycleAdapter != null) {
                        adViewAdapter = cycleAdapter;
                        callBackLoadAd(maxAdvPriceSource);
                        return;
                    }
                }
                // Cache and preload modes skip the failure callback here, since an ad was already
                // shown or nothing is meant to be shown.
                if (!isCacheMode && !isPreloadMode) {
                    mAdapterGenerator.onLoadFailed(new YdError(20401, "load ad list is null"));
                }
            }
            // The three early returns in the empty-list branch skip the preload callback and
            // report flush below.
            if (isPreloadMode && preloadDoneCallback != null) {
                preloadDoneCallback.preloadDone();
            }
            mergeReportMsg();
        } catch (Exception e) {
            e.printStackTrace();
            mAdapterGenerator.onLoadFailed(new YdError(20401, "load ad list is null"));
        }
    }

    /**
     * Requests the first tier. getRation takes its batch and may set isLastHierarchy, and each
     * source is tagged with its tier index. Without a place, the waterfall is marked done so
     * selection does not wait for it. Callers schedule the tier timers afterwards.
     */
    private void startRequestWaterFall() {
        if (originalAdPlace == null) {
            isWaterfallDone =  true;
            return;
        }
        haveStartWaterFall = true;
        List<AdSource> listAdSource = getRation(originalAdPlace);
        //初始化层级
        WaterfallHierarchyController hierarchyController = new WaterfallHierarchyController();
        hierarchyController.hierarchy = nowNum;
        hierarchyController.adNum = listAdSource.size();


        adStatus.put(nowNum, hierarchyController);
        for (AdSource adSource : listAdSource) {
            adSource.adHierarchy = nowNum;
            requestAdBySource(adSource);
        }
        // When the first tier already drained all sources, the bottom sources are requested at the
        // same time.
        if (isLastHierarchy && adSaasPlace != null && adSaasPlace.bottom_ad_sources != null && !adSaasPlace.bottom_ad_sources.isEmpty()) {
            has_bottom_ad = true;
            requestBottomAd(originalAdPlace.bottom_ad_sources);
        }
    }

    /**
     * With no bottom fill it waits while bottom requests are still running, or fails once they are
     * done; with at least one fill it shows the best one.
     */
    private void disposeBottomAd() {
        getPreLoadAdPlace();
        if (isBottomAdDone) {
            if (bottomSuccessAds.size() <= 0) {
                //兜底广告没时间
                mAdapterGenerator.onLoadFailed(new YdError(20401, "bottom ad list is null"));
                return;
            }
        }else{
            if (bottomSuccessAds.size() <= 0) {
                return;
            }
        }
        showBottomAd();
    }

    /**
     * Runs once per request (isBottomAdCallback) and cancels the bottom and overall timers. It
     * then picks the highest-bidfloor bottom fill, breaking ties by lowest sequence, and calls
     * callBackLoadAd.
     */
    private void showBottomAd() {
        if (!isBottomAdCallback) {
            isBottomAdCallback = true;
        } else {
            LogcatUtil.d("YdSDK-Manager", "showBottomAd 2");
            return;
        }
        if (timeHandle != null) {
            timeHandle.removeMessages(REQ_BOTTOM_TIME_OUT);
            timeHandle.removeMessages(REQ_ALL_TIME_OUT);
        }

        int fillPriority = -1;
        List<AdSource> listSuccessAds = new ArrayList<>();
        for (AdSource adSource : bottomSuccessAds.keySet()) {
            if (fillPriority == -1) {
                fillPriority = adSource.bidfloor;
                listSuccessAds.add(adSource);
            } else if (fillPriority == adSource.bidfloor) {
                if (adSource.isApiBidAd) {
                    listSuccessAds.add(0,adSource);
                } else {
                    listSuccessAds.add(adSource);
                }
            }else if (adSource.bidfloor > fillPriority) {
                listSuccessAds.clear();
                listSuccessAds.add(adSource);
                fillPriority = adSource.bidfloor;
            }
        }

        LogcatUtil.d("YdSDK-Manager", "Bottom Ads广告数量:" + listSuccessAds.size());
        if (listSuccessAds.size() == 1) {
            adViewAdapter = bottomSuccessAds.get(listSuccessAds.get(0));
            callBackLoadAd(listSuccessAds.get(0));
            return;
        } else if (listSuccessAds.size() > 1) {
            AdSource winAd = null;
            int sequence = 10000;
            for (AdSource adSource : listSuccessAds) {
                if (sequence > adSource.sequence) {
                    winAd = adSource;
                    sequence = adSource.sequence;
                }
            }
            if (winAd != null) {
                adViewAdapter = bottomSuccessAds.get(winAd);
                callBackLoadAd(winAd);
                return;
            } else {
                mAdapterGenerator.onLoadFailed(new YdError(20401, "No available ads found in bottom ad"));
                return;
            }
        }
        mAdapterGenerator.onLoadFailed(new YdError(20401, "bottom ad list is null"));
    }

    /**
     * Bottom requests are done once failures plus fills equal the number of bottom sources.
     * Example: 3 sources, 1 fail, 2 fills.
     */
    public void retrunBottomResult() {
        if (adSaasPlace != null && has_bottom_ad) {
            if ((bottomFailNum + bottomFinishNum) == adSaasPlace.bottom_ad_sources.size()) {
                LogcatUtil.d("YdSDK-Manager", "兜底广告全部返回结果," + isShowBottomAd);
                isBottomAdDone = true;
                if (isShowBottomAd) {
                    disposeBottomAd();
                }
            }
        }
    }

    /**
     * Called when a tier's interval has passed. If every bid has returned and some fill is priced
     * at or above the lowest requested bidfloor, the waterfall stops at this tier. Otherwise it
     * requests the next batch and schedules its timeout and interval timers.
     */
    public synchronized void nextRequestSdkAd() {
        LogcatUtil.d("YdSDK-Manager", "nextRequestSdkAd，下一层开始请求");
        //c2s代码
        boolean hasHighPrice = false;

        // A bid type that was never requested counts as done.
        boolean c2sIsDone = !has_c2s_bid || (has_c2s_bid && isC2SAdDone);
        boolean sdKIsDone = !has_sdk_bid || (has_sdk_bid && sdkBidRetrun);
        boolean apiIsDone = !has_api_bid || (has_api_bid && apiBidRetrun);

        // currentPriceFloor stays 0 until a tier has been requested, so the stop check cannot fire
        // before the first batch.
        if (currentPriceFloor > 0 && c2sIsDone && sdKIsDone && apiIsDone) {
            if (c2sSuccessAds.size() > 0) {
                for (AdSource mAdSource : c2sSuccessAds.keySet()) {
                    if (mAdSource.price >= currentPriceFloor) {
                        hasHighPrice = true;
                        break;
                    }
                }
            }
            if (successAds.size() > 0) {
                for (AdSource mAdSource : successAds.keySet()) {
                    if (mAdSource.price >= currentPriceFloor) {
                        hasHighPrice = true;
                        break;
                    }
                }
            }
        }
        if (hasHighPrice) {
            LogcatUtil.d("YdSDK-Manager", "有高价格广告填充,瀑布流停止请求");
            waterfallFlowStop = nowNum;
            cyclicQueryController(nowNum);
            return;
        }

        // nowNum advances before the batch is taken; when no sources remain it returns without a
        // controller, and later timers for that index are never sent.
        nowNum++;
        List<AdSource> listAdSource = getRation(adSaasPlace);
        if (listAdSource == null || listAdSource.size() <= 0) {
            return;
        }

        WaterfallHierarchyController hierarchyController = new WaterfallHierarchyController();
        hierarchyController.hierarchy = nowNum;
        hierarchyController.adNum = listAdSource.size();

        adStatus.put(nowNum, hierarchyController);
        for (AdSource adSource : listAdSource) {
            adSource.adHierarchy = nowNum;
            requestAdBySource(adSource);
        }
        // Bottom sources are requested alongside the last tier.
        if (isLastHierarchy && adSaasPlace != null && adSaasPlace.bottom_ad_sources != null && adSaasPlace.bottom_ad_sources.size() > 0) {
            has_bottom_ad = true;
            requestBottomAd(adSaasPlace.bottom_ad_sources);
        }
        // The tier timeout uses adSaasPlace.timeout and the next-tier trigger uses
        // requestInterval, both tagged with the new tier index.
        if (timeHandle != null) {
            //单层超时
            Message message = new Message();
            message.what = REQ_TIME_OUT;
            message.arg1 = nowNum;
            timeHandle.sendMessageDelayed(message, adSaasPlace.timeout);

            Message requestNext = new Message();
            requestNext.arg1 = nowNum;
            requestNext.what = REQ_NEXT;
            //每层间隔
            timeHandle.sendMessageDelayed(requestNext, adSaasPlace.requestInterval);
        }
    }

    //根据广告信息去 构造请求 到底是api请求 还是sdk请求 渲染逻辑在selectAdShow
    private void requestAdBySource(AdSource adSource) {
        mAdapterGenerator.requestAd(adSource);
    }

    /**
     * An S2S failure counts as a reply and removes the S2S wait. When S2S was the only bid, it
     * also marks the fallback as chosen and reports the failure once the waterfall is done.
     */
    public void onSDKBidFailed(YdError ydError) {
        LogcatUtil.d("YdSDK-Manager", "reqSDKBid onFailed:" + ydError);
        if (isOnlySdkBid) {
            isShowBottomAd = true;
        }
        sdkBidRetrun = true;
        has_sdk_bid = false;
        selectAdShow();
        if (isWaterfallDone && isOnlySdkBid) {
            mAdapterGenerator.onLoadFailed(ydError);
            getPreLoadAdPlace();
        }
    }

    /**
     * Starts a request cycle: resets state, applies speed-first or eCPM-first cache handling, then
     * starts bids, C2S and bottom requests and the waterfall according to request_logic, and
     * schedules the timers. Any exception reports 20400.
     */
    public void requestSdkAd(AdPlace originalAdPlace) {
        try {
            // Read before init so both cache modes use the same answer about the global cache.
            boolean isGlobalCache = AdCacheManager.getInstance().isGlobalCache(adType);
            if (timeHandle != null) {
                timeHandle.sendEmptyMessageDelayed(REPORT_MSG_COUNT_DOWN, 30 * 1000);//30s 之后发送上报日志
            }
            reqTime = DeviceUtil.getBootTime();
            init();
            if (originalAdPlace == null) {
                getPreLoadAdPlace();
                mAdapterGenerator.onLoadFailed(new YdError(20400, "adPlace is null"));
                return;
            }
            this.originalAdPlace = originalAdPlace;
            // request_logic 0 starts the waterfall immediately; any other value defers it until
            // the bids are in, unless no bids exist.
            if (originalAdPlace.request_logic == 0) {
                oldStrategy = true;
            }else{
                oldStrategy = false;
            }
            // refresh_num is read only on the first request; later repeat requests keep the
            // decremented count.
            if (refreshRequestCount) {
                refreshRequestCount = false;
                needReRequestCount = originalAdPlace.refresh_num;
            }
            // With repeat requests pending, caching is forced on so fills from this round can
            // serve the next one.
            if (needReRequestCount > 0) {
                originalAdPlace.isOpenCache = true;
                originalAdPlace.enhanceTarget = 2;
            }
            // Integer ceiling of sources / request_num: example 7 and 3 give (7 - 1) / 3 + 1 = 3,
            // 6 and 3 give 2.
            sumHierarchyNum = originalAdPlace.ad_sources.size()%originalAdPlace.request_num == 0?(originalAdPlace.ad_sources.size() - originalAdPlace.ad_sources.size()%originalAdPlace.request_num)/originalAdPlace.request_num:(originalAdPlace.ad_sources.size() - originalAdPlace.ad_sources.size()%originalAdPlace.request_num)/originalAdPlace.request_num + 1;//处理速度优先的缓存广告
            // Speed-first: a valid cached ad is shown at once, and the network request continues
            // only to refill the cache. Pool is "0" for the place cache, "1" for the public shared
            // cache and "2" for the global cache.
            if (!isPreloadMode && originalAdPlace.isCachedSpeedFirst()) {
                AdapterAPI cacheAdapter = null;
                String pool = "0";
                if (isGlobalCache) {
                    //通用缓存分隔广告位
                    pool = "2";
                    cacheAdapter = mAdapterGenerator.popCacheAdapter(AdCacheManager.CacheType.SHARE_CACHE,
                            originalAdPlace.place_id, originalAdPlace.cacheValidTime);
                    AdCacheManager.getInstance().loadCacheAd(adType);
                }else {
                    if (originalAdPlace.isOpenPlaceCache()) {
                        cacheAdapter = mAdapterGenerator.popCacheAdapter(AdCacheManager.CacheType.PLACE_CACHE,
                                originalAdPlace.place_id, originalAdPlace.cacheValidTime);
                    }
                    // The public shared ad replaces the place ad when it is priced higher or when
                    // there is no place ad.
                    if (AdCacheManager.getInstance().isHasPublicCache(adType) && originalAdPlace.use_public_adplace == 1) {
                        AdapterAPI shareAdapter = mAdapterGenerator.popCacheAdapter(AdCacheManager.CacheType.SHARE_CACHE,
                                originalAdPlace.place_id, originalAdPlace.cacheValidTime);
                        AdCacheManager.getInstance().loadCacheAd(adType);
                        if ((shareAdapter != null && cacheAdapter != null && shareAdapter.getAdSource().getAdvPrice() > cacheAdapter.getAdSource().getAdvPrice()) || cacheAdapter == null) {
                            pool = "1";
                            cacheAdapter = shareAdapter;
                        }
                    }
                }

                if (cacheAdapter != null) {
                    cacheAdapter.getAdSource().adPool = pool;
                    LogcatUtil.d("YdSDK-Cache", "开启缓存广告功能,且缓存有效,缓存模式:1");
                    // A failure already reported means nothing is shown, and the rest of the
                    // request is abandoned.
                    if (mAdapterGenerator.isFailedCallBack()) {
                        LogcatUtil.d("YdSDK-Manager", "已经执行过失败回调,不进行填充");
                        return;
                    }
                    updateCacheMessage(cacheAdapter, originalAdPlace.track_id);
                    adViewAdapter = cacheAdapter;
                    AdSource callSource = cacheAdapter.getAdSource();
                    Function<Integer, Integer> priorityStrategy = callSource.getPriorityStrategy();
                    if(priorityStrategy != null) {
                        adViewAdapter.getAdSource().price = priorityStrategy.apply(callSource.getPrice());
                    }
                    LogcatUtil.d("YdSDK-Manager", "填充回调执行:" + callSource.adv_id);
                    mAdapterGenerator.reportFullAd(callSource);
                    // From here on callBackLoadAd stops showing ads, so a later network winner
                    // only updates the cache and bid notices.
                    isCacheMode = true;
                    testSaveShowAdMsg();
                    setDataToAdSource(adViewAdapter);
                    adViewAdapter.showAd();
                    updateImpressFreq();

                    LogcatUtil.d("YdSDK-Manager", "Ad show cache:" + callSource);

                    //如果是竞价广告 需要告诉服务端这个广告返回了
                    if (callSource.isC2SBidAd) {
                        // A cached C2S ad reports its win with the second price and adv_id stored
                        // when it was cached.
                        if (cacheAdapter instanceof BiddingResult) {
                            LogcatUtil.d("YdSDK-Manager", "缓存模式1,竞价广告回传");
                            int floorPrice = callSource.getPrice();
                            if (bidResultSelfReturn()) {
                                ((BiddingResult) cacheAdapter).biddingResult(true, floorPrice, callSource.c2sSecondPrice, callSource.c2sSecondAdvId);
                            }
                        }
                    }
                }
            }

            // eCPM-first: cached ads join successAds to compete, and only waterfall sources priced
            // strictly above the best cached price are requested. Example: cache 400 with sources
            // 600, 400, 300 leaves only 600, one tier.
            if (!isPreloadMode && originalAdPlace.isCachedECPMFirst()) {//ecpm优先使用缓存广告
                AdapterAPI cacheAdapter = null;
                if (isGlobalCache || AdCacheManager.getInstance().isHasPublicCache(adType) && originalAdPlace.use_public_adplace == 1) {
                    cacheAdapter = mAdapterGenerator.popCacheAdapter(AdCacheManager.CacheType.SHARE_CACHE,
                            originalAdPlace.place_id, this.originalAdPlace.cacheValidTime);
                    isNeedRequestPreloadAdPlace = true;
                    if (cacheAdapter != null) {
                        cachePrice = cacheAdapter.getAdSource().getAdvPrice();
                        cacheAdapter.getAdSource().adPool = isGlobalCache?"2":"1";
                        setSuccessAds(cacheAdapter.getAdSource(), cacheAdapter);
                    }
                }
                if (originalAdPlace.isOpenPlaceCache()) {
                    AdapterAPI placeCacheAdapter = mAdapterGenerator.popCacheAdapter(AdCacheManager.CacheType.PLACE_CACHE,
                            originalAdPlace.place_id, this.originalAdPlace.cacheValidTime);
                    if (placeCacheAdapter != null) {
                        int cachePrice1 = placeCacheAdapter.getAdSource().getAdvPrice();
                        if (cachePrice1 > cachePrice) {
                            cachePrice = cachePrice1;
                        }
                        placeCacheAdapter.getAdSource().adPool = "0";
                        setSuccessAds(placeCacheAdapter.getAdSource(), placeCacheAdapter);
                    }
                }
                // cachePrice stays 0 when nothing was popped, and the source list is then left
                // unfiltered.
                if (cachePrice > 0) {
                    if (originalAdPlace != null && originalAdPlace.ad_sources != null && !originalAdPlace.ad_sources.isEmpty()) {
                        List<AdSource> ad_sources = new ArrayList<>();
                        for (AdSource adSource1 : originalAdPlace.ad_sources) {
                            if (adSource1.getAdvPrice() > cachePrice) {
                                ad_sources.add(adSource1);
                            }
                        }
                        originalAdPlace.ad_sources = ad_sources;
                        sumHierarchyNum = originalAdPlace.ad_sources.size()%originalAdPlace.request_num == 0?(originalAdPlace.ad_sources.size() - originalAdPlace.ad_sources.size()%originalAdPlace.request_num)/originalAdPlace.request_num:(originalAdPlace.ad_sources.size() - originalAdPlace.ad_sources.size()%originalAdPlace.request_num)/originalAdPlace.request_num + 1;
                    }
                }
            }

            // No waterfall sources, including after eCPM filtering: bids and bottom sources are
            // requested on their own, and the waterfall counts as done.
            if (originalAdPlace == null ||originalAdPlace.ad_sources == null || originalAdPlace.ad_sources.isEmpty()) {//说明没有瀑布流广告直接从竞价广告开始
                isWaterfallDone = true;
                if (originalAdPlace.c2s_bid_ad_sources != null && originalAdPlace.c2s_bid_ad_sources.size() > 0) {
                    has_c2s_bid = true;
                    int sumNum = originalAdPlace.c2s_bid_ad_sources.size();
                    for (AdSource adSource : originalAdPlace.c2s_bid_ad_sources) {
                        adSource.isC2SBidAd = true;
                        adSource.c2sSumNum = sumNum;
                        requestAdBySource(adSource);
                    }
                }
                if (originalAdPlace.bottom_ad_sources != null && originalAdPlace.bottom_ad_sources.size() > 0) {
                    has_bottom_ad = true;
                    this.adSaasPlace = originalAdPlace;
                    requestBottomAd(originalAdPlace.bottom_ad_sources);
                }
                reqAPIBid(originalAdPlace);
                // isOnlySdkBid is decided here from the API and C2S flags, which reqAPIBid has
                // just set.
                if (originalAdPlace.isBidding()) {
                    this.adSaasPlace = originalAdPlace;
                    this.isOnlySdkBid = !has_api_bid && !has_c2s_bid;//直接在这里赋值了 给isOnlySdkBid
                }
                if (timeHandle != null) {
                    if (has_c2s_bid) {
                        //有c2s广告 开始超时计时
                        timeHandle.sendEmptyMessageDelayed(REQ_C2S_BID_TIME_OUT, originalAdPlace.client_timeout);
                    }
                    //有兜底广告 开始超时计时
                    timeHandle.sendEmptyMessageDelayed(REQ_ALL_TIME_OUT, originalAdPlace.all_time);
                }

                // With nothing requested at all, the load fails at once; the overall timeout
                // scheduled above is still pending.
                if (!has_c2s_bid && !has_bottom_ad && !has_api_bid && !(originalAdPlace.bid_ad_sources != null && originalAdPlace.bid_ad_sources.size() > 0)) {//C2S没广告 bottom广告没广告 且不是c2s
                    //兜底广告没时间
                    getPreLoadAdPlace();
                    mAdapterGenerator.onLoadFailed(new YdError(20400, "ad list is null"));
                    return;
                }
                return;
            }

            reqAPIBid(originalAdPlace);
            //处理c2s竞价广告
            if (originalAdPlace.c2s_bid_ad_sources != null && originalAdPlace.c2s_bid_ad_sources.size() > 0) {
                has_c2s_bid = true;
                int sumNum = originalAdPlace.c2s_bid_ad_sources.size();
                for (AdSource adSource : originalAdPlace.c2s_bid_ad_sources) {
                    adSource.isC2SBidAd = true;
                    adSource.c2sSumNum = sumNum;
                    requestAdBySource(adSource);
                }
            }
            // Old strategy: the first tier, its timeout and interval timers, and the C2S timeout
            // are all started together.
            if (oldStrategy) {
                startRequestWaterFall();
                if (timeHandle == null) {
                    return;
                }
                //有瀑布流 开始超时计时
                if (timeHandle != null) {
                    //单层超时
                    Message message = new Message();
                    message.what = REQ_TIME_OUT;
                    message.arg1 = nowNum;
                    timeHandle.sendMessageDelayed(message, originalAdPlace.timeout);

                    //每层间隔
                    Message requestNext = new Message();
                    requestNext.what = REQ_NEXT;
                    requestNext.arg1 = nowNum;
                    timeHandle.sendMessageDelayed(requestNext, originalAdPlace.requestInterval);
                }
                if (has_c2s_bid) {
                    //有c2s广告 开始超时计时
                    timeHandle.sendEmptyMessageDelayed(REQ_C2S_BID_TIME_OUT, originalAdPlace.client_timeout);
                }
            }else{
                //如果没有有效的竞价广告 则还是使用旧的请求逻辑
                if (has_c2s_bid || has_api_bid) {
                    // Deferred mode with bids: only the C2S timeout is set; selectAdShow later
                    // calls checkWaterFallData to start the waterfall.
                    if (timeHandle == null) {
                        return;
                    }
                    if (has_c2s_bid) {
                        //有c2s广告 开始超时计时
                        timeHandle.sendEmptyMessageDelayed(REQ_C2S_BID_TIME_OUT, originalAdPlace.client_timeout);
                    }
                } else {
                    // Without any bid there is nothing to wait for, so the old strategy is used
                    // and the waterfall starts now.
                    oldStrategy = true;
                    startRequestWaterFall();
                    if (timeHandle == null) {
                        return;
                    }
                    if (timeHandle != null) {
                        //单层超时
                        Message message = new Message();
                        message.what = REQ_TIME_OUT;
                        message.arg1 = nowNum;
                        timeHandle.sendMessageDelayed(message, originalAdPlace.timeout);

                        //每层间隔
                        Message requestNext = new Message();
                        requestNext.what = REQ_NEXT;
                        requestNext.arg1 = nowNum;
                        timeHandle.sendMessageDelayed(requestNext, originalAdPlace.requestInterval);
                    }
                    if (has_c2s_bid) {
                        //有c2s广告 开始超时计时
                        timeHandle.sendEmptyMessageDelayed(REQ_C2S_BID_TIME_OUT, originalAdPlace.client_timeout);
                    }
                }
            }

            //有兜底广告 开始超时计时
            timeHandle.sendEmptyMessageDelayed(REQ_ALL_TIME_OUT, originalAdPlace.all_time);
        }catch (Exception e) {
            e.printStackTrace();
            mAdapterGenerator.onLoadFailed(new YdError(20400, "request ad error"));
        }
    }

    /**
     * Copies has_api_bid from the place. When it is set, it builds a synthetic API-bid source from
     * the place's ids and this manager's key, publishes it in ConfigHelper, requests it, and
     * starts the api_timeout timer.
     */
    private void reqAPIBid(AdPlace originalAdPlace) {
        has_api_bid = originalAdPlace.has_api_bid;
        if (has_api_bid) {
            this.adSaasPlace = originalAdPlace;
            AdSource apiAdSource = new AdSource();
            apiAdSource.tagid = key;
            apiAdSource.isApiBidAd = true;
            apiAdSource.group_id = originalAdPlace.group_id;
            apiAdSource.test_id = originalAdPlace.test_id;
            apiAdSource.place_id = originalAdPlace.place_id;
            apiAdSource.req_id = originalAdPlace.req_id;
            apiAdSource.track_id = originalAdPlace.track_id;
            ConfigHelper.getInstance().adSource = apiAdSource;
            requestAdBySource(apiAdSource);
            if (timeHandle == null) {
                return;
            }
            timeHandle.sendEmptyMessageDelayed(REQ_A2S_BID_TIME_OUT, adSaasPlace.api_timeout);
        }
    }

    /**
     * Preload mode shows nothing. Fills go to the shared cache, the manager destroys itself after
     * caching, and preloadDoneCallback is notified.
     */
    public void preloadSdkAd(AdPlace originalAdPlace, PreloadDoneCallback preloadDoneCallback) {
        isPreloadMode = true;
        this.preloadDoneCallback = preloadDoneCallback;
        requestSdkAd(originalAdPlace);
    }

    /**
     * Forces every wait flag done and runs selection immediately; later calls do nothing.
     */
    public synchronized void selectBottomAdapter() {
        LogcatUtil.d("YdSDK-Adapter", "selectBottomAdapter");
        if (!isSelectBottomAdapter) {
            isSelectBottomAdapter = true;
            isWaterfallDone = true;
            isC2SAdDone = true;
            sdkBidRetrun = true;
            apiBidRetrun = true;
            selectAdShow();
        }
    }

    public synchronized void setS2SFailAds(AdSource adSource, AdapterAPI adapterAPI) {
        c2sFailAds.put(adSource, adapterAPI);
    }

    /**
     * Stamps elapsed time since the source's own reqTime and queues it for mergeReportMsg; the
     * synthetic API-bid source is not reported.
     */
    public synchronized void setRequestInfo(AdSource adSource) {
        if (adSource.isApiBidAd) {
            return;
        }
        adSource.cost_time = DeviceUtil.getBootTime() - adSource.reqTime;
        listRequestInfo.add(adSource);
    }

    public synchronized void setResponseInfo(AdSource adSource) {
        if (adSource.isApiBidAd) {
            return;
        }
        adSource.cost_time = DeviceUtil.getBootTime() - adSource.reqTime;
        listResponseInfo.add(adSource);
    }

    public synchronized void setSuccessAds(AdSource adSource, AdapterAPI adapterAPI) {
        successAds.put(adSource, adapterAPI);
    }

    public synchronized void setS2SSuccessAds(AdSource adSource, AdapterAPI adapterAPI) {
        c2sSuccessAds.put(adSource, adapterAPI);
    }

    public synchronized void setBottomSuccessAds(AdSource adSource, AdapterAPI adapterAPI) {
        bottomSuccessAds.put(adSource, adapterAPI);
    }

    /**
     * Takes the next batch from the front of SaasAdPlace.ad_sources and removes it, updating the
     * price floor. When no more than request_num remain, it takes them all and marks the last
     * tier. Example: 7 sources with request_num 3 give batches of 3, 3 and 1. Only the first
     * source of the first batch is marked isTop.
     */
    public synchronized List<AdSource> getRation(AdPlace SaasAdPlace) {
        if (SaasAdPlace == null) {
            return new ArrayList<>();
        }
        // The final batch records its real size as sumNum; full batches record request_num.
        if (SaasAdPlace.ad_sources.size() <= SaasAdPlace.request_num) {
            isLastHierarchy = true;
            List<AdSource> listAdSource = new ArrayList<>();
            for (int i = 0; i < SaasAdPlace.ad_sources.size(); i++) {
                if (i == 0 && !isSetTop) {
                    SaasAdPlace.ad_sources.get(i).isTop = true;
                    isSetTop = true;
                }
                SaasAdPlace.ad_sources.get(i).sumNum = SaasAdPlace.ad_sources.size();
                setCurrentPriceFloor(SaasAdPlace.ad_sources.get(i).bidfloor);
                listAdSource.add(SaasAdPlace.ad_sources.get(i));
            }
            SaasAdPlace.ad_sources.clear();
            this.adSaasPlace = SaasAdPlace;
            return listAdSource;
        }
        List<AdSource> listAdSource = new ArrayList<>();
        // Each pass takes index 0 and then removes it, so the loop always reads the current head
        // of the list.
        for (int i = 0; i < SaasAdPlace.request_num; i++) {
            if (i == 0 && !isSetTop) {
                SaasAdPlace.ad_sources.get(i).isTop = true;
                isSetTop = true;
            }
            setCurrentPriceFloor(SaasAdPlace.ad_sources.get(0).bidfloor);
            SaasAdPlace.ad_sources.get(0).sumNum = SaasAdPlace.request_num;
            listAdSource.add(SaasAdPlace.ad_sources.get(0));
            SaasAdPlace.ad_sources.remove(0);
        }
        this.adSaasPlace = SaasAdPlace;
        return listAdSource;
    }


    public synchronized void setErrInfo(ErrorInfo errorInfo) {
        errInfos.add(errorInfo);
    }

    /**
     * Matches on adv_id and tagid; any exception, such as a null field, is treated as no match.
     */
    public synchronized boolean isHasAdErrInfo(ErrorInfo errInfo) {
        try {
            for (ErrorInfo info : errInfos) {
                if (info.adv_id.equals(errInfo.adv_id) && info.tagid.equals(errInfo.tagid)) {
                    return true;
                }
            }
        }catch (Exception e) {
            return false;
        }
        return false;
    }

    public void onAdFailed(YdError ydError) {
        mAdapterGenerator.onLoadFailed(ydError);
    }

    /**
     * Clears only the selection state needed for a fresh request; resetData clears everything for
     * a repeat request.
     */
    private void init() {
        nowNum = 0;
        isSetTop = false;
        isWaterfallDone = false;
        isCallback = false;
        successAds.clear();
        allSuccessAds.clear();
        bottomSuccessAds.clear();
        c2sFailAds.clear();
        c2sSuccessAds.clear();
    }

    /**
     * Returns every flag, counter, price and collection to its start value, including preload
     * mode. It then removes all pending timer messages so stale timeouts cannot act on the next
     * round.
     */
    private void resetData() {
        isWaterfallDone = false;
        isCallback = false;
        isLastHierarchy = false;

        isBottomAdDone = false;

        isShowBottomAd = false;

        isBottomAdCallback = false;

        has_c2s_bid = false;
        isC2SAdDone = false;

        has_api_bid = false;
        apiBidRetrun = false;

        has_sdk_bid = false;
        sdkBidRetrun = false;

        isOnlySdkBid = false;

        has_bottom_ad = false;

        isSetTop = false;

        isCacheMode = false;

        isPreloadMode = false;

        isSelectBottomAdapter = false;

        isNeedRequestPreloadAdPlace = false;

        hasLoadCacheAd = false;

        hasCallBackLoadAd = false;

        cachePrice = 0;
        c2sBidFailNum = 0;
        c2sBidFinishNum = 0;
        bottomFailNum = 0;
        bottomFinishNum = 0;

        nowNum = 0;

        sumHierarchyNum = 0;

        c2sSecondPrice = 0;

        currentPriceFloor = 0;

        waterfallFlowStop = -1;

        successAds.clear();
        allSuccessAds.clear();
        bottomSuccessAds.clear();
        c2sSuccessAds.clear();
        c2sFailAds.clear();
        adStatus.clear();
        c2sResultAds.clear();
        errInfos.clear();
        listResponseInfo.clear();
        listRequestInfo.clear();

        if (timeHandle == null) {
            return;
        }
        timeHandle.removeCallbacksAndMessages(null);
    }

    /**
     * Lets callers drive the shared handler, for example with the S2S and A2S timeout codes; it
     * does nothing after destroy.
     */
    public void sendMessageDelayed(int what, long delayMillis) {
        if (timeHandle == null) {
            return;
        }
        Message message = new Message();
        message.what = what;
        timeHandle.sendMessageDelayed(message, delayMillis);
    }

    public void removeMessages(int what) {
        if (timeHandle == null) {
            return;
        }
        timeHandle.removeMessages(what);
    }

    /**
     * Gathers fills from successAds, every tier that has ads, and C2S. It drops blacklisted, shown
     * and cycle ads, and SDK-bid or API ads whose adv_id is not in advCacheabledList. The rest are
     * sorted by price, highest first, and up to cache_queue_length of them are pushed.
     */
    private void setCacheAd(AdSource shownSource, AdSource cycleSource) {
        try {
            allSuccessAds.putAll(successAds);
            for (int hierarchy : adStatus.keySet()) {
                WaterfallHierarchyController hierarchyController = adStatus.get(hierarchy);
                if (hierarchyController.isHasAd()) {
                    allSuccessAds.putAll(hierarchyController.successAds);
                }
            }
            allSuccessAds.putAll(c2sSuccessAds);
            LogcatUtil.d("YdSDK-Cache", "本次请求成功的广告数量:" + allSuccessAds.size());
            // Removing entries while iterating the key set is allowed for a ConcurrentHashMap; the
            // iterator does not throw.
            for (AdSource adSource : allSuccessAds.keySet()) {
                if (originalAdPlace != null && originalAdPlace.isOpenCycle() && adSource.is_black == 1) {
                    allSuccessAds.remove(adSource);
                    continue;
                }
                if (adSource == shownSource || adSource == cycleSource) {
                    allSuccessAds.remove(adSource);
                    continue;
                }
                // 竞价广告只有服务端配置允许时才保留缓存
                if (adSource.isSDKBidAd || adSource.isApiAd) {
                    if (originalAdPlace != null && originalAdPlace.advCacheabledList != null && originalAdPlace.advCacheabledList.size() > 0) {
                        boolean isRemove = true;
                        for (int i : originalAdPlace.advCacheabledList) {
                            if (adSource.adv_id == i) {
                                isRemove = false;
                                //找到一个直接退出本次循环
                                LogcatUtil.d("YdSDK-Cache", "匹配到服务端配置，不移除竞价广告:" + adSource.adv_id);
                                break;
                            }
                        }
                        if (isRemove) {
                            allSuccessAds.remove(adSource);
                        }
                    } else {
                        allSuccessAds.remove(adSource);
                    }
                }
            }
            LogcatUtil.d("YdSDK-Cache", "可用于缓存的广告数量:" + allSuccessAds.size());
            if (!allSuccessAds.isEmpty()) {
                List<AdSource> sortAdsList = new ArrayList<>(allSuccessAds.keySet());
                Collections.sort(sortAdsList, (ad1, ad2) -> Integer.compare(ad2.getPrice(), ad1.getPrice()));

                // cache_queue_length replaces the default of 1 whenever a place exists, so a value
                // of 0 caches nothing.
                int maxCacheNum = 1;
                if (originalAdPlace != null) {
                    maxCacheNum = originalAdPlace.cache_queue_length;
                }

                List<AdapterAPI> shouldCacheAdapters = new ArrayList<>();
                //保存
                for (int i = 0; i < Math.min(sortAdsList.size(), maxCacheNum); i++) {
                    AdSource adSource = sortAdsList.get(i);
                    AdapterAPI adapter = allSuccessAds.get(adSource);
                    if (adapter != null) {
                        // A C2S ad's winning price becomes its bidfloor so later floor comparisons
                        // use what it actually bid; the current second price is stored for a later
                        // win notice.
                        if (adSource.isC2SBidAd && adSource.price > 0) {
                            adSource.bidfloor = adSource.price;
                        }
                        LogcatUtil.d("YdSDK-Cache", "保存缓存广告:" + adapter.getAdSource());
                        adapter.getAdSource().c2sSecondPrice = c2sSecondPrice;
                        adapter.getAdSource().c2sSecondAdvId = c2sSecondAdvId;
                        adapter.getAdSource().isPopCacheAd = false;
                        shouldCacheAdapters.add(adapter);
                    }
                }

                // Preload and global-cache setups push into the shared pool; otherwise ads go into
                // this placement's own cache.
                AdCacheManager.CacheType cacheType = AdCacheManager.CacheType.PLACE_CACHE;
                if (isPreloadMode || AdCacheManager.getInstance().isGlobalCache(adType)) {
                    cacheType = AdCacheManager.CacheType.SHARE_CACHE;
                }
                mAdapterGenerator.pushCacheAdapter(cacheType, originalAdPlace.place_id, originalAdPlace.cacheValidTime, shouldCacheAdapters);

            }
            // A preload manager is finished once its fills are cached, so it releases adapters and
            // timers here.
            if (isPreloadMode) {
                destroy();
            }
        }catch (Exception e) {
            LogcatUtil.d("YdSDK-Cache",  "存放缓存异常" + e.getMessage());
        }
    }

    //主动销毁资源方法
    public void destroy() {
        // Destroys every adapter in the success, C2S and bottom maps and cancels the timers. It
        // nulls timeHandle, so every later timer call does nothing, and then flushes pending
        // reports.
        try {
            for (Map.Entry<AdSource, AdapterAPI> entry : successAds.entrySet()) {
                entry.getValue().destroy();
            }

            for (Map.Entry<AdSource, AdapterAPI> entry : c2sSuccessAds.entrySet()) {
                entry.getValue().destroy();
            }

            for (Map.Entry<AdSource, AdapterAPI> entry : bottomSuccessAds.entrySet()) {
                entry.getValue().destroy();
            }

            if (timeHandle != null) {
                timeHandle.removeMessages(REQ_TIME_OUT);
                timeHandle.removeMessages(REQ_ALL_TIME_OUT);
                timeHandle.removeMessages(REQ_C2S_BID_TIME_OUT);
                timeHandle.removeMessages(REPORT_MSG_COUNT_DOWN);
                timeHandle = null;
            }

            mergeReportMsg();


        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports collected fill errors only when a place is known, then reports and clears the
     * response and request lists; it runs on selection, failure, destroy and the 30 s timer.
     */
    private void mergeReportMsg() {
        LogcatUtil.d("YdSDK-Manager", "mergeReportMessage" + "listResponseInfo:" +listResponseInfo.size() + "listRequestInfo:" + listRequestInfo.size());
        if ( originalAdPlace != null) {
            long usingTime = DeviceUtil.getBootTime() - reqTime;
            ReportHelper.getInstance().reportFillFail(originalAdPlace.req_id, originalAdPlace.place_id, originalAdPlace.group_id,
                    originalAdPlace.test_id, errInfos, originalAdPlace.track_id, usingTime);
            errInfos.clear();
        }
        ReportHelper.getInstance().reportResponseList(listResponseInfo);
        listResponseInfo.clear();
        ReportHelper.getInstance().reportRequestList(listRequestInfo);
        listRequestInfo.clear();
    }

    /**
     * Saves the source's own group, place and test ids in the global_* fields, then overwrites
     * them with this placement's ids and track_id; this matters when a cached ad from another
     * placement is shown here.
     */
    private void updateCacheMessage(AdapterAPI adViewAdapter, String trackId) {
        if (adViewAdapter == null) {
            return;
        }
        AdSource adSource = adViewAdapter.getAdSource();
        adSource.global_group_id = adSource.group_id;
        adSource.global_place_id = adSource.place_id;
        adSource.global_test_id = adSource.test_id;
        adSource.track_id = trackId;
        if (originalAdPlace != null) {
            adSource.group_id = originalAdPlace.group_id;
            adSource.place_id = originalAdPlace.place_id;
            adSource.test_id = originalAdPlace.test_id;
        }
        if (adViewAdapter instanceof AdChangeCacheData) {
            ((AdChangeCacheData) adViewAdapter).setCacheData(trackId, adSource);
        }
    }

    /**
     * With any bid pending, the waterfall simply ends and selection decides. Without bids, it
     * fails unless bottom sources exist, in which case they become the chosen fallback.
     */
    private void waterfallFlowDone() {
        if (has_api_bid || has_sdk_bid || has_c2s_bid) {
            isWaterfallDone = true;
            selectAdShow();
        }else{
            if (!has_bottom_ad) {//没有兜底广告直接返回失败
                LogcatUtil.d("YdSDK-Manager", "ad no fill");
                if (timeHandle != null) {
                    timeHandle.removeMessages(REQ_TIME_OUT);
                    timeHandle.removeMessages(REQ_ALL_TIME_OUT);
                }
                if (isPreloadMode && preloadDoneCallback != null) {
                    preloadDoneCallback.preloadDone();
                }
                mAdapterGenerator.onLoadFailed(new YdError(20401, "ad no fill"));
                getPreLoadAdPlace();
                mergeReportMsg();
            }else{
                isShowBottomAd = true;
                disposeBottomAd();
            }
        }
    }

    /**
     * Copies the placement's refresh settings onto the shown ad's source.
     */
    private void setDataToAdSource(AdapterAPI adViewAdapter) {
        if (adViewAdapter == null || originalAdPlace == null) {
            return;
        }
        AdSource adSource = adViewAdapter.getAdSource();
        adSource.refresh = originalAdPlace.refresh; //刷新
        adSource.refresh_time = originalAdPlace.refresh_time; //刷新时间
    }

    /**
     * Updates per-placement display counters via SPUtil for frequency capping. It stores the last
     * display second, an hourly count, a daily count and the configured day, hour and interval
     * limits.
     */
    private void updateImpressFreq() {
        if (originalAdPlace == null) {
            return;
        }
        LogcatUtil.d("YdSDK-Manager", "updateImpressFreq");
        String placeId = originalAdPlace.place_id;
        String day_key = placeId + "lastShowDay";
        String day_num_key = placeId + "lastDayShowNumber";
        String hour_key = placeId + "lastShowHour";
        String hour_num_key = placeId + "lastHourShowNumber";
        String key_sec = placeId + "lastShowSec";
        String impress_day = placeId + "impressFreqDay";
        String impress_hour = placeId + "impressFreqHour";
        String interval = placeId + "impressFreqInterval";

        String lastDay = SPUtil.getInstance().getString(day_key);
        int dayNum = SPUtil.getInstance().getInt(day_num_key);

        long lastHour = SPUtil.getInstance().getLong(hour_key);
        int hourNum = SPUtil.getInstance().getInt(hour_num_key);

        long sec = System.currentTimeMillis()/1000;
        String today = DeviceUtil.getDate();

        //保存上次展示的秒
        SPUtil.getInstance().putLong(key_sec, sec);

        //保存最新小时
        if ((sec - lastHour) > 60*60) {
            // A new hourly window starts when more than 3600 s have passed since the stored window
            // start. Example: start 10000, now 12000 means the count is incremented; now 14000
            // restarts it at 1.
            SPUtil.getInstance().putLong(hour_key, sec);
            SPUtil.getInstance().putInt(hour_num_key, 1);
        }else{
            SPUtil.getInstance().putInt(hour_num_key, 1 + hourNum);
        }

        //保存最新天数
        if(!today.equals(lastDay)) {
            // The daily count restarts when the stored date string differs from today's.
            SPUtil.getInstance().putString(day_key, today);
            SPUtil.getInstance().putInt(day_num_key, 1);
        }else {
            SPUtil.getInstance().putInt(day_num_key, 1 + dayNum);
        }

        SPUtil.getInstance().putInt(impress_day, originalAdPlace.impress_freq_day);
        SPUtil.getInstance().putInt(impress_hour, originalAdPlace.impress_freq_hour);
        SPUtil.getInstance().putInt(interval, originalAdPlace.impress_interval);

    }

    /**
     * Deferred mode only, and only before the waterfall has started. It requests only waterfall
     * sources priced above the best bid or fill, and ends the waterfall when none remain. Example:
     * best price 500 with sources 800, 500, 200 leaves only 800.
     */
    private void checkWaterFallData() {
        if (oldStrategy || haveStartWaterFall) {
            return;
        }
        if (originalAdPlace == null) {
            isWaterfallDone =  true;
            selectAdShow();
            return;
        }
        // The highest getAdvPrice across C2S and waterfall fills; -1 means there is none and
        // nothing is filtered.
        int c2sPrice = -1;
        if (c2sSuccessAds != null && !c2sSuccessAds.isEmpty()) {
            for (AdSource source : c2sSuccessAds.keySet()) {
                if (c2sPrice == -1 || source.getAdvPrice() > c2sPrice) {
                    c2sPrice = source.getAdvPrice();
                }
            }
        }
        if (successAds != null && !successAds.isEmpty()) {
            for (AdSource source : successAds.keySet()) {
                if (c2sPrice == -1 || source.getAdvPrice() > c2sPrice) {
                    c2sPrice = source.getAdvPrice();
                }
            }
        }

        if (c2sPrice > 0) {
            if (originalAdPlace != null && originalAdPlace.ad_sources != null && !originalAdPlace.ad_sources.isEmpty()) {
                List<AdSource> ad_sources = new ArrayList<>();
                for (AdSource adSource1 : originalAdPlace.ad_sources) {
                    if (adSource1.getAdvPrice() > c2sPrice) {
                        ad_sources.add(adSource1);
                    }
                }
                originalAdPlace.ad_sources = ad_sources;
            }
        }

        if (originalAdPlace != null && originalAdPlace.ad_sources != null && !originalAdPlace.ad_sources.isEmpty()) {
            startRequestWaterFall();
            if (timeHandle == null) {
                return;
            }
            //有瀑布流 开始超时计时
            if (timeHandle != null) {
                //单层超时
                Message message = new Message();
                message.what = REQ_TIME_OUT;
                message.arg1 = nowNum;
                timeHandle.sendMessageDelayed(message, originalAdPlace.timeout);

                //每层间隔
                Message requestNext = new Message();
                requestNext.what = REQ_NEXT;
                requestNext.arg1 = nowNum;
                timeHandle.sendMessageDelayed(requestNext, originalAdPlace.requestInterval);
            }
        }else{
            isWaterfallDone = true;
            selectAdShow();
        }
    }

    /**
     * Runs at most once per request. It starts preloading of premium placements and, after a
     * shared-cache pop in eCPM-first mode, asks AdCacheManager to reload that cache.
     */
    private void getPreLoadAdPlace() {
        if (hasLoadCacheAd) {
            return;
        }
        hasLoadCacheAd = true;

        //优质广告位预加载
        PreloadHelper.getInstance().requestPreloadAd();

        if (isNeedRequestPreloadAdPlace) {
            isNeedRequestPreloadAdPlace = false;
            //请求公共缓存信息
            AdCacheManager.getInstance().loadCacheAd(adType);
        }
    }
}
