// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the base of a custom network's init manager.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATInitMediation {
    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public abstract void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback);
}
