package com.fl.saas.base.bidding;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fl.saas.base.rest.ConfigHelper;
import com.fl.saas.base.type.AdType;
import com.fl.saas.common.listener.SdkBidListener;
import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.config.exception.YdError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * S2S竞价：把广告位的竞价广告源发给服务端，按返回的出价回调竞价成功的广告源
 */
public class BiddingRequest {

    private final String key;
    private final BiddingLoadEvent event;

    public BiddingRequest(String key, Context context, BiddingLoadEvent event) {
        this.key = key;
        this.event = event;
    }

    public void reqSdkBidAd(AdType adType, AdPlace adPlace) {
        event.onStart();
        ConfigHelper.getInstance().reqSDKBid(adPlace.bid_ad_sources, key, adPlace.req_id, adPlace.api_timeout, new SdkBidListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray ads = json.optJSONArray("ads");
                boolean hasBid = false;
                for (AdSource source : adPlace.bid_ad_sources) {
                    JSONObject bid = findBid(ads, source);
                    if (bid == null) {
                        continue;
                    }
                    hasBid = true;
                    source.isSDKBidAd = true;
                    source.price = bid.optInt("price");
                    source.nurl = bid.optString("nurl");
                    source.lurl = bid.optString("lurl");
                    try {
                        event.onSucc(source, adType == null ? null : adType.getAdapterGenerator().loadAdapter(source.adv_id, source.customClassName));
                    } catch (Exception e) {
                        event.onSucc(source, null);
                    }
                }
                if (!hasBid) {
                    event.onFailed(new YdError(20401, "no bid"));
                }
            }

            @Override
            public void onFailed(String message) {
                event.onFailed(new YdError(20400, message));
            }
        });
    }

    private static JSONObject findBid(JSONArray ads, AdSource source) {
        for (int i = 0; ads != null && i < ads.length(); i++) {
            JSONObject ad = ads.optJSONObject(i);
            if (ad != null && source.tagid.equals(ad.optString("tagid")) && ad.optInt("price") > 0) {
                return ad;
            }
        }
        return null;
    }

    public interface BiddingLoadEvent {

        void onFailed(YdError error);

        void onStart();

        void onSucc(@NonNull AdSource adSource, Object res);
    }
}
