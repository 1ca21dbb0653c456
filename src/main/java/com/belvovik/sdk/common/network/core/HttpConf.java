package com.belvovik.sdk.common.network.core;

/**
 * 网络工具类配置
 */
public interface HttpConf {
    // 是否debug
    boolean isDebug = false;
    // 请求超时时间
    int connectionTime = 3000;
    // 读取超时时间
    int readTimeout = 3000;
    // 重试次数
    int maxRetry = 1;
    //约定成功code
    int codeResponseSuccess = 1000;
    // code字段名称
    String codeField = "code";
    // msg字段名称
    String messageField = "message";
    // data字段名称
    String dataField = "data";
    //签名字段名称
    String signField = "sign";
}
