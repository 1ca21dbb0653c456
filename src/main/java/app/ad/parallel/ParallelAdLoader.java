/*
 * Loads ads from several channels at once, along one of two paths chosen by start5. With a filling
 * strategy, a single-message HandlerThread caps concurrency with a semaphore and dispatches one
 * AdRequestDispatcher per ad through startGroups. Otherwise splitGroups cuts the ad list into
 * batches of the parallel number, and a background runLoop starts them one at a time through
 * startGroup. Each run or batch is watched by an Intervalometer whose callbacks either stop the
 * loop by clearing enabled once a channel succeeds, or clear finished so the next batch can start.
 * The timer, channelCache and flags are fields shared by the loop thread, the timer callbacks and
 * the pool threads.
 */
package app.ad.parallel;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import ad.info.ErrorInfo2;
import ad.reward2.AdModuleQueue;
import app.timer.IntervalListener;
import app.timer.Intervalometer;
import app.tracking.TrackerList;
import callback.AdLoadCallback;
import app.dispatch.AdRequestDispatcher;
import model.AdInfo2;
import model.AdRequestBuilder;
import model.ChannelManager;

import com.belvovik.sdk.common.helper.LogUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

public class ParallelAdLoader extends BaseAdLoader {

    /**
     * Counts the groups started by startGroup; its current value numbers the log tag and log lines
     * of the group just started.
     */
    public AtomicInteger concurrentCount = new AtomicInteger();

    /**
     * Timer of the most recent run or group; each start replaces it, and callbacks cancel whatever
     * timer this field holds at that moment.
     */
    public Intervalometer timer;

    /**
     * 程序是否运行
     */
    public volatile boolean running = true;

    /**
     * Each ad request runs on its own pooled thread, so the dispatchers of one group load
     * concurrently.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * 广告任务组
     */
    public LinkedList<List<AdInfo2>> pendingGroups = new LinkedList<>();

    /**
     * 每一个任务组开启时自增
     */
    public int groupIndex = 0;

    public ParallelAdLoader() {
    }

    /**
     * The setters below store into inherited fields and return this for chaining; start5
     * dereferences config and loaders, so both must be set before starting.
     */
    public static ParallelAdLoader create() {
        return new ParallelAdLoader();
    }

    public ParallelAdLoader setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ParallelAdLoader setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public ParallelAdLoader setConfig(AdRequestBuilder config) {
        this.config = config;
        return this;
    }

