/*
 * Wraps InterstitialAdManager as one channel driven by a WorkerDispatcher. requestAd reads the
 * buyer config, applies the unite frequency limit and the callback-rate draw, and reports the
 * request. It then either loads at once or posts a delayed message to the base handler. loadAd
 * builds the manager and attaches a listener that turns load, show, click, close, complaint and
 * failure callbacks into dispatcher notifications and event reports. After a load, the manager's
 * order id chooses which interaction-rule uuids go onto the shared eventBean; win and loss notices
 * are forwarded to the manager and their auction fields copied into that same bean.
 */
package com.dalrilor.fusion.work.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalrilor.ad.AdListener;
import com.dalrilor.ad.v2.interstitial.InterstitialAdManager;
import com.dalrilor.fusion.core.ChannelWrapper;
import com.dalrilor.fusion.core.SdkInitializer;
import com.dalrilor.fusion.core.WorkerDispatcher;
import com.dalrilor.fusion.core.WorkerStatus;
import com.dalrilor.fusion.events.EventBean;
import com.dalrilor.fusion.model.AdSpacesBean;
import com.dalrilor.fusion.status.AdStatus;
import com.dalrilor.fusion.tool.RandomUtil;
import com.dalrilor.fusion.tool.SpUtil;
import com.dalrilor.fusion.work.BaseAdWorker;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fields set in requestAd (space id, complain key, randomLimit, callback flags) are read later by
 * the listener and by showAd, so requestAd must run before loadAd or showAd.
 */
public class InterstitialWorker extends BaseAdWorker implements ChannelWrapper {

  /**
   * Built fresh by each loadAd call and null until then; the getters, showAd, destroy,
   * notifyIfLoaded and the win/loss methods check for null before using it.
   */
  private InterstitialAdManager adWorker;
  /**
   * Handed to the manager in loadAd after an int cast, so a value above Integer.MAX_VALUE would
   * wrap.
   */
  private long timeout;
  /**
   * When positive, requestAd posts message 1 to the base handler after this many milliseconds
   * instead of calling loadAd itself.
   */
  private long delayMillis;
  private Context context;
  /**
   * Preference key built in requestAd as "complain_config_" plus the space id; onAdComplain stores
   * the complaint time under it, so each space keeps its own entry.
   */
  protected String complainKey = null;
  /**
   * Set in onAdLoaded and read again in onAdShown, so the show event is also flagged as coming
   * from cache.
   */
  private boolean cacheAd;
  /**
   * Cache load timestamp from the manager; cache age is now minus this, e.g. loaded at 1000 ms and
   * shown at 4000 ms gives cacheTime "3000". A value of zero or less skips the age.
   */
  private long loadTime;
  //联盟频控
  private AdSpacesBean.UniteControlBean uniteControl;
  /**
   * Drawn again on every requestAd and compared with uniteControl's random value in
   * isWithinUniteLimit; showAd reuses the value from the last request.
   */
  private int randomLimit;
  private String requestId;
  //点击回传策略
  private boolean hasCallBackStrategy = false;
  /**
   * Read only when hasCallBackStrategy is true; it stays false when the list has entries but none
   * match the event code, or when the rate fails to parse, and then clicks are not forwarded.
   */
  private boolean callBackHit = false;

  public InterstitialWorker(Context context, String requestId, long timeout, long delayMillis,
      AdSpacesBean.BuyerBean buyer, AdSpacesBean.ForwardBean forward,
      WorkerDispatcher dispatcher) {
    this.context = context;
    this.requestId = requestId;
    this.timeout = timeout;
    this.delayMillis = delayMillis;
    this.buyerBean = buyer;
    this.dispatcher = dispatcher;
    this.forwardBean = forward;
    initWorker();
  }


