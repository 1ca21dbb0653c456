package com.fl.saas.ydsdk.manager;

import android.content.Context;

import com.fl.saas.base.rest.ReportHelper;
import com.fl.saas.config.utils.DeviceUtil;

/**
 * SDK初始化：应用ID、隐私数据开关，并上报初始化
 */
public class YdConfig {

    private static final YdConfig sInstance = new YdConfig();
    private boolean enableCollectAppInstallStatus = true;
    private YdParamConfig paramConfig = new YdParamConfig.Builder().build();

    public static YdConfig getInstance() {
        return sInstance;
    }

    public void init(Context context, String appId) {
        init(context, appId, new YdParamConfig.Builder().build());
    }

    /** A mediation host's form: its channel name and debug switch, which this SDK neither reports nor logs by. */
    public void init(Context context, String appId, String channel, boolean debug) {
        init(context, appId);
    }

    public void init(Context context, String appId, YdParamConfig config) {
        paramConfig = config;
        DeviceUtil.init(context, appId);
        ReportHelper.getInstance().reportSDKInit();
    }

    public void setEnableCollectAppInstallStatus(boolean enable) {
        enableCollectAppInstallStatus = enable;
    }

    public boolean hasDisableAppListAccess() {
        return !enableCollectAppInstallStatus;
    }

    public YdParamConfig getParamConfig() {
        return paramConfig;
    }
}
