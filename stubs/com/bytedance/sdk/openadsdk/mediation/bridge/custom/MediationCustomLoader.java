// Stand-in for GroMore (Pangle's mediation), which can't be had here: what every custom network loader shares (its bidding
// type, load and bid results); each call back is recorded in the loader's events for GroMoreStandIn.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MediationCustomLoader {
    /** What the loader called back, in order ("loaded 150.0", "show", "click", "close", "reward", "win 150.0", ...). */
    public final List<String> events = new CopyOnWriteArrayList<>();
    public int biddingType;
    public double price = -1;

    public int getBiddingType() {
        return biddingType;
    }

    public abstract MediationConstant.AdIsReadyStatus isReadyCondition();

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public void onDestroy() {
    }

    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extraData) {
        events.add((win ? "win " : "lose ") + winPrice);
    }

    public void callLoadSuccess(double price) {
        this.price = price;
        events.add("loaded " + price);
    }

    public void callLoadSuccess() {
        events.add("loaded");
    }

    public void callLoadFail(int code, String msg) {
        events.add("failed " + code + " " + msg);
    }

    public void callAdVideoCache() {
        events.add("cached");
    }
}
