package cn.jl.ad.sdk.model;

import java.util.Map;

import cn.jl.ad.sdk.controller.CustomController;

/**
 * 初始化参数
 */
public class JlConfig {
    public String appId;

    public String userId;

    public CustomController customController;

    public Map<String, Object> extraUserData;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        public final JlConfig config = new JlConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder userId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder customController(CustomController customController) {
            config.customController = customController;
            return this;
        }

        public Builder setExtraUserData(Map<String, Object> extraUserData) {
            config.extraUserData = extraUserData;
            return this;
        }

        public JlConfig build() {
            return config;
        }
    }
}
