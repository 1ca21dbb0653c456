/*
 * Receives the class loader of the dynamically loaded library and uses reflection to call a static
 * getAd method in it, passing the ad request fields stored at construction. A null loader or any
 * reflective failure is reported to the listener through onError, with code 10003 or 10004,
 * instead of being thrown.
 */
package cn.jl.ad.sdk;

import android.content.Context;
import android.view.ViewGroup;

import cn.jl.ad.sdk.ads.CommonListener;
import cn.jl.ad.sdk.model.AdCode;

import java.lang.reflect.Method;

/**
 * 在动态库的ClassLoader准备好后调用，通过反射加载广告
 */
public class AdLoaderCallback implements ValueCallback {

    public final SdkImpl sdk;

    public final CommonListener listener;

    public final Context context;

    public final AdCode code;

    public final ViewGroup group;

    public AdLoaderCallback(SdkImpl sdk, CommonListener listener, Context context, AdCode code, ViewGroup group) {
        this.sdk = sdk;
        this.listener = listener;
        this.context = context;
        this.code = code;
        this.group = group;
    }

    @Override
    public void accept(Object v) {
        ClassLoader cl = (ClassLoader) v;
        if (cl == null) {
            if (null != listener) {
                listener.onError(0, 10003, "\u52a0\u8f7d\u5e7f\u544a\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u521d\u59cb\u5316\u914d\u7f6e");
            }
            return;
        }

        Object[] args = new Object[]{context, code, group, null, listener};
        try {
            Method getAd = cl.loadClass("cn.jl.ad.code.Jladfy").getDeclaredMethod("getAd", Object[].class);
            getAd.setAccessible(true);
            // The argument array is wrapped in another Object[] so that invoke passes it as the
            // single Object[] parameter rather than spreading it as varargs.
            getAd.invoke(null, new Object[]{args});
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(0, 10004, e.getMessage());
            }
        }
    }
}
