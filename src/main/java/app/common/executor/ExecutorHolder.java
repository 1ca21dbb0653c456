/*
 * Holds three process-wide executors: two unbounded cached pools and one pool of 3 to 6 threads
 * with a 16-slot queue.
 */
package app.common.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {

    public static final ExecutorService mainExecutor = Executors.newCachedThreadPool();

    public static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();

    /**
     * Runs up to 6 threads and drops idle extras after 60 s; once six are busy and 16 tasks wait,
     * the default policy rejects new tasks.
     */
    public static final ExecutorService boundedExecutor = new ThreadPoolExecutor(3, 6, 60,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(16));

}
