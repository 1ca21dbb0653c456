package com.fl.saas.ydsdk;

import android.content.Context;
import android.view.ViewGroup;

import com.fl.saas.base.interfaces.AdViewSpreadListener;
import com.fl.saas.base.interfaces.SpreadLoadListener;
import com.fl.saas.base.manager.BaseAdManager;
import com.fl.saas.base.type.AdType;
import com.fl.saas.config.exception.YdError;

/**
 * 开屏广告：填充后交给SpreadLoadListener，由业务方展示在容器中；未设置时直接展示在Builder的容器中
 */
public class YdSpread extends BaseAdManager {

    private final Builder builder;

    private YdSpread(Builder builder) {
        super(builder.context, builder.key, AdType.SPREAD);
        this.builder = builder;
    }

    public void requestSpread() {
        request();
    }

    @Override
    protected void onLoaded() {
        SpreadLoadListener.SpreadAd spreadAd = new SpreadLoadListener.SpreadAd() {
            @Override
            public void show(ViewGroup container) {
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                if (builder.screenPercentage > 0 && builder.screenPercentage < 1) {
                    height = (int) (container.getResources().getDisplayMetrics().heightPixels * builder.screenPercentage);
                }
                adapter.show(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }

            @Override
            public int getEcpm() {
                return getECPM();
            }

            @Override
            public boolean isAdReady() {
                return isReady();
            }
        };
        if (builder.spreadLoadListener != null) {
            builder.spreadLoadListener.onADLoaded(spreadAd);
        } else if (builder.container != null) {
            spreadAd.show(builder.container);
        }
    }

    @Override
    protected void onFailed(YdError error) {
        builder.spreadListener.onAdFailed(error);
    }

    @Override
    public void onAdShow() {
        builder.spreadListener.onAdDisplay();
    }

    @Override
    public void onAdClick(String url) {
        builder.spreadListener.onAdClick(url);
    }

    @Override
    public void onAdClose() {
        builder.spreadListener.onAdClose();
    }

    public static class Builder {
        private final Context context;
        private String key;
        private ViewGroup container;
        private float screenPercentage;
        private SpreadLoadListener spreadLoadListener;
        private AdViewSpreadListener spreadListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setScreenPercentage(float screenPercentage) {
            this.screenPercentage = screenPercentage;
            return this;
        }

        public Builder setSpreadLoadListener(SpreadLoadListener spreadLoadListener) {
            this.spreadLoadListener = spreadLoadListener;
            return this;
        }

        public Builder setSpreadListener(AdViewSpreadListener spreadListener) {
            this.spreadListener = spreadListener;
            return this;
        }

        public YdSpread build() {
            return new YdSpread(this);
        }
    }
}
