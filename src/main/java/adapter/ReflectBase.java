package adapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import ad.BaseAdLoader;

/** The base of every channel task: the loader it reports to, its show, and reflective access to the network's SDK. */
public abstract class ReflectBase {
    public BaseAdLoader provider;

    public ReflectBase setup(BaseAdLoader provider) {
        this.provider = provider;
        return this;
    }

    public Object show() {
        return this;
    }

    public Method findMethod(String className, String methodName, Class<?>... parameterTypes) throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getMethod(methodName, parameterTypes);
    }

    public Constructor<?> findConstructor(String className, Class<?>... parameterTypes) throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).getConstructor(parameterTypes);
    }
}
