/*
 * Counts down a duration in one-second steps on a java.util.Timer. It calls the listener's onStart
 * once, onTick with the remaining milliseconds, and onFinish at the end. start schedules a
 * CountdownTask with no delay and a 1000 ms period. cancel stops the Timer and drops it, so the
 * next start creates a new one. onTick and onFinish run on the Timer's thread, while onStart runs
 * on the caller's.
 */
package app.timer;

import com.belvovik.sdk.common.helper.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class Intervalometer {
    public Timer timer;
    public long initialDelayMs;
    public long periodMs;
    public long durationMs;
    public final TimerTask tickTask;
    public IntervalListener listener;

    public Intervalometer(long durationMs, IntervalListener listener) {
        this.initialDelayMs = 0L;
        this.periodMs = 1000L;
        this.durationMs = 3000L;
        this.tickTask = new TimerTask() {
            public void run() {
            }
        };
        this.durationMs = durationMs;
        this.initialDelayMs = 0L;
        this.periodMs = 1000L;
        this.listener = listener;
    }

    public void cancel() {
        if (this.timer != null) {
            LogUtils.error("Intervalometer", "timer cancel");
            this.timer.cancel();
            // Clearing the field is needed because a cancelled Timer cannot schedule tasks again.
            this.timer = null;
        }

    }

    public Intervalometer start() {
        if (this.listener != null) {
            this.listener.onStart();
        }

        if (this.timer == null) {
            this.timer = new Timer();
        }

        // With 2500 ms, the task ticks with 2500, 1500 and 500, then cancels and calls onFinish on
        // its fourth run, about 3 s after start. With 3000 ms, it ticks three times and also
        // finishes on the fourth run.
        TimerTask timerTask = new Intervalometer.CountdownTask(this.durationMs, this.listener);
        this.timer.schedule(timerTask, this.initialDelayMs, this.periodMs);
        return this;
    }

    // Reports the remaining time on every run and finishes once it has reached zero
    public class CountdownTask extends TimerTask {
        public long remainingMs;
        public IntervalListener listener;

        public CountdownTask(long remainingMs, IntervalListener listener) {
            this.remainingMs = remainingMs;
            this.listener = listener;
        }

        public void run() {
            if (this.remainingMs > 0L) {
                if (this.listener != null) {
                    this.listener.onTick(this.remainingMs);
                }
            } else {
                Intervalometer.this.cancel();
                if (this.listener != null) {
                    this.listener.onFinish();
                }
            }

            this.remainingMs -= 1000L;
        }
    }
}
