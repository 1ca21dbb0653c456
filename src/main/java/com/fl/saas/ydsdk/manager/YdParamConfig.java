package com.fl.saas.ydsdk.manager;

/**
 * 隐私数据开关：SDK可否采集的设备信息（mac、IMEI、位置本SDK不采集）
 */
public class YdParamConfig {

    private final boolean canUseBootID;
    private final boolean canUseUserAgent;

    private YdParamConfig(Builder builder) {
        canUseBootID = builder.canUseBootID;
        canUseUserAgent = builder.canUseUserAgent;
    }

    public boolean canUseBootID() {
        return canUseBootID;
    }

    public boolean canUseUserAgent() {
        return canUseUserAgent;
    }

    public static class Builder {
        private boolean canUseMac = true;
        private boolean canUseIMEI = true;
        private boolean canUseBootID = true;
        private boolean canUseLocation = true;
        private boolean canUseUserAgent = true;

        public Builder setCanUseMac(boolean canUseMac) {
            this.canUseMac = canUseMac;
            return this;
        }

        public Builder setCanUseIMEI(boolean canUseIMEI) {
            this.canUseIMEI = canUseIMEI;
            return this;
        }

        public Builder setCanUseBootID(boolean canUseBootID) {
            this.canUseBootID = canUseBootID;
            return this;
        }

        public Builder setCanUseLocation(boolean canUseLocation) {
            this.canUseLocation = canUseLocation;
            return this;
        }

        public Builder setCanUseUserAgent(boolean canUseUserAgent) {
            this.canUseUserAgent = canUseUserAgent;
            return this;
        }

        public YdParamConfig build() {
            return new YdParamConfig(this);
        }
    }
}
