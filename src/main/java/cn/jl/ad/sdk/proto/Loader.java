package cn.jl.ad.sdk.proto;

import cn.jl.ad.sdk.jlapi.JlAdNative;

/**
 * 动态库的广告加载器（由 jl.jar 实现）
 */
public interface Loader extends JlAdNative {
}
