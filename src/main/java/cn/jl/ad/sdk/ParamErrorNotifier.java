/*
 * Runnable that reports invalid init arguments to a callback with code 10001 and a fixed message,
 * skipping a null callback.
 */
package cn.jl.ad.sdk;

import cn.jy.ad.sdk.jyapi.AdSdk;

public class ParamErrorNotifier implements Runnable {

    public final AdSdk.Callback callback;

    public ParamErrorNotifier(AdSdk.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onFail(10001, "\u521d\u59cb\u5316\u53c2\u6570\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u521d\u59cb\u5316\u65b9\u6cd5\u662f\u5426\u6b63\u786e\u8c03\u7528");
        }
    }
}
