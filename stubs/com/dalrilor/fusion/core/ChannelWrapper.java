// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here (BeiZi's own, not the mediation core's
// ChannelWrapper): what a channel worker tells of its loaded ad.
package com.dalrilor.fusion.core;

import com.dalrilor.fusion.model.AdSpacesBean;

import org.json.JSONObject;

public interface ChannelWrapper {
    String getPrice();

    AdSpacesBean.BuyerBean getBuyerBean();

    String getAdInfo();

    JSONObject getAdJson();
}
