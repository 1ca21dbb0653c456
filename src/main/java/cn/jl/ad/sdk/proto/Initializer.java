package cn.jl.ad.sdk.proto;

import android.content.Context;

import cn.jl.ad.sdk.InitArgs;

/**
 * 动态库的初始化入口（由 jl.jar 实现）
 */
public interface Initializer {
    void init(Context context, InitArgs args);

    Manager getManager();
}
