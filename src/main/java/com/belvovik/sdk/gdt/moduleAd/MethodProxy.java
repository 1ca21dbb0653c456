/*
 * Turns calls on a library listener proxy into calls on the caller's own listener object, matching
 * methods by name. Methods declared by Object run on this handler itself. Every other call goes to
 * run, which looks up a public method with the same name on the callback and invokes it. onError
 * and onNoAD are special: their single error argument is unpacked into a code and a message.
 */
package com.belvovik.sdk.gdt.moduleAd;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodProxy<T> implements InvocationHandler {
    private T callBack;
    private static final String METHOD_ONERROR = "onError";
    private static final String METHOD_ONNOAD = "onNoAD";

    public MethodProxy(T callBack) {
        this.callBack = callBack;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Object methods such as hashCode are answered by this handler, not the callback. Any
        // failure here prints a trace and returns null.
        if (Object.class.equals(method.getDeclaringClass())) {
            try {
                return method.invoke(this, args);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
        // 直接返回的结果
        return run(method, args);
    }

    /**
     * With a null callback nothing is called. Lookup and call failures of the three caught kinds
     * are only printed, and each normal exit returns the same fixed string whatever the callback
     * returned.
     */
    public Object run(Method method, Object[] args) {
        if (null != callBack) {
            try {
                // 有参数的接口回调方法
                if (null != args) {
                    String methodName = method.getName();
                    int type = -1;
                    switch (methodName) {
                        case METHOD_ONERROR:
                            type = 0;
                            break;
                        case METHOD_ONNOAD:
                            type = 1;
                            break;
                        default:
                    }
                    // For example, onNoAD(error) becomes callBack.onNoAD(error.getErrorCode(),
                    // error.getErrorMsg()). The error's type needs public getErrorCode and
                    // getErrorMsg methods, and the callback must declare the method with int and
                    // String parameters.
                    if (type == 0 || type == 1) {
                        // 错误回调：从错误对象中取出错误码和错误信息
                        Class<?>[] params = {int.class, String.class};
                        Method callBackMethod = callBack.getClass().getMethod(method.getName(), params);
                        callBackMethod.setAccessible(true);
                        Method method2 = method.getParameterTypes()[0].getMethod("getErrorCode");
                        Method method3 = method.getParameterTypes()[0].getMethod("getErrorMsg");
                        callBackMethod.invoke(callBack, method2.invoke(args[0]), method3.invoke(args[0]));
                    } else {
                        // Other callbacks must declare the method with exactly the library
                        // method's parameter types. Otherwise getMethod throws, a trace is printed
                        // and the event is dropped.
                        Class<?>[] params = new Class<?>[method.getParameterTypes().length];
                        for (int i = 0; i < args.length; i++) {
                            params[i] = method.getParameterTypes()[i];
                        }
                        Method callBackMethod = callBack.getClass().getMethod(method.getName(), params);
                        callBackMethod.setAccessible(true);
                        callBackMethod.invoke(callBack, args);
                    }
                } else {
                    // 无参数的接口回调方法
                    Method callBackMethod = callBack.getClass().getMethod(method.getName());
                    // A proxy call to a parameterless method arrives with null args. That is why
                    // it takes this branch and is matched against a no-parameter method with the
                    // same name.
                    callBackMethod.setAccessible(true);
                    callBackMethod.invoke(callBack);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        return "method call success!";
    }
}
