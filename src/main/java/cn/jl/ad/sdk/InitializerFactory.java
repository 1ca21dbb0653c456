/*
 * Builds the SDK Initializer from the dynamic library. It applies any staged jar update, loads the
 * jar's class loader, publishes that loader in SdkRuntime, then reflectively calls the static
 * create method with an empty Bundle. It returns null when any step fails.
 */
package cn.jl.ad.sdk;

import android.content.Context;
import android.os.Bundle;

import cn.jl.ad.sdk.proto.Initializer;

import java.lang.reflect.Method;

/**
 * 初始化工厂
 */
public class InitializerFactory implements SdkState.InitSource {

    public final Context context;

    public InitializerFactory(Context context) {
        this.context = context;
    }

    public Initializer createInitializer() {
        Initializer initializer = null;
        try {
            JarLoader loader = new JarLoader();
            try {
                // The staged update must be applied before loading, so that a newly downloaded jar
                // replaces jl_run.jar before the DexClassLoader opens it.
                loader.applyPendingUpdate(context);
                loader.loadClassLoader(context);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
            SdkRuntime.sdkClassLoader = loader.classLoader;
            Class clssInit = SdkRuntime.sdkClassLoader.loadClass("cn.jl.ad.code.AdSdkInitializerHolder");
            Method inm = clssInit.getDeclaredMethod("create", Bundle.class);
            initializer = (Initializer) inm.invoke(null, new Bundle());
        } catch (Exception ignore) {
            // Cleared so that a loader from a failed initialization is not left published.
            SdkRuntime.sdkClassLoader = null;
            ignore.printStackTrace();
        }
        return initializer;
    }

}
