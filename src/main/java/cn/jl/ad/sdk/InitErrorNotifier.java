/*
 * Runnable that reports an init failure to a callback with code 10002 and a fixed message,
 * skipping a null callback.
 */
package cn.jl.ad.sdk;

import cn.jy.ad.sdk.jyapi.AdSdk;

public class InitErrorNotifier implements Runnable {
    public final AdSdk.Callback callback;

    public InitErrorNotifier(AdSdk.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onFail(10002, "SDK\u521d\u59cb\u5316\u9519\u8bef");
        }
    }
}
