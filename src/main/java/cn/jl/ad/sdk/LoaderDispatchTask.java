/*
 * Waits for any pending SDK init, then posts the library class loader to the callback when a
 * manager exists, or null otherwise, so that AdLoaderCallback reports the failure. Errors from the
 * wait are ignored; only errors while posting are logged.
 */
package cn.jl.ad.sdk;

import java.util.concurrent.Future;

public class LoaderDispatchTask implements Runnable {

    public final ValueCallback callback;

    public LoaderDispatchTask(ValueCallback callback) {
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

        try {
            if (SdkState.manager != null) {
                TaskDispatcher.post(new ClassLoaderCallbackTask(callback, SdkRuntime.sdkClassLoader));
            } else {
                TaskDispatcher.post(new ClassLoaderCallbackTask(callback, null));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
