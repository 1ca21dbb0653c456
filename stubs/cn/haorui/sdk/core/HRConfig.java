// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: the SDK's settings.
package cn.haorui.sdk.core;

public class HRConfig {
    public final String appId;
    public final boolean debug;
    public final int downloadConfirm;
    public final String wxAppId;

    HRConfig(Builder builder) {
        appId = builder.appId;
        debug = builder.debug;
        downloadConfirm = builder.downloadConfirm;
        wxAppId = builder.wxAppId;
    }

    public static class Builder {
        String appId;
        boolean debug;
        int downloadConfirm;
        String wxAppId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder enableDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder downloadConfirm(int downloadConfirm) {
            this.downloadConfirm = downloadConfirm;
            return this;
        }

        public Builder setWxAppid(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public HRConfig build() {
            return new HRConfig(this);
        }
    }
}
