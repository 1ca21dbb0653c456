// Stand-in for Pangle (CSJ, com.bytedance.sdk.openadsdk), which can't be had here: the config TTAdSdk.init is given.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;
    boolean debug;

    public static class Builder {
        final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
