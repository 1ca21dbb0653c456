/*
 * Loads a list of ad strategies in parallel and waits for them within a time limit. start2 submits
 * one AdRequestDispatcher per strategy to a thread pool, then starts a one-second countdown timer
 * and a watcher thread. The timer or the watcher clears running once the strategies have settled
 * or time runs out. The watcher then hands the results to the listener and reports any collected
 * error. The setters must be called first, because start2 reads the request's timeout and the
 * timer and watcher read the strategy count.
 */
package app.bidding;

import android.app.Activity;
import android.view.ViewGroup;

import ad.info.ErrorInfo2;
import ad.reward2.AdModuleQueue;
import app.dispatch.AdRequestDispatcher;
import app.timer.IntervalListener;
import app.timer.Intervalometer;
import bidding.AdTypeMarker;
import model.AdInfo2;
import model.AdRequestBuilder;
import callback.AdLoadCallback;

import com.belvovik.sdk.common.helper.LogUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ParallelBidStrategy extends AdTypeMarker {
    public static final String TAG = "c.a";
    /**
     * Cached pool, so each dispatcher running at the same time gets a thread and idle threads are
     * reused.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Replaced on every start2. The timer's callbacks and the watcher both cancel it when they
     * stop.
     */
    public Intervalometer timer;

    public static ParallelBidStrategy create() {
        return new ParallelBidStrategy();
    }

    /**
     * Runs start2 again with the current settings, replacing the timer and the error log.
     */
    public void restart() {
        this.start2();
    }

    /**
     * Polls every 100 ms until running is cleared by this loop or by the timer's onTick or
     * onFinish. The loop stops itself when timed-out plus failed items reach the strategy count,
     * for example 3 strategies with 1 timeout and 2 failures.
     */
    private void waitForBids() {
        while (running) {
            if (bidder == null) {
                running = false;
                if (timer != null) {
                    timer.cancel();
                }
            } else {
                try {
                    Thread.sleep(100);

                    if (bidder.getTimedOutCount() + bidder.getFailedCount() >= this.strategies.size()) {
                        this.running = false;//跳出循环
                        if (this.timer != null) {
                            this.timer.cancel();//停止计时器
                        }
                    }

                } catch (InterruptedException e) {
                    // An interrupt also ends the wait, so the listener is still notified.
                    e.printStackTrace();
                    running = false;
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            }
        }
        // After the loop ends, the listener gets the result list. It also gets onError with code
        // 110 and the collected error text, but only when hasError reports one.
        if (listener != null) {
            listener.onListLoaded(this.results);
        }
        boolean isError = this.hasError();
        LogUtils.error(TAG, "end bidStrategyParallel isError:" + isError);
        if (this.hasError()) {
            String error = this.errorLog.toString();
            if (listener != null) {
                listener.onError(bidRequest.getPositionId(), 110, error);
            }
        }
    }

    public void start2() {
        this.running = true;
        this.errorLog = new StringBuffer();
        // Without a bidder, nothing is loaded, no timer is started and the listener is not called.
        if (bidder == null) {
            LogUtils.error(new ErrorInfo2(105, "Not properly initialized, the constructor must be exec super()"));
            return;
        }
        LogUtils.error(TAG, "start bidStrategyParallel");
        if (this.strategies != null && this.strategies.size() > 0) {
            for (int i = 0; i < strategies.size(); i++) {
                final AdInfo2 info = strategies.get(i);
                // Every item is marked preload before its dispatcher runs on the pool.
                info.setPreload(true);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        AdRequestDispatcher dispatcher = new AdRequestDispatcher(
                                ParallelBidStrategy.this,
                                placementId,
                                activity,
                                container,
                                info,
                                bidder,
                                listener
                        );
                        dispatcher.load();
                    }
                });
            }
        }

        // Timeouts of 1000 ms or less fall back to 5000 ms: 800 gives 5000, while 3000 stays 3000.
        long timeout = (bidRequest.getTimeout() <= 1000) ? 5000 : bidRequest.getTimeout();
        this.timer = new Intervalometer(timeout, new IntervalListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.error(TAG, String.format("wait time %d", millisUntilFinished));
                // Unlike the watcher, this check also counts loaded items, so once all 3 of 3 have
                // settled in any mix, the wait ends at this tick.
                if (strategies.size() == bidder.getLoadCount() + bidder.getFailedCount() + bidder.getTimedOutCount()) {
                    running = false;//跳出循环
                    if (timer != null) {
                        timer.cancel();//停止计时器
                    }
                }
            }

            @Override
            public void onFinish() {
                // When the countdown runs out, clearing running makes the watcher leave its loop
                // within about 100 ms.
                running = false;//跳出循环
                if (timer != null) {
                    timer.cancel();//停止计时器
                }
            }
        }).start();//启动计时器

        //开始监听线程
        new Thread(() -> {
            // Waiting runs on its own thread so that start2 returns at once.
            waitForBids();
        }).start();
    }

    public ParallelBidStrategy setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public ParallelBidStrategy setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ParallelBidStrategy setBidRequest(AdRequestBuilder bidRequest) {
        this.bidRequest = bidRequest;
        return this;
    }

    public ParallelBidStrategy setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public ParallelBidStrategy setStrategies(List<AdInfo2> strategies) {
        this.strategies = strategies;
        return this;
    }

    public ParallelBidStrategy setOptions(AdModuleQueue options) {
        this.options = options;
        return this;
    }

    public ParallelBidStrategy setListener(AdLoadCallback listener) {
        this.listener = listener;
        return this;
    }

}
