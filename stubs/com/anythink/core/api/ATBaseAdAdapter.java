// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the base of a custom network's adapter, which TopOn creates by class name, bids and loads.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener);
}
