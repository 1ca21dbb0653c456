/*
 * Loads the ad channels in loaders at the same time and then decides an overall result. startLoad
 * checks that channelCache exists and that loaders is non-empty, then runs a LoadTask on a new
 * thread. LoadTask submits one RequestTask per entry to a pool and waits for them all to finish.
 * Each RequestTask launches its channel's adapter and polls channelCache every 200 ms until a
 * channel is active or its timeout passes. The setters write to inherited fields and return this,
 * so they must all run before startLoad.
 */
package ad.load;

import android.app.Activity;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import loader.AdapterLauncher;
import ad.info.ErrorInfo2;
import model.AdInfo2;
import model.AdRequestBuilder;
import ad.reward2.AdModuleQueue;
import app.registry.SdkLoader;
import callback.AdLoadCallback;

import com.belvovik.sdk.common.helper.LogUtils;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdLoader2 extends BaseAdLoader {

    public static AdLoader2 newInstance() {
        return new AdLoader2();
    }


    /**
     * Without channelCache nothing runs. A null or empty loaders list sets enabled back to false
     * and reports 107 to the reporter. Setting enabled and a new errorLog before the thread starts
     * drops any log text from an earlier run.
     */
    public void startLoad() {
        if (this.channelCache == null) {
            LogUtils.error(new ErrorInfo2(105, "Not properly initialized, the constructor must be exec super()"));
        } else {
            this.enabled = true;
            this.errorLog = new StringBuffer();
            if (this.loaders != null && this.loaders.size() != 0) {
                new Thread(new LoadTask(this, this)).start();
            } else {
                this.enabled = false;
                LogUtils.error(new ErrorInfo2(107, "no ad"), true);
                if (this.reporter != null) {
                    this.reporter.onError("", 107, "no ad");
                }

            }
        }
    }

    /**
     * Runs startLoad again with whatever fields are currently set.
     */
    public void retry() {
        this.startLoad();
    }

    public AdLoader2 setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public AdLoader2 setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    /**
     * The builder stored here supplies the position id and the timeout that the tasks use.
     */
    public AdLoader2 setListener(AdRequestBuilder listener) {
        this.config = listener;
        return this;
    }

    /**
     * Stored as orderId, which RequestTask passes to AdapterLauncher.
     */
    public AdLoader2 setPosId(String posId) {
        this.orderId = posId;
        return this;
    }

    public AdLoader2 setAdList(List adList) {
        this.loaders = adList;
        return this;
    }

    public AdLoader2 setSettings(AdModuleQueue settings) {
        this.callback = settings;
        return this;
    }

    public AdLoader2 setErrorListener(AdLoadCallback errorListener) {
        this.reporter = errorListener;
        return this;
    }

    public class LoadTask implements Runnable {
        private final AdLoader2 loader;
        private final AdLoader2 self;

        public LoadTask(AdLoader2 loader, AdLoader2 self) {
            this.loader = loader;
            this.self = self;
        }

        public void run() {
            // The pool has 3 core threads, up to 6 threads and a queue of 10. When the queue and
            // threads are full, CallerRunsPolicy runs the task on this thread, so submitting can
            // wait until that task's polling ends.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 6, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(10), new ThreadPoolExecutor.CallerRunsPolicy());
            for(int i = 0; i < this.loader.loaders.size(); ++i) {
                executor.execute(new RequestTask(this, i, executor));
            }

            try {
                // wait until every channel request has finished
                boolean done = executor.getTaskCount() == executor.getCompletedTaskCount();
                while (!done) {
                    done = executor.getTaskCount() == executor.getCompletedTaskCount();
                    Thread.sleep(200L);
                }

                executor.shutdownNow();
            } catch (Exception ignored) {
            }


            // After the wait, an idle loader reports 141. Otherwise, if channels are still
            // pending, the collected errorLog goes out through onAdResult with code 110 and the
            // full list.
            if (this.loader.isIdle()) {
                LogUtils.error(new ErrorInfo2(141, "get ad time out"));
                if (this.loader.reporter != null) {
                    this.loader.reporter.onError(this.loader.config.getPositionId(), 141, "get ad time out");
                }
            } else if (this.loader.hasPendingChannels()) {
                    String logStr = this.loader.errorLog.toString();
                    if (this.loader.reporter != null) {
                        this.loader.reporter.onAdResult(this.loader.config.getPositionId(), 110, logStr, this.loader.loaders);
                    }

            }
        }


        public class RequestTask implements Runnable {
            private final LoadTask loadTask;
            private final int index;
            private final ThreadPoolExecutor executor;

            public RequestTask(LoadTask loadTask, int index, ThreadPoolExecutor executor) {
                this.loadTask = loadTask;
                this.index = index;
                this.executor = executor;
            }

            public void run() {
                AdInfo2 adInfo = this.loadTask.loader.loaders.get(this.index);
                LogUtils.debug(String.format("start ad:[%s]", adInfo.getChannelName()));
                LogUtils.debugLine("", String.format("start ad:[%s]", adInfo.getChannelName()));
                Class channelClass = SdkLoader.channelRegistry.get(adInfo.getChannelId());
                LogUtils.notice(String.format("[%s] ad start [%s]", adInfo.getChannelId(), this.loadTask.loader.orderId));
                AdapterLauncher.launch(this.loadTask.self, channelClass, this.loadTask.loader.activity, this.loadTask.loader.orderId, this.loadTask.loader.container, adInfo, this.loadTask.loader.reporter);
                // Timeouts of 1000 ms or less become 5000 ms. For example, 3000 gives 15 polls of
                // 200 ms, and 800 becomes 5000, which gives 25 polls.
                long timeout = this.loadTask.loader.config.getTimeout() <= 1000L ? 5000L : this.loadTask.loader.config.getTimeout();

                // poll until the load task reports completion or the timeout elapses
                for(int i = 0; (long)i < timeout / 200L; ++i) {
                    // A null channelCache ends the wait at once. An exception during the sleep or
                    // the check is ignored and polling goes on.
                    if (this.loadTask.loader.channelCache != null) {
                        try {
                            Thread.sleep(200L);
                            if (this.loadTask.loader.channelCache.hasActiveChannel()) {
                               // The first task that sees an active channel shuts down the whole
                               // pool, which interrupts running tasks and drops queued ones.
                               this.executor.shutdownNow();
                                break;
                            }
                        } catch (Exception ignored) {
                        }
                        continue;
                    }
                    break;
                }

            }
        }
    }
}
