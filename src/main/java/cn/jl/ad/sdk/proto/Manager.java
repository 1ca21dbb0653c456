package cn.jl.ad.sdk.proto;

import android.content.Context;

/**
 * 动态库的广告管理（由 jl.jar 实现）
 */
public interface Manager {
    Loader createLoader(Context context);
}
