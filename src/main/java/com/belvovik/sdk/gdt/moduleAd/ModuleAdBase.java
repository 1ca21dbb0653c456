/*
 * Base for the ad wrappers. Subclasses build their library object in init, request the ad in exec
 * and display it in show, and each returns the subclass itself so calls can be chained. The two
 * helpers find a public constructor or method by class name and parameter types.
 */
package com.belvovik.sdk.gdt.moduleAd;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ModuleAdBase<T> {
    /**
     * Every init in the subclasses uses this, with the class path formed from the package name
     * given to each wrapper.
     */
    public Constructor<?> getInstanceConstructor(String path, Class<?>... args) throws NoSuchMethodException, ClassNotFoundException {
        Class<?> cls = Class.forName(path);
        return cls.getConstructor(args);
    }

    public Method getStaticMethod(String path, String methodName, Class<?>... args) throws ClassNotFoundException, NoSuchMethodException {
        Class<?> cls = Class.forName(path);
        Method method = cls.getMethod(methodName, args);
        method.setAccessible(true);
        return method;
    }

    public abstract T init() throws NoSuchMethodException, ClassNotFoundException, IllegalAccessException, InvocationTargetException, InstantiationException;

    public abstract T exec();


    public abstract T show();
}
