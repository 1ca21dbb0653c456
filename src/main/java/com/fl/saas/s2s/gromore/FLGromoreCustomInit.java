/*
 * Initializes YdConfig when the mediation SDK asks this custom network to start, then reports
 * success. If the base class's isInit() is still false, the work runs on a new background thread,
 * and callInitSuccess follows the YdConfig.init call on that thread.
 */
package com.fl.saas.s2s.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.ydsdk.manager.YdConfig;
import com.fl.saas.ydsdk.manager.YdParamConfig;

import java.util.Map;

public class FLGromoreCustomInit extends MediationCustomInitLoader {

    @Override
    public String getNetworkSdkVersion() {
        return "2.8.4";
    }

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig mediationCustomInitConfig, Map<String, Object> map) {
        LogcatUtil.d("YdSdk-FLGromoreCustomInit", "initializeADN:" + isInit());
        if (!isInit()) {
            new Thread(() -> {
                YdConfig.getInstance().setEnableCollectAppInstallStatus(false);
                YdParamConfig ydParamConfig = new YdParamConfig.Builder()
                        .setCanUseMac(false)
                        .setCanUseIMEI(false)
                        .setCanUseBootID(false)
                        .setCanUseLocation(false)
                        .setCanUseUserAgent(false)
                        .build();
                YdConfig.getInstance().init(context, mediationCustomInitConfig.getAppId(), ydParamConfig);
                // Success is reported only after init returns on this thread; if init throws, the
                // thread ends and callInitSuccess is never reached.
                callInitSuccess();
            }).start();
        }
    }

}
