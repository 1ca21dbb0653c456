/*
 * Adds the dynamic library's class loader to the SdkState statics; InitializerFactory sets it and
 * LoaderDispatchTask reads it.
 */
package cn.jl.ad.sdk;

public class SdkRuntime extends SdkState {

    /**
     * 广告依赖动态库的ClassLoader
     */
    public static ClassLoader sdkClassLoader;
}
