// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: a reflection helper: calls a public method by name on an object.
package com.qumeng.advlib.common;

import java.lang.reflect.Method;

public class Reflector {
    final Object target;

    Reflector(Object target) {
        this.target = target;
    }

    public static Reflector on(Object target) {
        return new Reflector(target);
    }

    /** Calls the public method of this name that takes as many arguments; throws what it throws. */
    public Reflector call(String name, Object[] args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                try {
                    return new Reflector(method.invoke(target, args));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no method " + name);
    }

    public Object get() {
        return target;
    }
}
