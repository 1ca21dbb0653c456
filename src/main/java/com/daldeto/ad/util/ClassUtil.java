package com.daldeto.ad.util;

public class ClassUtil {

    /** 按类名反射创建实例，类不存在时返回 null */
    public static Object createInstanceByClass(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Throwable t) {
            return null;
        }
    }
}
