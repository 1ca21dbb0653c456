/*
 * Singleton AdManager that creates native ad objects backed by a DeferredLoaderCallback and
 * reports the fixed SDK version.
 */
package cn.jl.ad.sdk;

import android.content.Context;

import cn.jl.ad.sdk.jlapi.AdManager;
import cn.jl.ad.sdk.jlapi.JlAdNative;

import java.lang.ref.SoftReference;

public class AdManagerImpl implements AdManager {

    public static final AdManager instance = new AdManagerImpl();

    @Override
    public JlAdNative createAdNative(Context context) {
        // A SoftReference keeps the ad object from holding the context alive, so LoaderFetchTask
        // may later read null from it.
        SoftReference<Context> contextRef = new SoftReference<>(context);
        return new AdNativeImpl(new DeferredLoaderCallback(contextRef));
    }

    @Override
    public int getSdkVersion() {
        return 20075;
    }
}
