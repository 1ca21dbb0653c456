package cn.jl.ad.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * sdk的线程：executor 执行后台任务，post 回到主线程
 */
public class TaskDispatcher {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
