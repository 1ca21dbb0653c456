/*
 * Blocks on the pending init future, if any, then posts a success or an init-error notification
 * depending on whether a manager was produced. Errors from the wait are swallowed, so the outcome
 * rests only on SdkState.manager.
 */
package cn.jl.ad.sdk;

import cn.jy.ad.sdk.jyapi.AdSdk;

import java.util.concurrent.Future;

public class InitCheckTask implements Runnable {

    public final AdSdk.Callback callback;

    public InitCheckTask(AdSdk.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Future<?> future = SdkState.initFuture;
        if (future != null) {
            try {
                future.get();
            } catch (Exception ignored) {
            }
        }

        if (SdkState.manager != null) {
            TaskDispatcher.post(new SuccessNotifier(callback));
        } else {
            TaskDispatcher.post(new InitErrorNotifier(callback));
        }
    }
}
