// Stand-in for ToBid (Sigmob WindMill, com.windmill.sdk), which can't be had here: the error a custom network reports.
package com.windmill.sdk;

public enum WindMillError {
    ERROR_AD_ADAPTER_LOAD(600101);

    private final int errorCode;

    WindMillError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
