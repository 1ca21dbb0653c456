package com.fl.saas.base.base;

import android.content.Context;

import com.fl.saas.base.manager.loader.AdViewManager;
import com.fl.saas.common.saas.bean.AdSource;

/**
 * 广告源适配器：加载一个广告源的广告，结果回传给AdViewManager，被选中后展示
 */
public interface AdapterAPI {

    AdSource getAdSource();

    AdapterAPI setAdSource(AdSource adSource);

    AdapterAPI setContext(Context context);

    AdapterAPI setAdAdapter(AdViewManager manager);

    void load();

    /**
     * 被选中展示（交给业务方）
     */
    void showAd();

    void destroy();

    /**
     * 从缓存取出后清除上次的展示状态
     */
    void clearCache();
}
