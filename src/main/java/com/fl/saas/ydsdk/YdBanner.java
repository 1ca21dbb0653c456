package com.fl.saas.ydsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fl.saas.base.interfaces.AdViewBannerListener;
import com.fl.saas.base.manager.BaseAdManager;
import com.fl.saas.base.type.AdType;
import com.fl.saas.config.exception.YdError;

/**
 * 横幅广告：填充后把广告视图交给业务方，视图挂到窗口上时才画出广告 (曝光)
 */
public class YdBanner extends BaseAdManager {

    private final Builder builder;

    private YdBanner(Builder builder) {
        super(builder.context, builder.key, AdType.BANNER);
        this.builder = builder;
    }

    public void requestBanner() {
        request();
    }

    @Override
    protected void onLoaded() {
        getContextOpt().ifPresent(context -> {
            FrameLayout bannerView = new FrameLayout(context);
            bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    bannerView.removeOnAttachStateChangeListener(this);
                    adapter.show(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
            builder.bannerListener.onReceived(bannerView);
        });
    }

    @Override
    protected void onFailed(YdError error) {
        builder.bannerListener.onAdFailed(error);
    }

    @Override
    public void onAdShow() {
        builder.bannerListener.onAdExposure();
    }

    @Override
    public void onAdClick(String url) {
        builder.bannerListener.onAdClick(url);
    }

    @Override
    public void onAdClose() {
        builder.bannerListener.onClosed();
    }

    public static class Builder {
        private final Context context;
        private String key;
        private AdViewBannerListener bannerListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setBannerListener(AdViewBannerListener bannerListener) {
            this.bannerListener = bannerListener;
            return this;
        }

        public YdBanner build() {
            return new YdBanner(this);
        }
    }
}
