/*
 * Throws ClassCastException whenever the given reference is non-null; a null argument passes
 * silently.
 */
package com.daldeto.ad;

/**
 * ZFAdSdk
 *
 * @description: 判断类型是否可以强转
 */
public abstract class CastGuard {

    /**
     * 如果对象不null，就是进行过转换的，类型不匹配，则报错
     */
    public static void ensureNull(Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }
}
