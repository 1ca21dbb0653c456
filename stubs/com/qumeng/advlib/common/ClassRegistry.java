// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the registry of the classes that implement the SDK's types
// (the plug-in's, once it is loaded). b gives the class registered for a type, or null.
package com.qumeng.advlib.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClassRegistry {
    static final ClassRegistry instance = new ClassRegistry();

    final Map<Class<?>, Class<?>> classes = new ConcurrentHashMap<>();

    public static ClassRegistry getInstance() {
        return instance;
    }

    public void register(Class<?> type, Class<?> implementation) {
        classes.put(type, implementation);
    }

    public Class<?> b(Class<?> type) {
        return classes.get(type);
    }
}
