package cn.jl.ad.sdk.jlapi;

import android.content.Context;

/**
 * 广告管理类，封装广告加载，展示逻辑
 */
public interface AdManager {
    JlAdNative createAdNative(Context context);

    int getSdkVersion();
}
