// Stand-in for Kuaishou's SdkConfig (com.kwad.sdk.api), which can't be had here: keeps the app id and the
// init callback; the other settings are taken and dropped.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    KsInitCallback initCallback;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder nightThemeStyleAssetsFileName(String fileName) {
            return this;
        }

        public Builder setInitCallback(KsInitCallback callback) {
            config.initCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
