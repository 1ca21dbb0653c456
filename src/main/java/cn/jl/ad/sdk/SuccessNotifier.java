/*
 * Runnable that calls onSuccess on a callback, if one is given; InitCheckTask posts it once a
 * manager exists.
 */
package cn.jl.ad.sdk;

import cn.jy.ad.sdk.jyapi.AdSdk;

public class SuccessNotifier implements Runnable {

    public final AdSdk.Callback callback;

    public SuccessNotifier(AdSdk.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
