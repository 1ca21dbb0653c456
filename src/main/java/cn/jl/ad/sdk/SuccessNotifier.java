package cn.jl.ad.sdk;

import cn.jl.ad.sdk.jlapi.AdSdk;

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
