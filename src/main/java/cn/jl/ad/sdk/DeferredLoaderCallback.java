/*
 * Supplies a Loader to callbacks. It reuses the cached one when it is set, and otherwise creates
 * it on the executor after SDK init. In both cases the callback receives it through
 * TaskDispatcher.post.
 */
package cn.jl.ad.sdk;

import cn.jl.ad.sdk.proto.Loader;

import java.lang.ref.SoftReference;

public class DeferredLoaderCallback implements ValueCallback {

    public final SoftReference contextRef;

    public Loader loader;

    public DeferredLoaderCallback(SoftReference contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public void accept(Object v) {
        ValueCallback callback = (ValueCallback) v;
        if (loader != null) {
            TaskDispatcher.post(new LoaderCallbackTask(callback, loader));
        } else {
            // 如果loader还未初始化，则需要等待初始化完毕后再执行后续动作。
            TaskDispatcher.executor.execute(new LoaderFetchTask(this, callback));
        }
    }
}
