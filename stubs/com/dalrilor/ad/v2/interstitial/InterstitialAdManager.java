// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: an interstitial of BeiZi's own ad network,
// shown as a plain View over the activity's content, with the eCPM the run sets; it records the win and loss notices.
package com.dalrilor.ad.v2.interstitial;

import android.app.Activity;
import android.content.Context;

import com.dalrilor.ad.AdListener;
import com.dalrilor.fusion.BeiZiStandIn;
import com.dalrilor.fusion.events.EventBean;
import com.dalrilor.fusion.model.AdSpacesBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAdManager extends BeiZiStandIn.Ad {
    private AdListener listener;

    public InterstitialAdManager(Context context, boolean autoClose) {
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setBuyerBean(AdSpacesBean.BuyerBean buyerBean) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** The stand-in keeps no cache: its ads are never cached ones. */
    public void setCacheEnabled(boolean cacheEnabled) {
    }

    public boolean isCacheAd() {
        return false;
    }

    public long getCacheLoadTime() {
        return 0;
    }

    public void setEventBean(EventBean eventBean) {
    }

    public void setTimeout(int timeout) {
    }

    public void setBidType(String bidType) {
    }

    public void setBidId(String bidId) {
    }

    public void setExtraParams(Map<String, Object> extraParams) {
    }

    public void loadAd() {
        load();
    }

    public void show(Activity activity) {
        showIn(activity.findViewById(android.R.id.content));
    }

    public void destroy() {
    }

    public String getPrice() {
        return String.valueOf(price());
    }

    /** Its ads belong to no order of the space's click rules. */
    public String getOrderId() {
        return null;
    }

    public JSONObject getAdJson() {
        try {
            return new JSONObject().put("spaceId", spaceId).put("price", price());
        } catch (JSONException e) {
            return null;
        }
    }

    public String getAdInfo() {
        return String.valueOf(getAdJson());
    }

    public void sendWinNotification(Map params) {
        BeiZiStandIn.wins.add(spaceId + " " + params.get("winPrice"));
    }

    public void sendLossNotification(Map params) {
        BeiZiStandIn.losses.add(spaceId + " " + params.get("winPrice") + " " + params.get("lossReason"));
    }

    protected void onLoaded() {
        listener.onAdLoaded();
    }

    protected void onFailed(int errorCode) {
        listener.onAdFailedToLoad(errorCode);
    }

    protected void onShown() {
        listener.onAdShown();
    }

    protected void onClicked() {
        listener.onAdClicked();
    }

    protected void onClosed() {
        listener.onAdClosed();
    }
}
