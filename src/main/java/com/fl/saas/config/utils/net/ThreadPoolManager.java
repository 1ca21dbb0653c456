package com.fl.saas.config.utils.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    private static final ThreadPoolManager sInstance = new ThreadPoolManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPoolManager getInstance() {
        return sInstance;
    }

    public void addTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
