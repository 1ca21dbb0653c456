package cn.jl.ad.sdk.model;

/**
 * 广告位参数
 */
public class AdCode {
    public String codeId;

    public int imgAcceptedWidth;

    public int imgAcceptedHeight;

    public String userId;

    public int orientation;

    public boolean mute;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        public final AdCode code = new AdCode();

        public Builder setCodeId(String codeId) {
            code.codeId = codeId;
            return this;
        }

        public Builder setImgAcceptedSize(int width, int height) {
            code.imgAcceptedWidth = width;
            code.imgAcceptedHeight = height;
            return this;
        }

        public Builder setUserId(String userId) {
            code.userId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            code.orientation = orientation;
            return this;
        }

        public Builder setMute(boolean mute) {
            code.mute = mute;
            return this;
        }

        public AdCode build() {
            return code;
        }
    }
}