  @Override
  public void requestAd() {
    // Without a dispatcher nothing is read, reported or loaded.
    if (dispatcher == null){
      return;
    }
    appId = buyerBean.getAppId();
    spaceId = buyerBean.getSpaceId();
    buyerSpaceUuid = buyerBean.getBuyerSpaceUuId();
    complainKey = "complain_config_" + spaceId;
    AdSpacesBean.FilterBean filterBean = buyerBean.getFilter();
    if (filterBean != null){
      uniteControl = filterBean.getUniteControl();
    }
    // A fresh draw per request means the same time window can pass on one request and block on the
    // next.
    randomLimit = RandomUtil.randomInt(100);
    boolean withinLimit = isWithinUniteLimit();
    // A blocked request goes through handleError with code 10170 and skips all reporting and
    // loading.
    if (!withinLimit) {
      handleError(String.valueOf(10170), 10170);
      return;
    }
    try {
      List<AdSpacesBean.CallBackStrategyBean> callBackStrategyBeanList = buyerBean.getCallBackStrategy();
      // A non-empty list sets hasCallBackStrategy before any rate is parsed, so a parse exception
      // leaves the strategy on with callBackHit false.
      if (callBackStrategyBeanList != null && callBackStrategyBeanList.size() > 0) {
        hasCallBackStrategy = true;
        for (int i = 0; i < callBackStrategyBeanList.size(); i++) {
          AdSpacesBean.CallBackStrategyBean callBackStrategy = callBackStrategyBeanList.get(i);
          // Only the first strategy whose event code equals this literal, ignoring case, is used;
          // the break ignores any later match. The draw happens once per request, so every click
          // from this load is either forwarded or held back together.
          if ("290.300".equalsIgnoreCase(callBackStrategy.getEventCode())) {
            int rate = Integer.parseInt(callBackStrategy.getRate());
            callBackHit = RandomUtil.hitRate(rate);
            break;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Reporting needs both the event manager and an event bean for this buyer space uuid; SDK init
    // sits between the buyer-request and request-sent reports.
    if (eventManager != null) {
      eventBean = eventManager.getEventCenter().getEventBean(buyerSpaceUuid);
      if (eventBean != null) {
        setEventBeanInfo();
        reportBuyerRequest();
        SdkInitializer.init(context, appId);
        reportRequestSent();
      }
    }
    new StringBuilder().append(getChannelName()).append(":requestAd:").append(appId).append("====").append(spaceId).append("===").append(delayMillis);
    // In the immediate path, loading starts only while the dispatcher's load count is below 1 and
    // its status is not 2; otherwise this worker waits without loading.
    if (delayMillis > 0){
      handler.sendEmptyMessageDelayed(1, delayMillis);
    } else {
      if (dispatcher != null && dispatcher.getLoadCount() < 1) {
        if (dispatcher.getStatus() != 2) {
          loadAd();
        }
      }
    }
  }

  @Override
  public void loadAd() {
    // Load start is reported and the timer started before the manager exists, so a failing
    // constructor still counts as a started load.
    reportLoadStart();
    startLoadTimer();
    adWorker = new InterstitialAdManager(context, false);
    adWorker.setSpaceId(spaceId);
    adWorker.setBuyerBean(buyerBean);
    // The listener is set before loadAd runs, so no callback can arrive unhandled.
    adWorker.setAdListener(new AdListener() {

      @Override
      public void onAdLoaded() {
        super.onAdLoaded();
        adStatus = AdStatus.ADLOAD;
        // A price that will not parse as a double is logged and leaves the bid price unset, while
        // the load still proceeds.
        if (adWorker.getPrice() != null){
          try{
            double price = Double.parseDouble(adWorker.getPrice());
            setBidPrice(price);
          } catch (Exception e){
            e.printStackTrace();
          }
        }
        cacheAd = adWorker.isCacheAd();
        if (cacheAd) {
          loadTime = adWorker.getCacheLoadTime();
          eventBean.setIsCacheAd("1");
          if (loadTime > 0) {
            long cacheTime = System.currentTimeMillis() - loadTime;
            eventBean.setCacheTime(String.valueOf(cacheTime));
          }
          submitEvent();
        }
        reportAdLoaded();
        // Either notifies the dispatcher through notifySplashWorkers or hands off to the base
        // handleAdLoaded, never both.
        boolean notifyLoaded = shouldNotifyLoaded();
        if (notifyLoaded){
          notifySplashWorkers();
        } else {
          handleAdLoaded();
        }
        // Runs after the load because the order id that selects each rule comes from the loaded
        // manager.
        bindAllClickUuids();
      }

      @Override
      public void onAdComplain(String value) {
        super.onAdComplain(value);
        try {
          // The complaint time is saved first, so it is kept even if the event update that follows
          // throws.
          SpUtil.put(context, complainKey, (Object) Long.valueOf(System.currentTimeMillis()));
          eventBean.setComplain(value);
          submitEvent();
          reportComplain();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onAdFailedToLoad(int statusCode) {
        super.onAdFailedToLoad(statusCode);
        new StringBuilder().append("showDalriLorInterstitialAd onAdFailedToLoad: ").append(statusCode);
        // The status code goes to handleError both as the message text and as the code.
        handleError(String.valueOf(statusCode), statusCode);
      }

      @Override
      public void onAdShown() {
        super.onAdShown();
        adStatus = AdStatus.ADSHOW;
        if (cacheAd) {
          eventBean.setIsCacheAd("1");
          if (loadTime > 0) {
            long cacheTime = System.currentTimeMillis() - loadTime;
            eventBean.setCacheTime(String.valueOf(cacheTime));
          }
          submitEvent();
        }
        // The dispatcher notice and show event are sent only when its status is not 2, while
        // reportAdShown, recordShowTime and markAdShown run in every case.
        if (dispatcher != null) {
          if (dispatcher.getStatus() != 2) {
            dispatcher.notifyAdShown(getChannelName());
            reportShowEvent();
          }
        }
        reportAdShown();
        recordShowTime();
        markAdShown();
      }

      @Override
      public void onAdClosed() {
        // The close is passed to the dispatcher only when its status is not 2; reportAdClosed
        // always runs.
        if (dispatcher != null) {
          if (dispatcher.getStatus() != 2) {
            dispatcher.notifyAdClosed(getChannelName());
          }
        }
        reportAdClosed();
      }

      @Override
      public void onAdClicked() {
        super.onAdClicked();
        // The strategy uuid is attached before the gate below, so a held-back click still carries
        // it.
        if (hasCallBackStrategy && buyerBean != null) {
          eventBean.setCallBackStrategyUuid(buyerBean.getCallBackStrategyUuid());
          submitEvent();
        }
        // The click is recorded locally before the gate, so it counts even when it is not
        // forwarded.
        recordAdClick();
        //有回传策略但未命中比例时不继续上报点击
        if (hasCallBackStrategy && !callBackHit) {
          return;
        }
        if (dispatcher != null) {
          if (dispatcher.getStatus() != 2) {
            dispatcher.notifyAdClicked(getChannelName());
          }
        }
        reportAdClick();
        markAdClicked();
      }

    });
    // The manager gets a clone of the event bean; if the clone throws, for example with no bean
    // set, the load goes on without one.
    adWorker.setCacheEnabled(true);
    try {
      EventBean eventBean = this.eventBean.clone();
      adWorker.setEventBean(eventBean);
    } catch (Exception e) {
      e.printStackTrace();
    }
    adWorker.setTimeout((int)timeout);
    adWorker.setBuyerBean(buyerBean);
    // Only the S2S bid type passes the bid type and the dispatcher's bid id; an empty or null bid
    // id is not set.
    if (("S2S").equals(getBidType())) {
      adWorker.setBidType(getBidType());
      if (dispatcher != null) {
        String bidID = dispatcher.getBidId();
        if (!TextUtils.isEmpty(bidID)) {
          adWorker.setBidId(bidID);
        }
      }

    }
    if (dispatcher != null) {
      adWorker.setExtraParams(dispatcher.getExtraParams());
    }
    // Starts the load only after every setter above, so the manager sees the final config.
    adWorker.loadAd();
  }

  @Override
  public void showAd(Activity activity) {
    new StringBuilder().append(getChannelName()).append(" out make show ad");
    try {
      // The limit is checked again at show time with the randomLimit from the last request; a
      // block reports 10170 instead of showing.
      boolean withinLimit = isWithinUniteLimit();
      if (!withinLimit) {
        handleError(String.valueOf(10170), 10170);
        return;
      }
      if (adWorker != null) {
        // Nothing happens if there is no manager or it has not loaded yet; any Throwable from show
        // is caught and logged.
        if (adWorker.isLoaded()) {
          adWorker.show(activity);
        }
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }

  }

  @Override
  public void notifyIfLoaded() {
    // Notifies only while the base worker is still waiting for a result and the manager reports a
    // loaded ad.
    if (isWaitingForResult()){
      if (adWorker != null) {
        if (adWorker.isLoaded()) {
          notifyLoaded();
        }
      }
    }
  }

  @Override
  public void destroy() {
    if (adWorker != null) {
      adWorker.destroy();
    }
  }

  @Override
  public void sendLossNotification(Map params) {
    try {
      // Before any load there is no manager, so the notice is dropped and nothing is reported.
      if (adWorker == null){
        return;
      }
      adWorker.sendLossNotification(params);
      // Each field is copied only when present as a non-empty String; other types and empty values
      // are ignored. Null params throw inside the try, so they are only logged.
      if (params.containsKey("winPrice")){
        Object winPrice = params.get("winPrice");
        if (winPrice != null && winPrice instanceof String){
          String value = (String)winPrice;
          if (!TextUtils.isEmpty(value)){
            eventBean.setWinPrice(value);
          }
        }
      }
      if (params.containsKey("adnId")){
        Object adnId = params.get("adnId");
        if (adnId != null && adnId instanceof String){
          String value = (String) adnId;
          if (!TextUtils.isEmpty(value)){
            eventBean.setAdnId(value);
          }
        }
      }
      if (params.containsKey("lossReason")){
        Object lossReason = params.get("lossReason");
        if (lossReason != null && lossReason instanceof String){
          String value = (String) lossReason;
          if (!TextUtils.isEmpty(value)){
            eventBean.setLossReason(value);
          }
        }
      }

      // One event submit carries all copied fields before the loss report.
      submitEvent();
      reportLoss();
    } catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void sendWinNotification(Map params) {
    try {
      if (adWorker == null){
        return;
      }
      // The manager gets the raw params first; the event bean then takes the same string rules as
      // the loss path.
      adWorker.sendWinNotification(params);
      if (params.containsKey("winPrice")) {
        Object winPrice = params.get("winPrice");
        if (winPrice != null && winPrice instanceof String) {
          String value = (String) winPrice;
          if (!TextUtils.isEmpty(value)) {
            eventBean.setWinPrice(value);
          }
        }
      }
      if (params.containsKey("adnId")) {
        Object adnId = params.get("adnId");
        if (adnId != null && adnId instanceof String) {
          String value = (String) adnId;
          if (!TextUtils.isEmpty(value)) {
            eventBean.setAdnId(value);
          }
        }
      }
      if (params.containsKey("highestLossPrice")) {
        Object highestLossPrice = params.get("highestLossPrice");
        if (highestLossPrice != null && highestLossPrice instanceof String) {
          String value = (String) highestLossPrice;
          if (!TextUtils.isEmpty(value)) {
            eventBean.setHighestLossPrice(value);
          }
        }
      }
      if (params.containsKey("auctionExt")) {
        // The auctionExt value is stored as the second price.
        Object secondPrice = params.get("auctionExt");
        if (secondPrice != null && secondPrice instanceof String) {
          String value = (String) secondPrice;
          if (!TextUtils.isEmpty(value)) {
            eventBean.setSecondPrice(value);
          }
        }
      }
      submitEvent();
      reportWin();
    } catch (Exception e){
      e.printStackTrace();
    }
  }

  @Override
  public void renderAd() {
  }

  /**
   * Updates the worker status first; on success the dispatcher is told with a null second
   * argument, and on FAIL or any other status no dispatcher call is made.
   */
  private void notifySplashWorkers(){
    if (dispatcher == null){
      return;
    }
    Map<String, BaseAdWorker> splashWorkers =
        dispatcher.getWorkerMap();
    new StringBuilder().append("splashWorkers:").append(splashWorkers.toString());
    updateWorkerStatus();
    if (workerStatus == WorkerStatus.SUCCESS) {//该网盟成功
      dispatcher.notifyWorkerSuccess(getChannelName(), null);
    } else if (workerStatus == WorkerStatus.FAIL) {
      new StringBuilder().append("other worker shown,").append(getChannelName()).append(" remove");
    }
  }

  /**
   * Each binder submits its own event, so up to five submits can follow one load.
   */
  private void bindAllClickUuids() {
    bindRegionalClickUuid();
    bindFullScreenClickUuid();
    bindShakeViewUuid();
    bindScrollClickUuid();
    bindEulerAngleUuid();
  }

  //摇晃点击
  private void bindShakeViewUuid() {
    // With no shake rule nothing is set; otherwise an order-specific rule wins over the
    // buyer-level one.
    AdSpacesBean.BuyerBean.ShakeViewBean shakeViewBean = buyerBean.getShakeView();
    if (shakeViewBean == null){
      return;
    }
    List<AdSpacesBean.BuyerBean.OrderDataShakeViewBean> orderDataShakeViewBeans = shakeViewBean.getOrderData();
    // If the order id is "A" and only the second entry lists "A", that entry's shake uuid is used;
    // with no match or a null order id the buyer-level uuid is used.
    AdSpacesBean.BuyerBean.OrderDataShakeViewBean orderDataShakeViewBean =
        findShakeViewOrder(orderDataShakeViewBeans, adWorker.getOrderId());
    AdSpacesBean.BuyerBean.ShakeViewBean buyerShakeViewBean = null;
    if (orderDataShakeViewBean != null && orderDataShakeViewBean.getShakeView() != null){
      buyerShakeViewBean = orderDataShakeViewBean.getShakeView();
    }
    if (buyerShakeViewBean != null){
      if (eventBean != null) {
        eventBean.setShakeViewUuid(buyerShakeViewBean.getShakeViewUuid());
        submitEvent();
      }
    } else {
      if (eventBean != null) {
        eventBean.setShakeViewUuid(shakeViewBean.getShakeViewUuid());
        submitEvent();
      }
    }
  }

  //区域点击
  private void bindRegionalClickUuid() {
    // Same lookup as the shake binder: an order match gives its regional uuid, otherwise the
    // buyer-level uuid is set.
    AdSpacesBean.BuyerBean.RegionalClickViewBean regionalClickViewBean = buyerBean.getRegionalClickView();
    if (regionalClickViewBean == null){
      return;
    }
    List<AdSpacesBean.BuyerBean.OrderDataRegionalClickViewBean> orderDataRegionalClickViewBeans = regionalClickViewBean.getOrderData();
    AdSpacesBean.BuyerBean.OrderDataRegionalClickViewBean orderDataRegionalClickViewBean =
        findRegionalOrder(orderDataRegionalClickViewBeans, adWorker.getOrderId());
    AdSpacesBean.BuyerBean.RegionalClickViewBean buyerRegionalClickViewBean = null;
    if (orderDataRegionalClickViewBean!= null && orderDataRegionalClickViewBean.getRegionalClickView() != null){
      buyerRegionalClickViewBean = orderDataRegionalClickViewBean.getRegionalClickView();
    }
    if (buyerRegionalClickViewBean != null){
      if (eventBean != null) {
        eventBean.setRegionalClickUuid(buyerRegionalClickViewBean.getRegionalClickUuid());
        submitEvent();
      }
    } else {
      if (eventBean != null) {
        eventBean.setRegionalClickUuid(regionalClickViewBean.getRegionalClickUuid());
        submitEvent();
      }
    }
  }

  //全屏点击
  private void bindFullScreenClickUuid() {
    // An order match sets its full-screen uuid, otherwise the buyer-level one; nothing is set
    // without a rule.
    AdSpacesBean.BuyerBean.FullScreenClickBean fullScreenClickBean = buyerBean.getFullScreenClick();
    if (fullScreenClickBean == null){
      return;
    }
    List<AdSpacesBean.BuyerBean.OrderDataFullScreenClickBean> orderDataFullScreenClickBeans = fullScreenClickBean.getOrderData();
    AdSpacesBean.BuyerBean.OrderDataFullScreenClickBean orderDataFullScreenClickBean =
        findFullScreenOrder(orderDataFullScreenClickBeans, adWorker.getOrderId());
    AdSpacesBean.BuyerBean.FullScreenClickBean buyerFullScreenClickBean = null;
    if (orderDataFullScreenClickBean != null && orderDataFullScreenClickBean.getFullScreenClick() != null){
      buyerFullScreenClickBean = orderDataFullScreenClickBean.getFullScreenClick();
    }
    if (buyerFullScreenClickBean != null){
      if (eventBean != null) {
        eventBean.setFullScreenClickUuid(buyerFullScreenClickBean.getFullScreenClickUuid());
        submitEvent();
      }
    } else {
      if (eventBean != null) {
        eventBean.setFullScreenClickUuid(fullScreenClickBean.getFullScreenClickUuid());
        submitEvent();
      }
    }
  }

  //滑动点击
  private void bindScrollClickUuid() {
    // Scroll rule lookup by order id, falling back to the buyer-level uuid.
    AdSpacesBean.BuyerBean.ScrollClickBean scrollClickBean = buyerBean.getScrollClick();
    if (scrollClickBean == null){
      return;
    }
    List<AdSpacesBean.BuyerBean.OrderDataScrollViewOrderBean> orderDataScrollViewOrderBeans = scrollClickBean.getOrderData();
    AdSpacesBean.BuyerBean.OrderDataScrollViewOrderBean orderDataScrollViewOrderBean =
        findScrollOrder(orderDataScrollViewOrderBeans, adWorker.getOrderId());
    AdSpacesBean.BuyerBean.ScrollClickBean buyerScrollClickBean = null;
    if (orderDataScrollViewOrderBean != null && orderDataScrollViewOrderBean.getScrollClick() != null){
      buyerScrollClickBean = orderDataScrollViewOrderBean.getScrollClick();
    }
    if (buyerScrollClickBean != null){
      if (eventBean != null) {
        eventBean.setScrollClickUuid(buyerScrollClickBean.getScrollClickUuid());
        submitEvent();
      }
    } else {
      if (eventBean != null) {
        eventBean.setScrollClickUuid(scrollClickBean.getScrollClickUuid());
        submitEvent();
      }
    }
  }

  //欧拉角
  private void bindEulerAngleUuid() {
    // Euler-angle rule lookup by order id, falling back to the buyer-level uuid.
    AdSpacesBean.BuyerBean.EulerAngleViewBean eulerAngleViewBean = buyerBean.getEulerAngleRule();
    if (eulerAngleViewBean == null){
      return;
    }
    List<AdSpacesBean.BuyerBean.OrderDataEulerAngleViewBean> orderDataEulerAngleViewBeans = eulerAngleViewBean.getOrderData();
    AdSpacesBean.BuyerBean.OrderDataEulerAngleViewBean orderDataEulerAngleViewBean =
        findEulerAngleOrder(orderDataEulerAngleViewBeans, adWorker.getOrderId());
    AdSpacesBean.BuyerBean.EulerAngleViewBean buyerEulerAngleViewBean = null;
    if (orderDataEulerAngleViewBean != null && orderDataEulerAngleViewBean.getEulerAngleRule() != null){
      buyerEulerAngleViewBean = orderDataEulerAngleViewBean.getEulerAngleRule();
    }
    if (buyerEulerAngleViewBean != null){
      if (eventBean != null) {
        eventBean.setEulerAngleUuid(buyerEulerAngleViewBean.getEulerAngleUuid());
        submitEvent();
      }
    } else {
      if (eventBean != null) {
        eventBean.setEulerAngleUuid(eulerAngleViewBean.getEulerAngleUuid());
        submitEvent();
      }
    }
  }

  /**
   * Returns the first entry whose order list contains the id; a null list, null id or no match
   * gives null. The four finders below follow the same rule.
   */
  private AdSpacesBean.BuyerBean.OrderDataRegionalClickViewBean findRegionalOrder(
      List<AdSpacesBean.BuyerBean.OrderDataRegionalClickViewBean> orderDataRegionalClickViewBeans, String orderId) {
    if (orderDataRegionalClickViewBeans != null && orderId != null) {
      for (AdSpacesBean.BuyerBean.OrderDataRegionalClickViewBean orderDataRegionalClickViewBean
          :
          orderDataRegionalClickViewBeans) {
        List<String> orders = orderDataRegionalClickViewBean.getOrderList();
        if (orders != null) {
          if (orders.contains(orderId)) {
            return orderDataRegionalClickViewBean;
          }
        }
      }
    }
    return null;
  }

  private AdSpacesBean.BuyerBean.OrderDataFullScreenClickBean findFullScreenOrder(
      List<AdSpacesBean.BuyerBean.OrderDataFullScreenClickBean> orderDataFullScreenClickBeans, String orderId) {
    if (orderDataFullScreenClickBeans != null && orderId != null) {
      for (AdSpacesBean.BuyerBean.OrderDataFullScreenClickBean orderDataFullScreenClickBean : orderDataFullScreenClickBeans) {
        List<String> orders = orderDataFullScreenClickBean.getOrderList();
        if (orders != null) {
          if (orders.contains(orderId)) {
            return orderDataFullScreenClickBean;
          }
        }
      }
    }
    return null;
  }

  private AdSpacesBean.BuyerBean.OrderDataShakeViewBean findShakeViewOrder(
      List<AdSpacesBean.BuyerBean.OrderDataShakeViewBean> orderDataShakeViewBeans, String orderId) {
    if (orderDataShakeViewBeans != null && orderId != null) {
      for (AdSpacesBean.BuyerBean.OrderDataShakeViewBean orderDataShakeViewBean : orderDataShakeViewBeans) {
        List<String> orders = orderDataShakeViewBean.getOrderList();
        if (orders != null) {
          if (orders.contains(orderId)) {
            return orderDataShakeViewBean;
          }
        }
      }
    }
    return null;
  }
  private AdSpacesBean.BuyerBean.OrderDataScrollViewOrderBean findScrollOrder(
      List<AdSpacesBean.BuyerBean.OrderDataScrollViewOrderBean> orderDataScrollViewBeans, String orderId) {
    if (orderDataScrollViewBeans != null && orderId != null) {
      for (AdSpacesBean.BuyerBean.OrderDataScrollViewOrderBean orderDataScrollViewBean : orderDataScrollViewBeans) {
        List<String> orders = orderDataScrollViewBean.getOrderList();
        if (orders != null) {
          if (orders.contains(orderId)) {
            return orderDataScrollViewBean;
          }
        }
      }
    }
    return null;
  }
  private AdSpacesBean.BuyerBean.OrderDataEulerAngleViewBean findEulerAngleOrder(
      List<AdSpacesBean.BuyerBean.OrderDataEulerAngleViewBean> orderDataEulerAngleViewBeans, String orderId) {
    if (orderDataEulerAngleViewBeans != null && orderId != null) {
      for (AdSpacesBean.BuyerBean.OrderDataEulerAngleViewBean orderDataEulerAngleViewBean : orderDataEulerAngleViewBeans) {
        List<String> orders = orderDataEulerAngleViewBean.getOrderList();
        if (orders != null) {
          if (orders.contains(orderId)) {
            return orderDataEulerAngleViewBean;
          }
        }
      }
    }
    return null;
  }


  @Override
  public String getChannelName() {
    // This name labels every dispatcher notification sent by the listener and by
    // notifySplashWorkers.
    return "DALRILOR";
  }

  @Override
  public AdStatus getAdStatus() {
    return adStatus;
  }

  //联盟频控：true 正常投放，false 暂不投放
  private boolean isWithinUniteLimit(){
    try {
      if (uniteControl == null){
        return true;
      }
      int random = uniteControl.getRandom();
      long duration = uniteControl.getDuration();
      // A stored value that is not a Long throws here and is caught, which allows delivery.
      long lastTime = (Long) SpUtil.get(context, "uniteTime", Long.valueOf(0L));
      // No stored time or a non-positive duration means no limit applies.
      if (lastTime <= 0 ||duration <= 0){
        return true;
      }
      long deltaTime = System.currentTimeMillis() - lastTime;
      if (deltaTime >= duration || random >= randomLimit || random == 100){
        return true;
      }
    } catch (Exception e){
      e.printStackTrace();
      return true;
    }
    return false;
  }

  @Override
  public String getPrice() {
    // The raw price string from the manager, null before any load.
    return adWorker == null ? null : adWorker.getPrice();
  }

  @Override
  public AdSpacesBean.BuyerBean getBuyerBean() {
    return buyerBean;
  }

  @Override
  public String getAdInfo() {
    return adWorker == null ? null : adWorker.getAdInfo();
  }

  @Override
  public JSONObject getAdJson() {
    return adWorker == null ? null : adWorker.getAdJson();
  }

}
