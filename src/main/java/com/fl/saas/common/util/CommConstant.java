package com.fl.saas.common.util;

public class CommConstant {

    /**
     * 日志标签：模块名和对象
     */
    public static String getObjTag(String module, Object obj) {
        return "YdSDK-" + module + "-" + obj.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(obj));
    }
}
