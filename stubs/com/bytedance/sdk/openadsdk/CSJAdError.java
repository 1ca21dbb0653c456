// Stand-in for Pangle (CSJ, com.bytedance.sdk.openadsdk), which can't be had here: a load error.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    final int code;
    final String msg;

    CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
