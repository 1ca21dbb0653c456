/*
 * Builds a dynamic proxy that implements the given library listener interface and sends each call
 * through MethodProxy to the caller's listener.
 */
package com.belvovik.sdk.gdt.moduleAd;

import java.lang.reflect.Proxy;

public class Invoker<T> {
    public Object getInstance(Class<?> socketListener, T listener) {
        MethodProxy methodProxy = new MethodProxy<T>(listener);

        return Proxy.newProxyInstance(socketListener.getClassLoader(), new Class<?>[]{socketListener}, methodProxy);
    }
}
