package ad.load;

import android.app.Activity;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import ad.dispatch.AdDispatcher;
import ad.info.ErrorInfo2;
import ad.request.AdInfo2;
import ad.request.AdRequestBuilder;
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


    public void startLoad() {
        if (this.task == null) {
            LogUtils.error(new ErrorInfo2(105, "Not properly initialized, the constructor must be exec super()"));
        } else {
            this.loading = true;
            this.log = new StringBuffer();
            if (this.adList != null && this.adList.size() != 0) {
                new Thread(new LoadTask(this, this)).start();
            } else {
                this.loading = false;
                LogUtils.error(new ErrorInfo2(107, "no ad"), true);
                if (this.errorListener != null) {
                    this.errorListener.onError("", 107, "no ad");
                }

            }
        }
    }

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

    public AdLoader2 setListener(AdRequestBuilder listener) {
        this.listener = listener;
        return this;
    }

    public AdLoader2 setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public AdLoader2 setAdList(List adList) {
        this.adList = adList;
        return this;
    }

    public AdLoader2 setSettings(AdModuleQueue settings) {
        this.settings = settings;
        return this;
    }

    public AdLoader2 setErrorListener(AdLoadCallback errorListener) {
        this.errorListener = errorListener;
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
            ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 6, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(10));
            for(int i = 0; i < this.loader.adList.size(); ++i) {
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


            if (this.loader.isIdle()) {
                LogUtils.error(new ErrorInfo2(141, "get ad time out"));
                if (this.loader.errorListener != null) {
                    this.loader.errorListener.onError(this.loader.listener.getPosId(), 141, "get ad time out");
                }
            } else if (this.loader.hasPendingChannels()) {
                    String logStr = this.loader.log.toString();
                    if (this.loader.errorListener != null) {
                        this.loader.errorListener.onAdResult(this.loader.listener.getPosId(), 110, logStr, this.loader.adList);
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
                AdInfo2 adInfo = (AdInfo2)this.loadTask.loader.adList.get(this.index);
                LogUtils.debug(String.format("start ad:[%s]", adInfo.channelName));
                LogUtils.debugLine("", String.format("start ad:[%s]", adInfo.channelName));
                Class channelClass = SdkLoader.channelRegistry.getChannelClass(adInfo.getChannelKey());
                LogUtils.notice(String.format("[%s] ad start [%s]", adInfo.getChannelTag(), this.loadTask.loader.posId));
                AdDispatcher.loadChannel(this.loadTask.self, channelClass, this.loadTask.loader.activity, this.loadTask.loader.posId, this.loadTask.loader.container, adInfo, this.loadTask.loader.errorListener);
                long timeout = this.loadTask.loader.listener.getTimeout() <= 1000L ? 5000L : this.loadTask.loader.listener.getTimeout();

                // poll until the load task reports completion or the timeout elapses
                for(int i = 0; (long)i < timeout / 200L; ++i) {
                    if (this.loadTask.loader.task != null) {
                        try {
                            Thread.sleep(200L);
                            if (this.loadTask.loader.task.isFinished()) {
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
