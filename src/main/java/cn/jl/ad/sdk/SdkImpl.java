package cn.jl.ad.sdk;

import android.app.Application;

import cn.jl.ad.sdk.model.JlConfig;
import cn.jy.ad.sdk.jyapi.AdSdk;

@Deprecated
public class SdkImpl implements Sdk {

    /**
     * 初始化并启动sdk，结果回调给 listener
     */
    public void init(Application application, JlConfig config, final IJlSDKListener listener) {
        AdSdk.init(application, config);
        AdSdk.start(new AdSdk.Callback() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSdkInitSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (listener != null) {
                    listener.onSdkInitFail();
                }
            }
        });
    }

    /**
     * 等待初始化结束后，把动态库的ClassLoader交给 callback
     */
    public void load(ValueCallback callback) {
        TaskDispatcher.executor.execute(new LoaderDispatchTask(callback));
    }
}
