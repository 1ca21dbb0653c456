package com.fl.saas.config.exception;

/**
 * SDK错误信息：错误码和描述
 */
public class YdError {

    private final int code;
    private final String msg;

    public YdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static YdError create(int code, String msg) {
        return new YdError(code, msg);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "YdError{code=" + code + ", msg='" + msg + "'}";
    }
}
