package com.fl.saas.base.manager;

import android.content.Context;

import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.base.adapter.api.YdApiNativeAd;
import com.fl.saas.base.type.AdType;
import com.fl.saas.config.exception.YdError;

/**
 * 信息流广告的请求：填充后包装为NativeAd交给业务方，广告事件转给它
 */
public class MixNativeManager extends BaseAdManager {

    public interface OnNativeReleaseListener {
        void release();
    }

    private final AdParams params;
    private final NativeLoadListener listener;
    private YdApiNativeAd nativeAd;

    public MixNativeManager(Context context, AdParams params, NativeLoadListener listener) {
        super(context, params.getSlotId(), AdType.NATIVE);
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        request();
    }

    @Override
    protected void onLoaded() {
        getContextOpt().ifPresent(context -> {
            nativeAd = new YdApiNativeAd(context, adapter);
            nativeAd.setNativeAdParams(params);
            nativeAd.setOnNativeReleaseListener(this::destroy);
            listener.onNativeAdLoaded(nativeAd);
        });
    }

    @Override
    protected void onFailed(YdError error) {
        listener.onAdFailed(error);
    }

    @Override
    public void onAdShow() {
        nativeAd.onAdImpressedEvent();
    }

    @Override
    public void onAdClick(String url) {
        nativeAd.onAdClickedEvent();
    }

    @Override
    public void onAdClose() {
        nativeAd.onAdCloseEvent();
    }
}
