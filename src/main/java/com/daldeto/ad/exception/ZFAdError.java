package com.daldeto.ad.exception;

import com.daldeto.ad.util.ALog;

/**
 * ZFAdSdk
 *
 * @description: 广告错误
 */
public class ZFAdError {
    private final int mCode;
    private final String mMsg;

    public ZFAdError(int code, String msg) {
        this.mCode = code;
        this.mMsg = msg;
    }

    public int errorCode() {
        return mCode;
    }

    public String errorMsg() {
        return mMsg;
    }

    public void log() {
        ALog.e("ZFAdError", toString());
    }

    @Override
    public String toString() {
        return "ZFAdError{code=" + mCode + ", msg='" + mMsg + "'}";
    }
}
