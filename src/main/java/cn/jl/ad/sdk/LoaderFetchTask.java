/*
 * Does the off-thread work for DeferredLoaderCallback. It waits on the init future, creates the
 * owner's Loader from the manager if none is cached yet, stores it on the owner, and posts it to
 * the callback. If init failed or creation threw, the callback still runs but receives null.
 */
package cn.jl.ad.sdk;

import android.content.Context;

import cn.jl.ad.sdk.proto.Loader;

import java.util.concurrent.Future;

public class LoaderFetchTask implements Runnable {
    public final DeferredLoaderCallback owner;

    public final ValueCallback callback;

    public LoaderFetchTask(DeferredLoaderCallback owner, ValueCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        Future<?> future = SdkState.initFuture;
        if (future != null) {
            try {
                future.get();
            } catch (Exception ignored) {
            }
        }

        if (owner.loader == null && SdkState.manager != null) {
            try {
                // The context comes from a SoftReference and is null if it has already been
                // collected.
                owner.loader = SdkState.manager.createLoader((Context) owner.contextRef.get());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        Loader loader = owner.loader;
        TaskDispatcher.post(new LoaderCallbackTask(callback, loader));
    }
}
