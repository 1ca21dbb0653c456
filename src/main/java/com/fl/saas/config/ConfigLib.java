package com.fl.saas.config;

import org.json.JSONObject;

/**
 * 快手广告源的传感器与应用配置
 */
public class ConfigLib {

    private static final ConfigLib sInstance = new ConfigLib();
    private JSONObject ksSensorConfig;
    private JSONObject ksAppConfig;

    public static ConfigLib getInstance() {
        return sInstance;
    }

    public void setKsSensorConfig(JSONObject adv) {
        ksSensorConfig = adv.optJSONObject("sensor_config");
    }

    public void setKsAppConfig(JSONObject adv) {
        ksAppConfig = adv.optJSONObject("app_config");
    }
}
