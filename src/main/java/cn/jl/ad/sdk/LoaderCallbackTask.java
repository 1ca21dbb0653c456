/*
 * Runnable that passes a stored Loader, which may be null, to a callback; it is the unit that
 * DeferredLoaderCallback and LoaderFetchTask post.
 */
package cn.jl.ad.sdk;

import cn.jl.ad.sdk.proto.Loader;

public class LoaderCallbackTask implements Runnable {

    public final ValueCallback callback;

    public final Loader loader;

    public LoaderCallbackTask(ValueCallback callback, Loader loader) {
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
