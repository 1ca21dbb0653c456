package com.dormelor.sdk.library;

public interface AdReporter {
    void reportShow(String msg, String orderId, String sourceAppId, String sourcePosId, String reportsUrl);

    void reportClick(String msg, String orderId, String sourceAppId, String sourcePosId, String reportsUrl);

    void reportError(String msg, String orderId, String sourceAppId, String sourcePosId, String reportsUrl);

    void reportClose(String msg, String orderId, String sourceAppId, String sourcePosId, String reportsUrl);
}
