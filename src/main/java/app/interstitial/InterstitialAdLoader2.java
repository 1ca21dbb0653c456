/*
 * Loads one interstitial ad for a unit. It fetches a configuration from the server, then runs a
 * priced waterfall of strategy ads, a bidding round, or both in parallel, depending on the
 * configured run way. Four RewardAdListener objects drive the paths: strategyCallback for the
 * plain waterfall and config failures, biddingCallback for bid-only loads, and fillCallback and
 * timeoutCallback for the waterfall and bid halves of a parallel load. In parallel mode both
 * halves count down a shared latch, and a background thread then runs finishLoad on the UI thread.
 * All paths share the mutable ad lists and reportParams, a map of timestamps passed into every
 * AdReporter call. loadAd resets that state and starts the chain; listener calls go out through
 * callbackHandler by numeric message code.
 */
package app.interstitial;

import adapter.ReflectAction;
import base.AdError2;
import base.AdLoaderBase;
import base.RunWay;
import bidding.AdSdk2;
import listener.RewardAdListener;
import manager.AdLoaderManager;
import model.AdInfo2;
import model.AdRequestBuilder;
import model.AdResult;
import app.ads.report.AdReporter;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.belvovik.sdk.Response.interstitial.Interstitial;
import com.belvovik.sdk.api.interstitial.AcInterstitialAdListener;
import com.belvovik.sdk.common.network.OnHttpListener;
import com.belvovik.sdk.common.network.databean.ReportData;
import com.belvovik.sdk.httpapi.databean.interstitial.InterstitialRequestResponse;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class InterstitialAdLoader2 extends AdLoaderBase {

  public ViewGroup container;
  public Activity activity;
  public String unitId;
  public AcInterstitialAdListener listener;
  /**
   * Set from the config inside handleResponse, so it stays empty on a config failure; several
   * error paths skip reporting while it is empty.
   */
  public String orderId = "";
  public InterstitialRequestResponse response;
  /**
   * Bid entries built with price -1; returned results are matched back to them by ad id to find
   * the bids that never answered.
   */
  public List bidAds;
  public List strategyAds;
  /**
   * Bid-only results, sorted, with timed-out bid entries appended; showReadyAds serves from this
   * list when the waterfall fails.
   */
  public List readyAds;
  /**
   * A private AdLoaderManager instance created per parallel load, so finishLoad's loadNext
   * continues the waterfall started there rather than the shared singleton used by
   * requestStrategyAds.
   */
  public AdLoaderManager biddingManager;
  /**
   * Waterfall ads that filled during a parallel load, in arrival order.
   */
  public List waitingAds;
  //并行加载时所有的竞价结果
  public List biddingResults;
  /**
   * Parallel bid results plus timeout entries; filled once by the first onListLoaded or else by
   * finishLoad.
   */
  public List fallbackAds;
  /**
   * Released by the parallel halves; its count is 2 when strategy ads exist, otherwise 1.
   */
  public CountDownLatch latch;
  /**
   * Collects failure messages, each followed by a comma, and becomes the error text when every
   * parallel source fails.
   */
  public StringBuilder errorLog;
  /**
   * Ads from rounds that produced results; it is reported through reportBidExposure when an ad
   * closes.
   */
  public List loadedAds;
  public String requestId = "";
  public boolean loaded = false;
  public Map reportParams;
  /**
   * Set once a bid round yields usable results; it gates the bid exposure report in the waterfall
   * close handlers.
   */
  public boolean requested = false;

  public InterstitialAdLoader2() {
    reportParams = new HashMap();
  }

  //按消息类型回调广告监听
  public final Handler callbackHandler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message message) {
      switch (message.what) {
        case 1:
          if (listener != null) {
            listener.onCached();
          }
          break;
        case 2:
          if (listener != null) {
            listener.onOpen();
          }
          break;
        case 3:
          if (listener != null) {
            listener.onExposure();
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
        case 6: {
          // Code 6 expects an AdError2 in obj; any other object type would throw
          // ClassCastException here.
          AdError2 error = (AdError2) message.obj;
          // Wraps the error's message inside fixed user-facing text, while requestId and code pass
          // through unchanged.
          String msg = "\u83b7\u53d6\u5e7f\u544a\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u65b0\u83b7\u53d6\u3010"
              + error.getMessage() + "\u3011";
          if (listener != null) {
            listener.onError(error.getRequestId(), msg, error.getCode());
          }
          break;
        }
        default:
          break;
      }
      return false;
    }
  });

  /**
   * Handles the waterfall when it runs alone. Events are relayed by code: verify to 1 (onCached),
   * show to 4 (onClick), click to 5 (onClose), close to 3 (onExposure) and complete to 2 (onOpen).
   */
  public final RewardAdListener strategyCallback = new RewardAdListener() {
    @Override
    public void onRewardVerify(AdInfo2 config) {
      sendMessage(callbackHandler, 1, config);
      reportParams.put("22", System.currentTimeMillis());
    }

    @Override
    public void onRewardReady(AdInfo2 config) {

    }

    @Override
    public void onRewardShow(AdInfo2 config) {
      AdReporter.reportByType(3, new ReportData(config));
      sendMessage(callbackHandler, 4, config);
    }

    @Override
    public void onRewardClick(AdInfo2 config) {
      sendMessage(callbackHandler, 5, config);
    }

    @Override
    public void onRewardClose(AdInfo2 config) {
      config.setStatus(1);
      AdReporter.reportByType(1, new ReportData(config));
      // The bid exposure report goes out only if an earlier bid round set requested.
      if (requested) {
        AdReporter.reportBidExposure(config.getOrderId(), unitId, loadedAds, reportParams, false);
      }
      AdReporter.reportUnify(config.getOrderId(), unitId, readyAds, strategyAds, reportParams, false);
      sendMessage(callbackHandler, 3, config);
    }

    @Override
    public void onRewardComplete(AdInfo2 config) {
      reportParams.put("22", System.currentTimeMillis());
      sendMessage(callbackHandler, 2, config);
    }

    @Override
    public void onError(String requestId, int code, String msg) {
      // The type-2 report needs an orderId, so a config failure before any response sends only the
      // listener error.
      if (!TextUtils.isEmpty(orderId)) {
        AdReporter.reportByType(2, new ReportData(orderId, code, msg, unitId));
      }
      // When the waterfall fails, a ready bid result with a positive price is shown instead. Only
      // if there is none does the listener get code 6 and key "6" get stamped.
      if (!showReadyAds()) {
        sendMessage(callbackHandler, 6, new AdError2(requestId, code, msg));
        if (!TextUtils.isEmpty(orderId)) {
          reportParams.put("6", System.currentTimeMillis());
          AdReporter.reportUnify(orderId, unitId, readyAds, strategyAds, reportParams, false);
        }
      }
    }

    @Override
    public void onAdResult(String requestId, int code, String msg, List result) {
      // Same as onError, except that the failure report also carries the per-source result list.
      if (!TextUtils.isEmpty(orderId)) {
        AdReporter
            .reportDirectError(2,
                new ReportData(orderId, code, msg, unitId),
                result);
      }
      if (!showReadyAds()) {
        sendMessage(callbackHandler, 6, new AdError2(requestId, code, msg));
        if (!TextUtils.isEmpty(orderId)) {
          reportParams.put("6", System.currentTimeMillis());
          AdReporter.reportUnify(orderId, unitId, readyAds, strategyAds, reportParams, false);
        }
      }
    }

    @Override
    public void onTimeOut(String requestId, int code, String msg) {
      // A timeout sends no type-2 report; it only falls back or raises the error.
      if (!showReadyAds()) {
        sendMessage(callbackHandler, 6, new AdError2(requestId, code, msg));
        if (!TextUtils.isEmpty(orderId)) {
          reportParams.put("6", System.currentTimeMillis());
          AdReporter.reportUnify(orderId, unitId, readyAds, strategyAds, reportParams, false);
        }
      }
    }

    @Override
    public void onListLoaded(List result) {

    }
  };

  /**
   * Handles bid-only loads. Its failure callbacks only report and mark the load done, while
   * onListLoaded decides between the bid winner and the waterfall.
   */
  public final RewardAdListener biddingCallback = new RewardAdListener() {
    @Override
    public void onRewardVerify(AdInfo2 config) {
      reportParams.put("22", System.currentTimeMillis());
    }

    @Override
    public void onRewardReady(AdInfo2 config) {

    }

    @Override
    public void onRewardShow(AdInfo2 config) {
      AdReporter.reportByType(3, new ReportData(config));
      sendMessage(callbackHandler, 4, config);
    }

    @Override
    public void onRewardClick(AdInfo2 config) {
      // Nulling readyAds makes a later showReadyAds return false, so a clicked bid result is not
      // served again.
      resetLists();
      sendMessage(callbackHandler, 5, config);
    }

    @Override
    public void onRewardClose(AdInfo2 config) {
      config.setStatus(1);
      try {
        // Copies the ad's own "22" event time when present. Any exception is ignored so the close
        // reports still go out.
        if (config.getEvents() != null) {
          reportParams.put("22", config.getEvents().get("22"));
        }
      } catch (Exception e) {
      }
      reportParams.put("2", System.currentTimeMillis());
      AdReporter.reportBidExposure(config.getOrderId(), unitId, loadedAds, reportParams, true);
      AdReporter.reportUnify(config.getOrderId(), unitId, readyAds, strategyAds, reportParams, true);
      sendMessage(callbackHandler, 3, config);
    }

    @Override
    public void onRewardComplete(AdInfo2 config) {
      reportParams.put("22", System.currentTimeMillis());
      sendMessage(callbackHandler, 2, config);
    }

    @Override
    public void onError(String requestId, int code, String msg) {
      // Marks loaded without notifying the listener; recovery is left to onListLoaded.
      AdReporter.reportBidExposure(orderId, unitId, readyAds, reportParams, false);
      loaded = true;
    }

    @Override
    public void onAdResult(String requestId, int code, String msg, List result) {
      AdReporter.reportBidExposure(orderId, unitId, readyAds, reportParams, false);
      loaded = true;
    }

    @Override
    public void onTimeOut(String requestId, int code, String msg) {
      AdReporter.reportBidExposure(orderId, unitId, readyAds, reportParams, false);
      loaded = true;
    }

    @Override
    public void onListLoaded(List result) {
      if (result != null && result.size() > 0) {
        Collections.sort(result);
        // When every bid answered, the sorted list is used as is. Otherwise a copy is padded with
        // the missing bids.
        if (result.size() == bidAds.size()) {
          readyAds = result;
        } else {
          readyAds = new ArrayList();
          readyAds.addAll(result);
          ArrayList temp = new ArrayList();
          temp.addAll(bidAds);
          //拿到超时的广告，将readyAds中有的bidAds去掉，剩下的timeoutAds，给状态为1的，错误信息
          for (AdResult res : (List<AdResult>) result) {
            for (AdInfo2 item : (List<AdInfo2>) bidAds) {
              if (res.getAdInfo().getAdId().equals(item.getAdId())) {
                temp.remove(item);
                break;
              }
            }
          }
          // Each missing bid gets events "1" and "6" stamped now, plus a code-122 timeout message
          // unless it already has one. It is then wrapped in an AdResult with no action.
          while (!temp.isEmpty()) {
            AdInfo2 item = (AdInfo2) temp.remove(0);
            item.recordEvent("1", System.currentTimeMillis());
            item.recordEvent("6", System.currentTimeMillis());
            if (item.errorMessage.isEmpty()) {
              item.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
            }
            AdResult ad = new AdResult();
            ad.setAdInfo(item);
            readyAds.add(ad);
          }
        }
        StringBuilder temp = new StringBuilder();
        temp.append("time:").append(((AdResult) result.get(0)).getPrice());
        // buildAds seeds bid entries at -1, so a top price above -1 counts as a won bid; otherwise
        // the waterfall runs.
        if (((AdResult) result.get(0)).getPrice() > -1) {
          requested = true;
          loadedAds.addAll(readyAds);
          getStrategyAdsAbove(requestId, ((AdResult) result.get(0)).getPrice());
          //通知各竞价广告源竞价结果
          boolean haveReported = false;
          // Each result with an action learns whether it won (index 0), the top price and the
          // second price, or 0 when alone. For prices 300, 200 and 100, index 0 gets
          // call(true,300,200) and the others call(false,300,200).
          for (int i = 0; i < result.size(); i++) {
            if (((AdResult) result.get(i)).getAction() != null) {
              ((ReflectAction) ((AdResult) result.get(i)).getAction()).call(i == 0,
                  ((AdResult) result.get(0)).getPrice(),
                  result.size() > 1 ? ((AdResult) result.get(1)).getPrice() : 0);
              haveReported = true;
            }
          }
          // If no result carries an action, the round is reported, the lists are cleared and the
          // listener gets error 107.
          if (!haveReported) {
            AdReporter.reportBidExposure(orderId, unitId, readyAds, reportParams, false);
            resetLists();
            AdError2 errObj = new AdError2(requestId, 107, "");
            sendMessage(callbackHandler, 6, errObj);
          }
        } else {
          requestStrategyAds();
        }
      } else {
        // With no results, all bids are recorded as timed out so reports include them, but only if
        // readyAds was not already built. The waterfall runs either way.
        if (readyAds == null) {
          readyAds = new ArrayList();
          ArrayList temp = new ArrayList();
          temp.addAll(bidAds);
          while (!temp.isEmpty()) {
            AdInfo2 item = (AdInfo2) temp.remove(0);
            item.recordEvent("1", System.currentTimeMillis());
            item.recordEvent("6", System.currentTimeMillis());
            if (item.errorMessage.isEmpty()) {
              item.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
            }
            AdResult ad = new AdResult();
            ad.setAdInfo(item);
            readyAds.add(ad);
          }
        }
        requestStrategyAds();
      }
    }

  };

  /**
   * Handles the waterfall half of a parallel load, feeding waitingAds and the latch.
   */
  public final RewardAdListener fillCallback = new RewardAdListener() {
    @Override
    public void onRewardVerify(AdInfo2 config) {
      // Only the first filled ad releases a latch count; later fills just queue for loadNext. Code
      // 1 is relayed right away for every fill.
      if (waitingAds.isEmpty()) {
        waitingAds.add(config);
        latch.countDown();
      } else {
        waitingAds.add(config);
      }
      sendMessage(callbackHandler, 1, config);
      reportParams.put("22", System.currentTimeMillis());
    }

    @Override
    public void onRewardReady(AdInfo2 config) {

    }

    @Override
    public void onRewardShow(AdInfo2 config) {
      AdReporter.reportByType(3, new ReportData(config));
      sendMessage(callbackHandler, 4, config);
    }

    @Override
    public void onRewardClick(AdInfo2 config) {
      sendMessage(callbackHandler, 5, config);
    }

    @Override
    public void onRewardClose(AdInfo2 config) {
      config.setStatus(1);
      reportParams.put("2", System.currentTimeMillis());
      if (requested) {
        AdReporter.reportBidExposure(orderId, unitId, loadedAds, reportParams, false);
      }
      AdReporter.reportByType(1, new ReportData(config));
      AdReporter
          .reportUnify(config.getOrderId(), unitId, fallbackAds, strategyAds, reportParams, false);
      sendMessage(callbackHandler, 3, config);
    }

    @Override
    public void onRewardComplete(AdInfo2 config) {
      reportParams.put("22", System.currentTimeMillis());
      sendMessage(callbackHandler, 2, config);
    }

    @Override
    public void onError(String requestId, int code, String msg) {
      if (!TextUtils.isEmpty(orderId)) {
        reportParams.put("6", System.currentTimeMillis());
      }
      errorLog.append(msg + ",");
    }

    @Override
    public void onAdResult(String requestId, int code, String msg, List result) {
      // Counts down only while nothing has filled, since a fill has already released this half.
      if (waitingAds.isEmpty()) {
        latch.countDown();
      }
      if (!TextUtils.isEmpty(orderId)) {
        reportParams.put("6", System.currentTimeMillis());
      }
      errorLog.append(msg + ",");
    }

    @Override
    public void onTimeOut(String requestId, int code, String msg) {
      if (waitingAds.isEmpty()) {
        latch.countDown();
      }
      if (!TextUtils.isEmpty(orderId)) {
        reportParams.put("6", System.currentTimeMillis());
      }
      errorLog.append(msg + ",");
    }

    @Override
    public void onListLoaded(List result) {

    }

  };

  /**
   * Handles the bid half of a parallel load, feeding fallbackAds, biddingResults and the latch.
   */
  public final RewardAdListener timeoutCallback = new RewardAdListener() {
    @Override
    public void onRewardVerify(AdInfo2 config) {
      reportParams.put("22", System.currentTimeMillis());
    }

    @Override
    public void onRewardReady(AdInfo2 config) {

    }

    @Override
    public void onRewardShow(AdInfo2 config) {
      AdReporter.reportByType(3, new ReportData(config));
      sendMessage(callbackHandler, 4, config);
    }

    @Override
    public void onRewardClick(AdInfo2 config) {
      resetLists();
      sendMessage(callbackHandler, 5, config);
    }

    @Override
    public void onRewardClose(AdInfo2 config) {
      config.setStatus(1);
      try {
        if (config.getEvents() != null) {
          reportParams.put("22", config.getEvents().get("22"));
        }
      } catch (Exception e) {
      }

      reportParams.put("2", System.currentTimeMillis());
      // In this path both close reports use fallbackAds as the bid list.
      AdReporter.reportBidExposure(config.getOrderId(), unitId, fallbackAds, reportParams, true);
      AdReporter
          .reportUnify(config.getOrderId(), unitId, fallbackAds, strategyAds, reportParams, true);
      sendMessage(callbackHandler, 3, config);
    }

    @Override
    public void onRewardComplete(AdInfo2 config) {
      reportParams.put("22", System.currentTimeMillis());
      sendMessage(callbackHandler, 2, config);
    }

    @Override
    public void onError(String requestId, int code, String msg) {
      reportParams.put("6", System.currentTimeMillis());
      errorLog.append(msg + ",");
    }

    @Override
    public void onAdResult(String requestId, int code, String msg, List result) {
      // Releases the latch only if no bid list has arrived; onListLoaded releases it otherwise.
      if (fallbackAds.isEmpty()) {
        latch.countDown();
      }
      reportParams.put("6", System.currentTimeMillis());
      errorLog.append(msg + ",");
    }

    @Override
    public void onTimeOut(String requestId, int code, String msg) {
      if (fallbackAds.isEmpty()) {
        latch.countDown();
      }
      reportParams.put("6", System.currentTimeMillis());
      errorLog.append(msg + ",");
    }

    @Override
    public void onListLoaded(List result) {
      // Only the first list is taken; later ones are ignored, so they cannot release the latch
      // twice.
      if (fallbackAds.isEmpty()) {
        if (result != null && !result.isEmpty()) {
          Collections.sort(result);
          if (result.size() == bidAds.size()) {
            fallbackAds.addAll(result);
            // Results that carry an action become the candidates finishLoad ranks.
            for (int i = 0; i < fallbackAds.size(); i++) {
              if (((AdResult) fallbackAds.get(i)).getAction() != null) {
                biddingResults.add((AdResult) fallbackAds.get(i));
              }
            }
          } else {
            fallbackAds.addAll(result);
            ArrayList temp = new ArrayList();
            temp.addAll(bidAds);
            //拿到超时的广告，将readyAds中有的bidAds去掉，剩下的timeoutAds，给状态为1的，错误信息
            for (AdResult res : (List<AdResult>) fallbackAds) {
              if (res.getAction() != null) {
                biddingResults.add(res);
              }
              for (AdInfo2 item : (List<AdInfo2>) bidAds) {
                if (res.getAdInfo().getAdId().equals(item.getAdId())) {
                  temp.remove(item);
                  break;
                }
              }
            }
            while (!temp.isEmpty()) {
              AdInfo2 item = (AdInfo2) temp.remove(0);
              item.recordEvent("1", System.currentTimeMillis());
              item.recordEvent("6", System.currentTimeMillis());
              if (item.errorMessage.isEmpty()) {
                item.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
              }
              AdResult ad = new AdResult();
              ad.setAdInfo(item);
              fallbackAds.add(ad);
            }
          }
        } else {
          //竞价都没加载出来，那就给出所有请求为超时的指令
          for (AdInfo2 item : (List<AdInfo2>) bidAds) {
            item.recordEvent("1", System.currentTimeMillis());
            item.recordEvent("6", System.currentTimeMillis());
            if (item.errorMessage.isEmpty()) {
              item.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
            }
            AdResult ad = new AdResult();
            ad.setAdInfo(item);
            fallbackAds.add(ad);
          }
        }
        // This counts down once whether the list was full, partial or empty.
        latch.countDown();
      }
    }

  };

  /**
   * Runs on the UI thread after the latch reaches zero or the wait times out, so either half may
   * still be empty here.
   */
  public void finishLoad() {
    //当前线程执行的时候需要判断一下是否为空，是空再增加
    if (fallbackAds.isEmpty()) {
      // Records every bid as timed out when no bid list arrived before the wait ended.
      for (AdInfo2 item : (List<AdInfo2>) bidAds) {
        item.recordEvent("1", System.currentTimeMillis());
        item.recordEvent("6", System.currentTimeMillis());
        if (item.errorMessage.isEmpty()) {
          item.setErrorMessage(String.format("error:[code:%d, message:%s]", 122, "ad time out"));
        }
        AdResult ad = new AdResult();
        ad.setAdInfo(item);
        fallbackAds.add(ad);
      }
    }
    // Nothing filled from either half: strategy ads get event "6", the round is reported, and the
    // listener gets error code 0 with the joined messages.
    if (biddingResults.isEmpty() && waitingAds.isEmpty()) {
      if (strategyAds != null) {
        for (AdInfo2 item : (List<AdInfo2>) strategyAds) {
          item.recordEvent("6", System.currentTimeMillis());
        }
      }
      //把fallbackAds，strategyAds更新下，通知服务器改为超时
      AdReporter.reportUnify(orderId, unitId, fallbackAds, strategyAds, reportParams, false);
      //全部失败，回调错误
      sendMessage(callbackHandler, 6, new AdError2(requestId, 0, errorLog.toString()));
      return;
    }
    // From here at least one source produced something, so later close handlers report bid
    // exposure.
    requested = true;
    loadedAds.addAll(fallbackAds);

    if (!biddingResults.isEmpty()) {
      //有竞价成功，则选一个竞价排序
      Collections.sort(biddingResults);
      // A waiting waterfall ad priced strictly above the top bid wins, and the waterfall continues
      // through loadNext. For a top bid of 300, waiting prices [500] lead to loadNext, while [200]
      // notify the bidders.
      if (getWaitingAdsAbove(((AdResult) biddingResults.get(0)).getPrice()).isEmpty()) {
        // Only the first result with an action is notified, then the loop stops.
        for (int i = 0; i < biddingResults.size(); i++) {
          if (((AdResult) biddingResults.get(i)).getAction() != null) {
            ((ReflectAction) ((AdResult) biddingResults.get(i)).getAction()).call(i == 0,
                ((AdResult) biddingResults.get(0)).getPrice(),
                biddingResults.size() > 1 ? ((AdResult) biddingResults.get(1)).getPrice() : 0);
            break;
          }
        }
      } else {
        biddingManager.loadNext();
      }
    } else if (!waitingAds.isEmpty()) {
      biddingManager.loadNext();
    }
  }

  /**
   * Returns waiting ads priced strictly above bid, for example 500 out of [500, 200] for a bid of
   * 300. It returns an empty list when waitingAds is null or empty.
   */
  public final List getWaitingAdsAbove(int bid) {
    List result = new ArrayList();
    if (waitingAds != null && waitingAds.size() > 0) {
      for (int i = 0; i < waitingAds.size(); i++) {
        AdInfo2 item = (AdInfo2) waitingAds.get(i);
        if (item.getPrice() > bid) {
          result.add(item);
        }
      }
    }
    return result;
  }

  /**
   * Returns strategy ads priced strictly above price, or an empty list when there are none.
   */
  public final List getStrategyAdsAbove(String requestId, int price) {
    List result = new ArrayList();
    if (strategyAds != null && strategyAds.size() > 0) {
      for (int j = 0; j < strategyAds.size(); j++) {
        AdInfo2 item = (AdInfo2) strategyAds.get(j);
        if (item.getPrice() > price) {
          result.add(item);
          StringBuilder temp = new StringBuilder();
          temp.append("time:").append(item.getPrice());
        }
      }
    }
    return result;
  }

  /**
   * Builds one AdInfo2 per strategy entry, using the channel identifier for both of the first two
   * name arguments. Every entry gets the current orderId and the current time. Bidding entries
   * start at price -1; others take the configured ad price.
   */
  public final List buildAds(String requestId, int runWay, List strategies) {
    List list = new ArrayList();
    int size = strategies.size();
    for (int i = 0; i < size; i++) {
      InterstitialRequestResponse.StrategyArrDTO strategy = (InterstitialRequestResponse.StrategyArrDTO) strategies
          .get(i);
      AdInfo2 ad = new AdInfo2(requestId, strategy.getChannelIdentifier(), strategy.getChannelIdentifier(), "",
          strategy.getSecretKey(), strategy.getThirdAppId(), strategy.getThirdAdsId(), orderId, 5000L,
          strategy.getAppId(),
          strategy.getAdsId(),
          strategy.getThirdUnitId());
      if (runWay == RunWay.RUN_WAY_BIDDING.value) { //竞价
        ad.setPrice(-1);
      } else {
        ad.setPrice(strategy.getAdPrice());
      }
      ad.setRunWay(runWay);
      ad.setRequestTime(String.valueOf(System.currentTimeMillis()));
      list.add(ad);
    }
    return list;
  }

  /**
   * Runs the waterfall through the shared AdLoaderManager singleton. The strategy identifier is
   * swapped for the cover run-way value when the run way is cover. An empty strategy array goes to
   * strategyCallback.onError with 110, which may still show a ready bid.
   */
  public final void requestStrategyAds() {
    if (response.getStrategyArr() != null && response.getStrategyArr().size() > 0) {
      AdRequestBuilder builder = new AdRequestBuilder();
      builder.setRequestId(requestId);
      builder
          .setStrategyIdentifier(response
              .getRunWay() == RunWay.RUN_WAY_COVER.value ? RunWay.RUN_WAY_COVER.value
              : response.getStrategyIdentifier());
      builder.setParallelNumber(response.getParallelNumber());
      builder.setFillingStrategy(response.getFillingStrategy());
      builder.setTimeOut(response.getGlobalTimeOut());
      AdLoaderManager.getInstance()
          .request(builder)
          .load(activity, container, strategyAds, "interstitialAd", strategyCallback).start();
    } else {
      strategyCallback.onError(requestId, 110, "strategy data empty");
    }
  }

  /**
   * The config arrives either as a parsed object or as protobuf bytes. Both success paths set
   * response before handleResponse, which reads the field.
   */
  public final void requestConfig() {
    AdReporter.requestInterstitial(activity, unitId, new OnHttpListener<InterstitialRequestResponse>() {
      @Override
      public void onSuccess(String requestId, InterstitialRequestResponse data, String orderId) {
        response = data;
        InterstitialAdLoader2.this.requestId = requestId;
        handleResponse(requestId, data, orderId, activity, null, strategyCallback);
      }

      @Override
      public void onError(String requestId, int code, String msg) {
        // The error is relayed before response is cleared.
        strategyCallback.onError(requestId, code, msg);
        response = null;
        InterstitialAdLoader2.this.requestId = requestId;
      }

      @Override
      public void onTimeOut(String requestId, int code, String msg) {
        strategyCallback.onTimeOut(requestId, code, msg);
        response = null;
        InterstitialAdLoader2.this.requestId = requestId;
      }

      @Override
      public void onSuccess(String requestId, byte[] data, String orderId) {
        InterstitialAdLoader2.this.requestId = requestId;
        try {
          // A parse failure is reported to strategyCallback with code 145.
          Interstitial.DataInterstitialV5 temp = Interstitial.DataInterstitialV5.parseFrom(data);
          response = InterstitialRequestResponse.DataFormProtobufData(temp);
          handleResponse(requestId, response, orderId, activity, container, strategyCallback);
        } catch (InvalidProtocolBufferException e) {
          e.printStackTrace();
          strategyCallback.onError(requestId, 145, e.getMessage());
        }
      }
    });
  }

  /**
   * Assigns null rather than clearing, so list objects already handed to loaders or copied into
   * loadedAds keep their contents.
   */
  public final void resetLists() {
    if (readyAds != null) {
      readyAds = null;
    }
    if (strategyAds != null) {
      strategyAds = null;
    }
  }

  /**
   * 直接展示已加载好的广告
   *
   */
  public final boolean showReadyAds() {
    // Requires a top price strictly above 0, which excludes the -1 placeholder. It sends code 1
    // with the winner's info and notifies every result that has an action.
    if (readyAds != null && readyAds.size() > 0 && ((AdResult) readyAds.get(0)).getPrice() > 0) {
      sendMessage(callbackHandler, 1, ((AdResult) readyAds.get(0)).getAdInfo());
      for (int i = 0; i < readyAds.size(); i++) {
        if (((AdResult) readyAds.get(i)).getAction() != null) {
          ((ReflectAction) ((AdResult) readyAds.get(i)).getAction()).call(i == 0,
              ((AdResult) readyAds.get(0)).getPrice(),
              readyAds.size() > 1 ? ((AdResult) readyAds.get(1)).getPrice() : 0);
        }
      }
      return true;
    }
    return false;
  }

  /**
   * 加载广告
   */
  public void loadAd(Activity activity, ViewGroup container, String unitId,
      AcInterstitialAdListener listener) {
    // Every load starts from a clean state: response, loaded and the lists are reset, and
    // reportParams is cleared and restarted with the "23" timestamp.
    this.activity = activity;
    this.container = container;
    this.unitId = unitId;
    this.listener = listener;
    response = null;
    loaded = false;
    resetLists();
    if (reportParams != null) {
      reportParams.clear();
      reportParams.put("23", System.currentTimeMillis());
    }
    requestConfig();
  }

  public final void handleResponse(
      String requestId,
      InterstitialRequestResponse data, String orderId, Activity activity, ViewGroup container,
      RewardAdListener callback) {
    // A null config ends the load with 107.
    if (data == null) {
      if (callback != null) {
        callback.onError(requestId, 107, "ad load error");
      }
      return;
    }
    // orderId comes from the config, not from the orderId parameter; buildAds then copies it into
    // every ad.
    this.orderId = data.getOrderId();
    //策略和竞价为空，同样是拿不到结果
    if ((data.getBidArr() == null || data.getBidArr().size() == 0) && (data.getStrategyArr()
        == null || data.getStrategyArr().size() == 0)) {
      if (callback != null) {
        callback.onError(requestId, 110, "strategy data empty");
      }
      return;
    }
    // Key "1" is stamped only once the config has usable arrays.
    reportParams.put("1", System.currentTimeMillis());
    if (response.getStrategyArr() != null && response.getStrategyArr().size() > 0) {
      strategyAds = buildAds(requestId, RunWay.RUN_WAY_GLOBAL.value,
          response.getStrategyArr());
    }
    // A fresh list per response, so reports do not mix ads from earlier loads.
    loadedAds = new ArrayList();
    // With the all run way, bids plus the waterfall run in parallel, or the waterfall alone if
    // there are no bids. The bidding run way runs bids only, and any other run way runs the
    // waterfall.
    if (data.getRunWay() == RunWay.RUN_WAY_ALL.value) {
      if (response.getBidArr() != null && response.getBidArr().size() > 0) {
        startParallelLoad();
      } else {
        requestStrategyAds();
      }
    } else if (data.getRunWay() == RunWay.RUN_WAY_BIDDING.value) {
      startBiddingLoad();
    } else { //不按类型来，直接按策略走
      requestStrategyAds();
    }
  }

  /**
   * 瀑布与竞价并行加载，两者都有结果或超时后再决定展示哪个
   */
  public void startParallelLoad() {
    // Each parallel load gets new lists, a new manager and a new latch, so results from an earlier
    // load are not counted.
    biddingManager = new AdLoaderManager();
    waitingAds = new ArrayList();
    biddingResults = new ArrayList();
    fallbackAds = new ArrayList();
    latch = new CountDownLatch(strategyAds != null && !strategyAds.isEmpty() ? 2 : 1);
    errorLog = new StringBuilder();
    bidAds = buildAds(requestId, RunWay.RUN_WAY_BIDDING.value,
        response.getBidArr());
    // Strategy ads are marked preload and run through biddingManager, the instance finishLoad
    // later continues.
    if (strategyAds != null && !strategyAds.isEmpty()) {
      for (AdInfo2 item : (List<AdInfo2>) strategyAds) {
        item.setPreload(true);
      }
      AdRequestBuilder builder = new AdRequestBuilder();
      builder.setRequestId(requestId);
      builder
          .setStrategyIdentifier(response
              .getRunWay() == RunWay.RUN_WAY_COVER.value ? RunWay.RUN_WAY_COVER.value
              : response.getStrategyIdentifier());
      builder.setParallelNumber(response.getParallelNumber());
      builder.setFillingStrategy(response.getFillingStrategy());
      builder.setTimeOut(response.getGlobalTimeOut());
      biddingManager.request(builder)
          .load(activity, container, strategyAds, "interstitialAd", fillCallback).start();
    }
    if (!bidAds.isEmpty()) {
      for (AdInfo2 item : (List<AdInfo2>) bidAds) {
        item.setPreload(true);
      }
      AdRequestBuilder builder = new AdRequestBuilder();
      builder.setRequestId(requestId);
      builder.setStrategyIdentifier(response.getStrategyIdentifier());
      builder.setParallelNumber(response.getParallelNumber());
      builder.setFillingStrategy(response.getFillingStrategy());
      // The bid half uses the bid timeout, while the wait below uses the global timeout.
      builder.setTimeOut(response.getBidTimeOut());
      AdSdk2.getInstance().request(builder)
          .load(activity, container, bidAds, "interstitialAd", timeoutCallback)
          .start();
    }
    // The wait thread starts only if some source was launched, since otherwise nothing would
    // release the latch.
    if ((strategyAds != null && !strategyAds.isEmpty()) || !bidAds.isEmpty()) {
      HandlerThread thread = new HandlerThread("插屏并发策略");
      thread.start();
      // A global timeout of 5000 ms gives a wait of up to 8000 ms.
      final int timeout = response.getGlobalTimeOut() + 3000;
      new Handler(thread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
          try {
            // Whether the latch reached zero or timed out, finishLoad runs on the UI thread. An
            // interrupt skips it.
            latch.await(timeout, TimeUnit.MILLISECONDS);
            activity.runOnUiThread(() -> finish());
          } catch (InterruptedException e) {
          }
        }

        public final void finish() {
          finishLoad();
        }
      }.sendEmptyMessage(1);
      // The message was sent with no delay and is already due, so quitSafely still delivers it
      // before the looper stops.
      thread.quitSafely();
    }
  }

  /**
   * 只跑竞价
   */
  public final void startBiddingLoad() {
    // Without bid entries, the bid-only run way falls back to the waterfall.
    if (response.getBidArr() != null && response.getBidArr().size() > 0) {
      bidAds = buildAds(requestId, RunWay.RUN_WAY_BIDDING.value, response.getBidArr());
      AdRequestBuilder builder = new AdRequestBuilder();
      builder.setRequestId(requestId);
      builder.setStrategyIdentifier(response.getStrategyIdentifier());
      builder.setParallelNumber(response.getParallelNumber());
      builder.setFillingStrategy(response.getFillingStrategy());
      builder.setTimeOut(response.getBidTimeOut());
      AdSdk2.getInstance().request(builder)
          .load(activity, container, bidAds, "interstitialAd", biddingCallback).start();
    } else {
      requestStrategyAds();
    }
  }
}
