// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: a load or play error, with TopOn's code and message.
package com.anythink.core.api;

public class AdError {
    final String code;
    final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
