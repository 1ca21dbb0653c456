/*
 * Wraps one adapter load as a task: the adapter reports success or failure back into this object,
 * which records the outcome in state and then notifies an optional LoadCallback so the owner can
 * check isLoaded. State starts at 0, and each adapter callback overwrites it.
 */
package com.daldeto.ad;

import com.daldeto.ad.ad.adapter.AdapterAdLoader;
import com.daldeto.ad.ad.adapter.AdapterAdLoaderCallback;
import com.daldeto.ad.api.bean.PosInfoBean;
import com.daldeto.ad.util.ALog;

public class AdLoadTask implements AdapterAdLoaderCallback {

    public AdapterAdLoader loader;
    public LoadCallback callback;
    public int state; // 0-正在请求，1-请求成功，-1-请求失败
    public String tag = getClass().getSimpleName();

    public AdLoadTask(AdapterAdLoader loader, LoadCallback callback) {
        this.loader = loader;
        this.callback = callback;
        this.state = 0;
    }

    public boolean isLoaded() {
        return state == 1;
    }

    public AdapterAdLoader getLoader() {
        return loader;
    }

    @Override
    public void onLoadAdObjectFailed(PosInfoBean posInfoBean) {
        ALog.i(tag, "onLoadAdObjectFailed: " + posInfoBean);
        // State is set before onFinished so that a callback checking isLoaded already sees the
        // failure.
        state = -1;
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    public void onLoadAdObjectSucceed(PosInfoBean posInfoBean) {
        ALog.i(tag, "onLoadAdObjectSucceed: " + posInfoBean);
        state = 1;
        if (callback != null) {
            callback.onFinished();
        }
    }

    public interface LoadCallback {
        void onFinished();
    }
}
