package com.fl.saas.base.manager;

import android.content.Context;

import com.fl.saas.base.adapter.api.YdApiAdapter;
import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.base.manager.api.ManagerLoader;
import com.fl.saas.base.manager.loader.BuilderAdLoader;
import com.fl.saas.base.type.AdType;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;

import java.lang.ref.WeakReference;
import java.util.Optional;

/**
 * 各广告类型业务入口的公共部分：用BuilderAdLoader请求广告位，接收选中的广告和它的事件
 */
public abstract class BaseAdManager implements ManagerLoader<AdapterAPI>, YdApiAdapter.AdEventListener {

    private final WeakReference<Context> contextRef;
    private final String key;
    protected final BuilderAdLoader<AdapterAPI> loader;
    protected YdApiAdapter adapter;
    private boolean isFailedCallBack = false;

    protected BaseAdManager(Context context, String key, AdType adType) {
        this.contextRef = new WeakReference<>(context);
        this.key = key;
        this.loader = new BuilderAdLoader<>(adType, this);
    }

    protected void request() {
        isFailedCallBack = false;
        adapter = null;
        loader.request(key);
    }

    public int getECPM() {
        return loader.getEcpm();
    }

    public boolean isReady() {
        return adapter != null && !adapter.isShown();
    }

    public void destroy() {
        loader.destroy();
    }

    public void biddingResultUpload(boolean isWin, int winPrice, int lossPrice) {
        loader.biddingResultUpload(isWin, winPrice, lossPrice);
    }

    @Override
    public Optional<Context> getContextOpt() {
        return Optional.ofNullable(contextRef.get());
    }

    @Override
    public AdapterAPI bindAdapter(AdapterAPI adapter) {
        if (adapter instanceof YdApiAdapter) {
            ((YdApiAdapter) adapter).setListener(this);
        }
        return adapter;
    }

    @Override
    public boolean isFailedCallBack() {
        return isFailedCallBack;
    }

    @Override
    public void onAdFailed(YdError error) {
        onLoadFailed(error);
    }

    @Override
    public void onLoadFailed(YdError error) {
        if (isFailedCallBack) {
            return;
        }
        isFailedCallBack = true;
        DeviceUtil.postUI(() -> onFailed(error));
    }

    @Override
    public void onAdLoaded(YdApiAdapter adapter) {
        this.adapter = adapter;
        onLoaded();
    }

    @Override
    public void onVideoComplete() {
    }

    protected abstract void onLoaded();

    protected abstract void onFailed(YdError error);
}
