/*
 * Performs SDK initialization off the caller's thread. It builds the Initializer, passes the
 * config under key 1, and stores the resulting manager in SdkState. It then sets state to 2 on
 * success or 3 on failure, and clears initFuture so that later waiters no longer block.
 */
package cn.jl.ad.sdk;

import android.content.Context;
import android.util.SparseArray;

import cn.jl.ad.sdk.model.JlConfig;
import cn.jl.ad.sdk.proto.Initializer;

public class SdkInitTask implements Runnable {

    public final SdkState.InitSource source;

    public final Context context;

    public final JlConfig config;

    public SdkInitTask(SdkState.InitSource source, Context context, JlConfig config) {
        this.source = source;
        this.context = context;
        this.config = config;
    }

    @Override
    public void run() {
        try {
            // Any failure here, including a null initializer from the factory or a source that is
            // not an InitializerFactory, is caught below and leaves manager null, which gives
            // state 3.
            Initializer initializer = ((InitializerFactory) source).createInitializer();
            SparseArray<Object> payload = new SparseArray<>();
            payload.put(1, config);
            initializer.init(context, new InitArgs.Impl(payload));
            SdkState.manager = initializer.getManager();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // 2：初始化成功，3：初始化失败
        if (SdkState.manager != null) {
            SdkState.state = 2;
        } else {
            SdkState.state = 3;
        }

        // 释放阻塞
        SdkState.initFuture = null;
    }
}
