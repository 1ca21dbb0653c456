// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: the dispatcher of an interstitial ad space,
// host of its channel worker (InterstitialWorker, BeiZi's own network). It weighs the worker's price against the other
// buyers' bid, sends the worker win or loss, and tells the app through its AdListener.
package com.dalrilor.fusion.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dalrilor.fusion.AdListener;
import com.dalrilor.fusion.events.EventBean;
import com.dalrilor.fusion.events.EventManager;
import com.dalrilor.fusion.model.AdSpacesBean;
import com.dalrilor.fusion.work.BaseAdWorker;
import com.dalrilor.fusion.work.interstitial.InterstitialWorker;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WorkerDispatcher {
    /** The error given to the app when the other buyers outbid the space's worker. */
    public static final int OUTBID = 10180;
    private static final long TIMEOUT = 5000;
    private final Context context;
    private final AdSpacesBean.BuyerBean buyer;
    private final double otherBid;
    private final AdListener listener;
    private final EventManager eventManager = new EventManager();
    private final Map<String, BaseAdWorker> workers = new HashMap<>();
    private final Map<String, Object> extraParams = new HashMap<>();
    /** 0 loading, 1 loaded, 2 ended. */
    private int status;
    private int loadCount;
    private BaseAdWorker worker;

    public WorkerDispatcher(Context context, AdSpacesBean.BuyerBean buyer, double otherBid, AdListener listener) {
        this.context = context;
        this.buyer = buyer;
        this.otherBid = otherBid;
        this.listener = listener;
    }

    public void loadAd() {
        eventManager.getEventCenter().putEventBean(buyer.getBuyerSpaceUuId(), new EventBean());
        worker = new InterstitialWorker(context, UUID.randomUUID().toString(), TIMEOUT, 0, buyer,
                new AdSpacesBean.ForwardBean(), this);
        workers.put(worker.getChannelName(), worker);
        worker.requestAd();
    }

    public void showAd(Activity activity) {
        worker.showAd(activity);
    }

    public WorkerStatus bid(BaseAdWorker worker) {
        Map<String, Object> params = new HashMap<>();
        if (worker.getBidPrice() >= otherBid) {
            params.put("winPrice", String.valueOf(worker.getBidPrice()));
            params.put("highestLossPrice", String.valueOf(otherBid));
            worker.sendWinNotification(params);
            return WorkerStatus.SUCCESS;
        }
        params.put("winPrice", String.valueOf(otherBid));
        params.put("lossReason", "1");
        worker.sendLossNotification(params);
        notifyWorkerFailed(worker.getChannelName(), OUTBID);
        return WorkerStatus.FAIL;
    }

    public void notifyWorkerSuccess(String channel, View adView) {
        loadCount++;
        status = 1;
        listener.onAdLoaded();
    }

    public void notifyWorkerFailed(String channel, int code) {
        status = 2;
        listener.onAdFailedToLoad(code);
    }

    public void notifyAdShown(String channel) {
        listener.onAdShown();
    }

    public void notifyAdClicked(String channel) {
        listener.onAdClicked();
    }

    public void notifyAdClosed(String channel) {
        status = 2;
        listener.onAdClosed();
    }

    public int getStatus() {
        return status;
    }

    public int getLoadCount() {
        return loadCount;
    }

    /** The stand-in runs no server-to-server bidding. */
    public String getBidId() {
        return null;
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public Map<String, BaseAdWorker> getWorkerMap() {
        return workers;
    }

    public Context getContext() {
        return context;
    }

    public EventManager getEventManager() {
        return eventManager;
    }
}
