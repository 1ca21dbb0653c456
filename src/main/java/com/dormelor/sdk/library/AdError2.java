package com.dormelor.sdk.library;

/** 加载失败: 广告位 (或请求) id, 错误码, 错误信息 */
public final class AdError2 {
    public final String adsId;
    public final int code;
    public final String message;

    public AdError2(String adsId, int code, String message) {
        this.adsId = adsId;
        this.code = code;
        this.message = message;
    }
}
