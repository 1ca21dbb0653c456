/*
 * Plugs the FL SDK into WindMill's custom-network framework. initializeADN reads the JSON string
 * stored under "custom_info", takes its appId, initialises YdConfig with it and reports success.
 * If anything throws, it reports an adapter-load error carrying the exception message instead. The
 * version methods return fixed values.
 */
package com.fl.saas.s2s.tobid;

import android.content.Context;

import com.fl.saas.common.util.CommConstant;
import com.fl.saas.ydsdk.manager.YdConfig;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONObject;

public class FLToBidCustomerProxy extends WMCustomAdapterProxy {
    private static final String TAG = CommConstant.getClassTag("FLToBid", FLToBidCustomerProxy.class);
    @Override
    public void notifyPrivacyStatusChange() {

    }

    @Override
    public void initializeADN(Context context, Map<String, Object> map) {
        try {
            String customInfo = (String) map.get("custom_info");
            // A malformed custom_info string throws here and goes to callInitFail. A missing appId
            // key yields an empty string from optString, which is still passed to init and
            // reported as success.
            JSONObject json = new JSONObject(customInfo);
            String appId = json.optString("appId");
            YdConfig.getInstance().init(context, appId);
            callInitSuccess();
        } catch (Throwable e) {
            e.printStackTrace();
            callInitFail(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage());
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        return "2.8.4";
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }
}
