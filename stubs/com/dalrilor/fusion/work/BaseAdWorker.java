// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: the base of its channel workers; one
// worker loads one buyer's ad for its WorkerDispatcher (the ad space) and reports its events.
package com.dalrilor.fusion.work;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dalrilor.fusion.core.WorkerDispatcher;
import com.dalrilor.fusion.core.WorkerStatus;
import com.dalrilor.fusion.events.EventBean;
import com.dalrilor.fusion.events.EventManager;
import com.dalrilor.fusion.model.AdSpacesBean;
import com.dalrilor.fusion.status.AdStatus;
import com.dalrilor.fusion.tool.SpUtil;

import java.util.Map;

public abstract class BaseAdWorker {
    protected AdSpacesBean.BuyerBean buyerBean;
    protected AdSpacesBean.ForwardBean forwardBean;
    protected WorkerDispatcher dispatcher;
    protected String appId;
    protected String spaceId;
    protected String buyerSpaceUuid;
    protected EventManager eventManager;
    protected EventBean eventBean;
    protected Handler handler;
    protected AdStatus adStatus;
    protected WorkerStatus workerStatus;
    private double bidPrice;
    private boolean waitingForResult;

    public abstract void requestAd();

    public abstract void loadAd();

    public abstract void showAd(Activity activity);

    public abstract void notifyIfLoaded();

    public abstract void destroy();

    public abstract void sendLossNotification(Map params);

    public abstract void sendWinNotification(Map params);

    public abstract void renderAd();

    public abstract String getChannelName();

    public abstract AdStatus getAdStatus();

    /** A delayed request (message 1) loads then, unless a worker of the space has loaded or the space has ended. */
    protected void initWorker() {
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1 && dispatcher.getLoadCount() < 1 && dispatcher.getStatus() != 2) {
                loadAd();
            }
            return true;
        });
        if (dispatcher != null) {
            eventManager = dispatcher.getEventManager();
        }
    }

    protected void handleError(String message, int code) {
        adStatus = AdStatus.ADFAIL;
        report("error " + message);
        dispatcher.notifyWorkerFailed(getChannelName(), code);
    }

    protected void setEventBeanInfo() {
        eventBean.setChannel(getChannelName());
        eventBean.setAppId(appId);
        eventBean.setSpaceId(spaceId);
    }

    public double getBidPrice() {
        return bidPrice;
    }

    protected void setBidPrice(double price) {
        bidPrice = price;
    }

    protected String getBidType() {
        return buyerBean.getBidType();
    }

    /** The record is the event center's own: the next report carries it. */
    protected void submitEvent() {
    }

    /** A loaded ad goes to the space while it waits for one; after, it waits to be asked (notifyIfLoaded). */
    protected boolean shouldNotifyLoaded() {
        return dispatcher != null && dispatcher.getStatus() == 0;
    }

    protected void handleAdLoaded() {
        waitingForResult = true;
    }

    protected boolean isWaitingForResult() {
        return waitingForResult;
    }

    protected void notifyLoaded() {
        waitingForResult = false;
        updateWorkerStatus();
        if (workerStatus == WorkerStatus.SUCCESS) {
            dispatcher.notifyWorkerSuccess(getChannelName(), null);
        }
    }

    /** The space weighs this worker's price against the other buyers' bid. */
    protected void updateWorkerStatus() {
        workerStatus = dispatcher.bid(this);
    }

    protected void startLoadTimer() {
    }

    /** The time of the last shown ad, which the union's frequency control counts from. */
    protected void recordShowTime() {
        SpUtil.put(dispatcher.getContext(), "uniteTime", Long.valueOf(System.currentTimeMillis()));
    }

    protected void markAdShown() {
    }

    protected void recordAdClick() {
    }

    protected void markAdClicked() {
    }

    protected void reportBuyerRequest() {
        report("buyerRequest");
    }

    protected void reportRequestSent() {
        report("requestSent");
    }

    protected void reportLoadStart() {
        report("loadStart");
    }

    protected void reportAdLoaded() {
        report("loaded");
    }

    protected void reportComplain() {
        report("complain");
    }

    protected void reportShowEvent() {
        report("showEvent");
    }

    protected void reportAdShown() {
        report("shown");
    }

    protected void reportAdClosed() {
        report("closed");
    }

    protected void reportAdClick() {
        report("click");
    }

    protected void reportWin() {
        report("win");
    }

    protected void reportLoss() {
        report("loss");
    }

    private void report(String event) {
        if (eventManager != null && eventBean != null) {
            eventManager.report(buyerSpaceUuid, event, eventBean);
        }
    }
}
