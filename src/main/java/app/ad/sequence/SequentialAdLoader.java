/*
 * Tries ad channels one after another until one loads. start4 keeps only the ads whose channel id
 * has a class in SdkLoader.channelRegistry and hands them to a background runLoop, which pops one
 * ad at a time and calls startTimer. The timer launches that channel's adapter on a pooled thread
 * and checks channelCache on each tick. A load clears enabled and ends the loop, while a failure
 * or expiry clears finished so the loop moves to the next ad. When the loop exits, the listener
 * receives either a time-out or the collected errors.
 */
package app.ad.sequence;

import android.app.Activity;
import android.view.ViewGroup;

import ad.BaseAdLoader;
import ad.info.ErrorInfo2;
import ad.reward2.AdModuleQueue;
import app.registry.SdkLoader;
import app.timer.IntervalListener;
import app.timer.Intervalometer;
import callback.AdLoadCallback;
import loader.AdapterLauncher;
import model.AdInfo2;
import model.AdRequestBuilder;

import com.belvovik.sdk.common.helper.LogUtils;
import com.belvovik.sdk.common.network.core.HttpClient;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SequentialAdLoader extends BaseAdLoader {

    public static final String TAG = "h2.a";

    public Intervalometer timer;

    public ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * 广告任务
     */
    public LinkedList<AdInfo2> pendingAds = new LinkedList<>();

    /**
     * 1-based order in which ads are popped, written into each AdInfo2.
     */
    public int adIndex = 0;

    public SequentialAdLoader() {
    }

    /**
     * The setters store into inherited fields and return this; config, loaders and reporter are
     * read when start4 runs.
     */
    public static SequentialAdLoader create() {
        return new SequentialAdLoader();
    }

    public SequentialAdLoader setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public SequentialAdLoader setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public SequentialAdLoader setConfig(AdRequestBuilder config) {
        this.config = config;
        return this;
    }

    public SequentialAdLoader setPlacement(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public SequentialAdLoader setAdBeans(List<AdInfo2> adBeans) {
        this.loaders = adBeans;
        return this;
    }

    public SequentialAdLoader setAdConfig(AdModuleQueue config) {
        this.callback = config;
        return this;
    }

    public SequentialAdLoader setAdListener(AdLoadCallback listener) {
        this.reporter = listener;
        return this;
    }

    /**
     * Watches one ad for at most the configured time: a timeout of 800 gives a 5000 ms window, and
     * 3000 gives 3000 ms. A load cancels the timer and clears enabled, which stops the whole
     * sequence; a failure or running out clears finished so runLoop advances.
     */
    public final synchronized void startTimer(AdInfo2 info) {

        // 配置的时长不超过 1000ms 时使用默认的 5000ms
        long interval = 5000;

        if (config.getTimeout() > 1000) {
            interval = config.getTimeout();
        }

        timer = new Intervalometer(interval, new IntervalListener() {
            @Override
            public void onStart() {
                LogUtils.error(TAG, String.format("[%s] channel start", info.getChannelId()));
                LogUtils.debugLine("", String.format("[%s] channel start", info.getChannelId()));
                // The adapter class is looked up again here; start4 has already dropped ads that
                // have none.
                Class cls = SdkLoader.channelRegistry.get(info.getChannelId());
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        AdapterLauncher.launch(SequentialAdLoader.this, cls, activity, orderId, container, info, reporter);
                    }
                });
            }

            @Override
            public void onTick(long remainingMs) {
                if (channelCache.isLoaded(info.getChannelId(), orderId, info.getAdId(), info.getOrderId())) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    enabled = false;
                }

                if (channelCache.isFailed(info.getChannelId(), orderId, info.getAdId(), info.getOrderId())) {
                    timer.cancel();
                    finished = false;
                }

                HttpClient.debug(info.getChannelId(), String.format("wait  Time is left [%d]ms, data %s", remainingMs, info.toString()));
            }

            @Override
            public void onFinish() {

                LogUtils.debug(info.getChannelId(), "end ad timeout");

                // The expired ad is reported to channelCache before the loop moves on.
                channelCache.onTimeout(info.getChannelId(), orderId, info.getAdId(), info.getOrderId());

                if (timer != null) {
                    timer.cancel();
                }

                finished = false;

            }
        }).start();
    }

    public void restart() {
        start4();
    }

    /**
     * Needs the channelCache from the base constructor; otherwise it only logs and returns. Ads
     * without a registered adapter stay in loaders with an error message but are never tried, and
     * if none remain the listener gets the no-adBean result at once.
     */
    public synchronized void start4() {

        if (channelCache == null) {
            LogUtils.error(new ErrorInfo2(105, "Not properly initialized, the constructor must be exec super()"));
            return;
        }

        // 初始化运行状态
        enabled = true;

        errorLog = new StringBuffer();

        // 准备广告数据
        for (int i = 0; i < loaders.size(); i++) {
            AdInfo2 info = loaders.get(i);
            // 筛选出匹配的广告配置数据
            Class<?> cls = SdkLoader.channelRegistry.get(info.getChannelId());

            if (cls == null) {
                String tips = "no sdk config [" + info.getChannelId() + "]";
                info.setErrorMessage(tips);
                LogUtils.error(new ErrorInfo2(105, tips + ", continue"));
            } else {
                pendingAds.add(info);
            }

        }


        if (pendingAds.size() == 0) {
            enabled = false;
            LogUtils.error(new ErrorInfo2(107, "no adBean"), true);
            if (reporter != null) {
                reporter.onAdResult(config.getPositionId(), 107, "no adBean", loaders);
            }
        } else {
            new Thread(() -> runLoop()).start();
        }

    }

    private void runLoop() {
        while (enabled) {
            if (!pendingAds.isEmpty()) {
                if (!finished) {
                    reset();
                    // 取出一个广告配置数据
                    AdInfo2 info = pendingAds.pop();
                    info.setIndex(++adIndex);
                    // 开启定时器，监听广告情况
                    startTimer(info);
                }
            } else {
                // With no ads left, the loop ends once the last ad's timer has cleared finished.
                if (!finished) {
                    enabled = false;
                }
            }
        }

        // After the loop, an idle loader reports the time-out; otherwise pending channels receive
        // the accumulated errorLog text.
        if (isIdle()) {
            LogUtils.error(new ErrorInfo2(141, "get ad time out"));
            if (reporter != null) {
                reporter.onAdResult(config.getPositionId(), 141, "get ad time out", loaders);
            }
        } else if (hasPendingChannels()) {
            String errorString = errorLog.toString();
            if (reporter != null) {
                reporter.onAdResult(config.getPositionId(), 107, errorString, loaders);
            }
        }

    }
}
