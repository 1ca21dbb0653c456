package com.fl.saas.api;

/**
 * 信息流广告请求参数：广告位和模板宽高
 */
public class AdParams {

    private final String slotId;
    private final int expressWidth;
    private final int expressHeight;

    private AdParams(Builder builder) {
        slotId = builder.slotId;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
    }

    public String getSlotId() {
        return slotId;
    }

    public static class Builder {
        private final String slotId;
        private int expressWidth;
        private int expressHeight;

        public Builder(String slotId) {
            this.slotId = slotId;
        }

        public Builder setExpressWidth(int expressWidth) {
            this.expressWidth = expressWidth;
            return this;
        }

        public Builder setExpressHeight(int expressHeight) {
            this.expressHeight = expressHeight;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
