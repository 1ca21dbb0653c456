// Stand-in for Baidu's CPUWebAdRequestParam (com.baidu.mobads.sdk.api), which can't be had here: the font size,
// dark mode and user id of a content (CPU) request; CpuAdView hands them to BaiduStandIn's records.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    final CpuLpFontSize lpFontSize;
    final boolean lpDarkMode;
    final String customUserId;

    CPUWebAdRequestParam(Builder builder) {
        this.lpFontSize = builder.lpFontSize;
        this.lpDarkMode = builder.lpDarkMode;
        this.customUserId = builder.customUserId;
    }

    public static class Builder {
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private boolean lpDarkMode;
        private String customUserId;

        public Builder() {
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            this.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            this.lpDarkMode = darkMode;
            return this;
        }

        public Builder setCustomUserId(String userId) {
            this.customUserId = userId;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
