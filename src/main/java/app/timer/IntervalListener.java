/*
 * Callbacks for a countdown: start, remaining time per tick, and finish.
 */
package app.timer;

public interface IntervalListener {
    void onTick(long remainingMs);

    void onFinish();

    void onStart();
}
