// Stand-in for ToBid (Sigmob WindMill, com.windmill.sdk), which can't be had here: the base of a custom network's init
// proxy. init() is ToBid's part: it creates the proxy from its class name, inits it with the dashboard's custom_info,
// and keeps what the proxy called back ("init success" or "init fail <code> <msg>").
package com.windmill.sdk.custom;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class WMCustomAdapterProxy {
    public volatile String initResult;

    public static WMCustomAdapterProxy init(Context context, String proxyClass, String customInfo) {
        WMCustomAdapterProxy proxy;
        try {
            proxy = (WMCustomAdapterProxy) Class.forName(proxyClass).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("custom_info", customInfo);
        proxy.initializeADN(context, map);
        return proxy;
    }

    public abstract void notifyPrivacyStatusChange();

    public abstract void initializeADN(Context context, Map<String, Object> map);

    public abstract String getNetworkSdkVersion();

    public abstract int baseOnToBidCustomAdapterVersion();

    public void callInitSuccess() {
        initResult = "init success";
    }

    public void callInitFail(int code, String msg) {
        initResult = "init fail " + code + " " + msg;
    }
}
