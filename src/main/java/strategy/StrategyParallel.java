/*
 * Runs every configured ad source at once and waits for them as a group. After the setters supply
 * activity, container, config, unit id, sources and callbacks, start3 submits one
 * AdRequestDispatcher load per non-null AdInfo2 to a thread pool, starts a countdown timer and
 * starts a watcher thread. The loads share channelCache, whose load and fail counts the watcher
 * polls. The wait ends when the shared enabled flag is cleared: by the watcher once every source
 * has answered, by the timer's finish or by an interrupt. If channels are still pending then, the
 * collected errorLog is reported to the AdLoadCallback with code 110.
 */
package strategy;

import ad.BaseAdLoader;
import ad.info.ErrorInfo2;
import ad.reward2.AdModuleQueue;
import android.app.Activity;
import android.view.ViewGroup;

import app.timer.IntervalListener;
import app.timer.Intervalometer;

import model.AdInfo2;
import model.AdRequestBuilder;

import app.dispatch.AdRequestDispatcher;

import callback.AdLoadCallback;

import com.belvovik.sdk.common.helper.LogUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StrategyParallel extends BaseAdLoader  {
    public static final String TAG = "f2.a";

    /**
     * Creates threads as needed, so all sources load concurrently. The same pool serves later
     * restarts.
     */
    public ExecutorService threadPool = Executors.newCachedThreadPool();
    /**
     * Countdown that clears enabled when it finishes. The watcher cancels it when the wait ends
     * early.
     */
    public Intervalometer timer;

    public static StrategyParallel create() {
        return new StrategyParallel();
    }

    /**
     * Starts a new round with the same settings and pool. start3 resets errorLog and enabled.
     */
    public void restart() {
        start3();
    }

    /**
     * Runs on its own thread and polls every 100 ms. For example, with three sources it stops once
     * loads plus failures reach 3, or earlier if the timer clears enabled.
     */
    private void waitForCompletion() {
        while (enabled) {
            if (channelCache == null) {
                // Without a cache nothing can be counted, so the loop ends at once.
                enabled = false;
                if (timer != null) {
                    timer.cancel();
                }
                continue;
            }

            try {
                Thread.sleep(100);

                if (channelCache.getLoadCount() + channelCache.getFailedCount() >= loaders.size()) {
                    enabled = false;
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                enabled = false;
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
        boolean isError = hasPendingChannels();
        LogUtils.error(TAG, "end StrategyParallel isError:" + isError);

        if (hasPendingChannels()) {
            String log = errorLog.toString();
            if (reporter != null) {
                reporter.onError(config.getPositionId(), 110, log);
            }
        }
    }

    public void start3() {
        enabled = true;
        // A fresh buffer for each round, so a report does not carry errors from an earlier start.
        errorLog = new StringBuffer();

        // Checked before any load is submitted. Returning here starts neither the timer nor the
        // watcher.
        if (channelCache == null) {
            LogUtils.error(new ErrorInfo2(105, "Not properly initialized, the constructor must be exec super()"));
            return;
        }

        LogUtils.error(TAG, "start StrategyParallel");

        if (loaders != null && loaders.size() > 0) {
            for (int i = 0, size = loaders.size(); i < size; i++) {
                final AdInfo2 ad = loaders.get(i);

                // Null entries are skipped but still count in loaders.size(), which the watcher
                // compares against.
                if (ad == null)
                    continue;
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        //在线程池中请求该渠道的广告
                        new AdRequestDispatcher(StrategyParallel.this, orderId, activity, container, ad, channelCache, reporter).load();
                    }
                });
            }
        }



        //定时器
        long interval;


        // Timeouts of 1000 ms or less fall back to 5000 ms: 800 gives 5000, while 3000 stays 3000.
        // config must be set before start3 runs.
        long interval2 = config.getTimeout();
        if (interval2 > 1000) {
            interval = interval2;
        } else {
            interval = 5000;
        }

        timer = new Intervalometer(interval, new IntervalListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(long millisUntilFinished) {

                LogUtils.error(TAG, String.format("wait time %d", millisUntilFinished));
            }

            @Override
            public void onFinish() {
                enabled = false;
                if (timer != null) {
                    timer.cancel();
                }
            }
        }).start();

        // Started after the timer is assigned, so the watcher can cancel it.
        new Thread(this::waitForCompletion)
                .start();
    }

    public StrategyParallel setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public StrategyParallel setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public StrategyParallel setConfig(AdRequestBuilder config) {
        this.config = config;
        return this;
    }

    public StrategyParallel setAdUnitId(String adUnitId) {
        this.orderId = adUnitId;
        return this;
    }


    /**
     * Each entry becomes one parallel load, and the list size sets how many answers the watcher
     * waits for.
     */
    public StrategyParallel setAds(List ads) {
        this.loaders = ads;
        return this;
    }



    public StrategyParallel setStrategy(AdModuleQueue callback) {
        this.callback = callback;
        return this;
    }

    public StrategyParallel setCallback(AdLoadCallback reporter) {
        this.reporter = reporter;
        return this;
    }

}
