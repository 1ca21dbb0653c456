package cn.jl.ad.sdk;

/**
 * 旧版静态接口 {@link JlSDK} 的实现【已废弃】
 */
@Deprecated
public interface Sdk {
}
