package com.fl.saas.base.manager.api;

import android.content.Context;

import com.fl.saas.base.base.AdapterAPI;

import java.util.Optional;

/**
 * 广告类型的业务入口（YdSpread、YdVideo等），为加载器提供上下文并绑定适配器
 */
public interface ManagerLoader<T extends AdapterAPI> extends FailedLoader {

    Optional<Context> getContextOpt();

    AdapterAPI bindAdapter(AdapterAPI adapter);
}
