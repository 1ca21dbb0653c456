// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: TopOn's task scheduler; runs tasks on the main thread.
package com.anythink.core.common.task;

import android.os.Handler;
import android.os.Looper;

public class TaskScheduler {
    static final TaskScheduler instance = new TaskScheduler();

    final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskScheduler getInstance() {
        return instance;
    }

    public void scheduleDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
