/*
 * Starts the ad library by reflection. init looks up the manager class and method named in Config,
 * with parameters Context and String, and calls it statically with the app id. The two lookup
 * helpers resolve a class by its full name and return its public constructor or method. Any
 * failure reaches the caller as a checked exception.
 */
package com.belvovik.sdk.gdt;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GdtApi {
    private static GdtApi instance = null;

    public static GdtApi getInstance() {
        if (instance == null) {
            instance = new GdtApi();
        }
        return instance;
    }

    public Constructor<?> getInstanceConstructor(String path, Class<?>... args) throws NoSuchMethodException, ClassNotFoundException {
        Class<?> cls = Class.forName(path);

        return cls.getConstructor(args);
    }

    /**
     * 反构造方法，获取方法
     *
     * @param path       构造类的路径
     * @param methodName 方法名称
     * @param args       方法参数
     * @return Method
     */
    public Method getStaticMethod(String path, String methodName, Class<?>... args) throws ClassNotFoundException, NoSuchMethodException {
        Class<?> cls = Class.forName(path);

        return cls.getMethod(methodName, args);
    }

    public void init(Context context, String appId) throws NoSuchMethodException, ClassNotFoundException, InvocationTargetException, IllegalAccessException {
        // The target passed to invoke is null because the method is static. An exception thrown
        // inside it arrives wrapped in InvocationTargetException.
        getStaticMethod(Config.getManagerName(), Config.getInstanceName(), Context.class, String.class).invoke(null, context, appId);
    }
}
