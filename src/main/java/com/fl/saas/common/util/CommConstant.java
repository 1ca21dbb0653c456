package com.fl.saas.common.util;

public class CommConstant {

    /**
     * 日志标签：模块名和对象
     */
    public static String getObjTag(String module, Object obj) {
        return "YdSDK-" + module + "-" + obj.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * 日志标签：模块名和类
     */
    public static String getClassTag(String module, Class<?> clazz) {
        return "YdSDK-" + module + "-" + clazz.getSimpleName();
    }
}
