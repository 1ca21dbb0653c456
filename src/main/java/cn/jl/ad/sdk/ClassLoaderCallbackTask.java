/*
 * Runnable that hands a stored class loader, possibly null, to a callback when run; a null
 * callback makes it do nothing.
 */
package cn.jl.ad.sdk;

public class ClassLoaderCallbackTask implements Runnable {

    public final ValueCallback callback;

    public final ClassLoader loader;

    public ClassLoaderCallbackTask(ValueCallback callback, ClassLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.accept(loader);
        }
    }
}