    public ParallelAdLoader setPlacement(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public ParallelAdLoader setAdBeans(List<AdInfo2> adBeans) {
        this.loaders = adBeans;
        return this;
    }

    public ParallelAdLoader setAdConfig(AdModuleQueue config) {
        this.callback = config;
        return this;
    }

    public ParallelAdLoader setAdListener(AdLoadCallback listener) {
        this.reporter = listener;
        return this;
    }


    /**
     * Dispatches every ad in loaders under a semaphore: each iteration blocks for a permit, so
     * only as many requests as there are permits start until one is released. The timer returns a
     * permit and cancels itself on the first tick where channelCache reports a load count above
     * zero, or when it runs out. In both cases it clears enabled, so the next iteration that gets
     * a permit breaks out instead of dispatching. Runs on the caller's thread, which may block in
     * acquire.
     */
    public final void startGroups(final Semaphore semaphore) {

        // 配置的时长不超过 1000ms 时使用默认的 5000ms
        long interval = 5000;

        if (config.getTimeout() > 1000) {
            interval = config.getTimeout();
        }

        timer = new Intervalometer(interval, new IntervalListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onTick(long remainingMs) {
                if (channelCache != null) {
                    if (channelCache.getLoadCount() > 0) {
                        enabled = false;
                        semaphore.release();
                        if (timer != null) {
                            timer.cancel();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                enabled = false;
                semaphore.release();
                if (timer != null) {
                    timer.cancel();
                }
            }
        }).start();

        for (AdInfo2 info : loaders) {
            try {
                // If this wait is interrupted, the ad is skipped and the loop continues with the
                // next one.
                semaphore.acquire();
                if (enabled) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            new AdRequestDispatcher(ParallelAdLoader.this, orderId, activity, container, info, channelCache, reporter).load();
                        }
                    });
                } else {
                    break;
                }
            } catch (InterruptedException e) {

            }
        }
    }


    /**
     * Entry point; delegates to start5.
     */
    public void startAll() {
        start5();
    }

    /**
     * Needs the channelCache set up by the base constructor; without it the call only logs and
     * returns. A positive filling strategy takes the semaphore path, and any other value takes the
     * batched path.
     */
    public void start5() {

        if (channelCache == null) {
            LogUtils.error(new ErrorInfo2(105, "Not properly initialized, the constructor must be exec super()"));
            return;
        }

        // 重启
        running = true;

        // 初始化运行状态
        enabled = true;

        // errorLog collects this run's errors and is read after runLoop ends.
        errorLog = new StringBuffer();

        if (config.getFillingStrategy() > 0) {
            // A dedicated looper thread handles one message and then quits, which keeps the
            // blocking semaphore waits off the caller's thread.
            HandlerThread thread = new HandlerThread("执行补位策略");
            thread.start();
            Handler handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 101) {
                        ParallelAdLoader.this.reset();
                        int parallelLimit = config.getParallelNumber();
                        // Permits default to 4 and drop to the parallel number only when it is at
                        // most 4 and smaller than the ad count. For example, parallel 2 with 5 ads
                        // gives 2, parallel 6 gives 4, and parallel 3 with 2 ads gives 4.
                        int permits = 4;
                        if (parallelLimit <= permits && parallelLimit < loaders.size()) {
                            permits = parallelLimit;
                        }
                        Semaphore semaphore = new Semaphore(permits);
                        // A new ChannelManager bound to this semaphore replaces channelCache
                        // before dispatching, so the timer reads the counts of this run only.
                        channelCache = new ChannelManager(semaphore);
                        startGroups(semaphore);
                    }
                    // The quit runs only after startGroups returns, which may be after all of its
                    // permit waits.
                    getLooper().quit();
                }
            };
            handler.sendEmptyMessage(101);
        } else {

            // 准备广告数据
            pendingGroups = splitGroups(loaders, config.getParallelNumber());
            if (pendingGroups.size() == 0) {
                enabled = false;
                LogUtils.error(new ErrorInfo2(107, "no adBean"), true);
                if (reporter != null) {
                    // This path reports an empty position id, unlike runLoop, which passes
                    // config.getPositionId().
                    reporter.onError("", 107, "no adBean");
                }
            } else {
                new Thread(() -> runLoop()).start();
            }
        }
    }

    /**
     * Starts the next batch whenever finished is false, and exits when enabled is cleared: by a
     * group's timer on success, or here once no batches remain and finished is false. Afterwards
     * an idle loader reports a time-out; otherwise, if channels are pending, it reports 110 with
     * the collected error text.
     */
    private void runLoop() {
        while (enabled) {
            if (!pendingGroups.isEmpty()) {
                if (!finished) {
                    // 取出指定数量的广告配置数据
                    List<AdInfo2> infoGroup = pendingGroups.pop();

                    // 新开一个任务组，其中包含多个并行广告任务执行
                    startGroup(infoGroup, ++groupIndex);
                }
            } else {
                if (!finished) {
                    enabled = false;
                }
            }
        }

        if (isIdle()) {
            LogUtils.error(new ErrorInfo2(141, "get ad time out"));
            if (reporter != null) {
                reporter.onError(config.getPositionId(), 141, "get ad time out");
            }
        } else if (hasPendingChannels()) {
            String errorString = errorLog.toString();
            if (reporter != null) {
                reporter.onAdResult(config.getPositionId(), 110, errorString, loaders);
            }
        }
    }


    /**
     * Synchronized, so resets from the loop thread and the handler thread do not overlap with
     * other synchronized calls on this loader.
     */
    @Override
    public synchronized void reset() {
        super.reset();
    }

    /**
     * Starts one batch by resetting state and swapping in a fresh ChannelManager and TrackerList;
     * the timer's onStart then tags each ad with the batch index, records it and dispatches it. A
     * tick stops the whole run once any channel is active, or frees the loop for the next batch
     * once results reach the batch size, for example 3 results for a 3-ad group.
     */
    public final void startGroup(List<AdInfo2> group, int index) {
        concurrentCount.getAndIncrement();
        LogUtils.debugLine("", "[" + concurrentCount + "] start");
        reset();
        String tag = String.format("SerialPlusParallel[%d]", concurrentCount.get());
        channelCache = new ChannelManager();
        TrackerList logger = new TrackerList();
        final int concurrentSize = group.size();

        // 配置的时长不超过 1000ms 时使用默认的 5000ms
        long interval = 5000;

        if (config.getTimeout() > 1000) {
            interval = config.getTimeout();
        }

        timer = new Intervalometer(interval, new IntervalListener() {

            @Override
            public void onStart() {
                LogUtils.debugLine(tag, String.format("start index:[%d], concurrent size:[%d] ", concurrentCount.get(), concurrentSize));
                for (int i = 0; i < concurrentSize; i++) {
                    AdInfo2 info = group.get(i);
                    info.setIndex(index);
                    logger.addItem(orderId, info);
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.debug(String.format("start ad:[%s]", info.getChannelName()));
                            LogUtils.debugLine("", String.format("start ad:[%s]", info.getChannelName()));
                            new AdRequestDispatcher(ParallelAdLoader.this, orderId, activity, container, info, channelCache, reporter).load();
                        }
                    });
                }
            }

            @Override
            public void onTick(long remainingMs) {
                StringBuilder builder = new StringBuilder();
                if (channelCache != null && logger != null) {
                    if (channelCache.hasActiveChannel()) {
                        // An active channel means success: clearing enabled ends runLoop without
                        // starting further batches.
                        timer.cancel();
                        enabled = false;
                    }
                    LogUtils.debugLine("", "rLen=>" + channelCache.getResultCount());
                    if (channelCache.getResultCount() >= concurrentSize) {
                        timer.cancel();
                        // Clearing finished lets runLoop pop the next batch.
                        finished = false;
                    }
                } else {
                    timer.cancel();
                    finished = false;
                }
                LogUtils.error(tag, builder.append(String.format("group [%d] wait  Time is left [%d]ms, data ", concurrentCount.get(), remainingMs)).toString());
            }

            @Override
            public void onFinish() {

                // On expiry every ad recorded for this batch is logged as timed out and marked so
                // in channelCache; then the batch is closed and onFinished is called.
                if (logger != null) {
                    int len = logger.getItems().size();
                    if (len > 0) {
                        for (int i = 0; i < len; i++) {
                            AdInfo2 cfg = ((TrackerList.Entry) logger.getItems().get(i)).getTracker();
                            logError(cfg.getChannelId(), 141, "ad time out");
                            channelCache.onTimeout(cfg.getChannelId(), orderId, cfg.getAdId(), cfg.getOrderId());
                        }
                    }
                }

                // 一个组执行完毕
                finished = false;
                running = false;

                onFinished();
            }

        }).start();

    }

    /**
     * Hook called when a batch's timer finishes; it is empty here so subclasses can override it.
     */
    public void onFinished() {

    }

    /**
     * Cuts list into consecutive sublists of quantity items, with a shorter last one: 5 ads with
     * quantity 2 give [0,2), [2,4) and [4,5). An empty list yields an empty result. The sublists
     * are views of list, not copies.
     */
    public final LinkedList<List<AdInfo2>> splitGroups(List<AdInfo2> list, final int quantity) {

        LinkedList<List<AdInfo2>> groups = new LinkedList<>();
        int len = list.size();
        int fromIndex = 0;
        int toIndex;
        LogUtils.debugLine("", "quantity=>" + quantity + ",adSize=>" + len);
        for (int i = 0; i < len; i += quantity) {
            if (fromIndex + quantity > len) toIndex = len;
            else toIndex = fromIndex + quantity;
            List<AdInfo2> adGroup = list.subList(fromIndex, toIndex);
            groups.add(adGroup);
            fromIndex = fromIndex + quantity;
        }
        return groups;
    }
}
