/*
 * A process-wide singleton that starts the JY ad SDK and passes the result to waiting callbacks.
 * init adds the callback to a queue. Only a call made while no start is in progress or done calls
 * AdSdk.init with a freshly built config and then AdSdk.start. onSuccess and onFail update the two
 * flags and call notifyListeners, which answers each queued callback once and then empties the
 * queue. After a failure the flags are reset, so the next init tries again.
 */
package com.belvovik.sdk.sdk.model.jy;

import android.content.Context;

import cn.jl.ad.sdk.controller.CustomController;
import cn.jl.ad.sdk.controller.JlLocation;
import cn.jy.ad.sdk.jyapi.AdSdk;
import cn.jl.ad.sdk.model.JlConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import log.AdLog;

public class JyAdSdkManager {
    /**
     * True from the first init call until onFail. While true, init returns early without touching
     * the SDK.
     */
    public boolean initStarted;
    /**
     * Becomes true only in onSuccess. A repeat init answers immediately only when this flag is
     * set.
     */
    public boolean initDone;
    /**
     * Pending callbacks, emptied by every notifyListeners call that finds at least one entry.
     */
    public List<InitCallback> listeners = new ArrayList<>();

    public interface InitCallback {
        /**
         * success or error
         *
         * @param success is or not
         * @param msg     return message
         */
        void onResult(boolean success, String msg);
    }

    /**
     * init app
     *
     * @param context   app context
     * @param appId     JY app id
     * @param initCallback init callback
     */
    public void init(Context context, String appId, InitCallback initCallback) {
        // Uses the application context rather than the Activity passed in. A null context throws
        // NullPointerException here.
        context = context.getApplicationContext();
        // The equals check keeps one copy of a callback that is registered twice before the result
        // arrives.
        if (initCallback != null && !listeners.contains(initCallback)) {
            listeners.add(initCallback);
        }
        if (initStarted) {
            AdLog.warn("jy_ad_sdk_demo_init_caller", "Already been initialized");
            // If start is still pending, the new callback is simply left queued until onSuccess or
            // onFail.
            if (initDone) {
                //already init done
                notifyListeners(true, "Already been initialized");
            }
            return;
        }

        initStarted = true;
        initDone = false;

        // The config must be passed to init before start is called.
        AdSdk.init(context, buildConfig(appId));
        AdSdk.start(new AdSdk.Callback() {
            @Override
            public void onSuccess() {
                initDone = true;
                AdLog.info("jy_ad_sdk_demo_init_caller", "Ad initialization successful");
                notifyListeners(true, "Ad initialization successful");
            }

            @Override
            public void onFail(int code, String msg) {
                // Both flags go back to false, so a later init call restarts the whole sequence.
                initDone = false;
                initStarted = false;
                msg = "Ad initialization failed,code:" + code + ",msg:" + msg;
                AdLog.error("jy_ad_sdk_demo_init_caller", msg);
                notifyListeners(false, msg);
            }
        });
    }

    /**
     * inform listener
     *
     * @param success is or not
     * @param msg     return message
     */
    public final void notifyListeners(boolean success, String msg) {
        if (listeners == null || listeners.size() <= 0) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            InitCallback item = listeners.get(i);
            if (item != null) {
                item.onResult(success, msg);
            }
        }
        // For example, with three queued callbacks, a failure message reaches all three in
        // insertion order. Null entries are skipped, and the list is then cleared.
        listeners.clear();
    }

    /**
     * build appConfig
     *
     * @param appId JY app id
     * @return JyConfig
     */
    public static JlConfig buildConfig(String appId) {
        AdLog.debug("app_id" + appId);
        Map<String, Object> extraData = new HashMap<>();
        extraData.put("shakable", "0");

        // Each override only delegates to the superclass, so device and permission answers are the
        // base CustomController defaults.
        CustomController controller = new CustomController() {
            @Override
            public boolean isCanReadInstalledPackages() {
                return super.isCanReadInstalledPackages();
            }

            @Override
            public boolean isCanUseLocation() {
                return super.isCanUseLocation();
            }

            @Override
            public JlLocation getLocation() {
                return super.getLocation();
            }

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getImei() {
                return super.getImei();
            }

            @Override
            public boolean isCanUsePhoneState() {
                return super.isCanUsePhoneState();
            }

            @Override
            public String getOaid() {
                return super.getOaid();
            }

            @Override
            public List<String> getInstalledPackages() {
                return super.getInstalledPackages();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }
        };

        return new JlConfig.Builder().appId(appId).customController(controller).setExtraUserData(extraData).build();
    }

    /**
     * INSTANCE is created when Holder is first loaded, which happens on the first getInstance
     * call.
     */
    public static class Holder {
        public static JyAdSdkManager INSTANCE = new JyAdSdkManager();
    }

    public static JyAdSdkManager getInstance() {
        return JyAdSdkManager.Holder.INSTANCE;
    }
}
