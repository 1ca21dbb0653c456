package com.daldeto.ad.bean;

/**
 * 扩展渠道：类型与密钥（type 为 channel 时 key 是渠道广告请求的 AES 密钥）
 */
public class ExtendChannel {
    private final String type;
    private final String key;

    public ExtendChannel(String type, String key) {
        this.type = type;
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }
}
