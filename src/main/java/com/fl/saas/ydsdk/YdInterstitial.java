package com.fl.saas.ydsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fl.saas.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.base.manager.BaseAdManager;
import com.fl.saas.base.type.AdType;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;

/**
 * 插屏广告：按Builder的宽高（dp，未设置时全屏）居中展示在Activity中
 */
public class YdInterstitial extends BaseAdManager {

    private final Builder builder;

    private YdInterstitial(Builder builder) {
        super(builder.context, builder.key, AdType.INTERSTITIAL);
        this.builder = builder;
    }

    public void requestInterstitial() {
        request();
    }

    public void show(Activity activity) {
        int width = builder.width > 0 ? DeviceUtil.dip2px(builder.width) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = builder.height > 0 ? DeviceUtil.dip2px(builder.height) : ViewGroup.LayoutParams.MATCH_PARENT;
        adapter.show(activity.findViewById(android.R.id.content), new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
    }

    @Override
    protected void onLoaded() {
        builder.interstitialListener.onAdReady();
    }

    @Override
    protected void onFailed(YdError error) {
        builder.interstitialListener.onAdFailed(error);
    }

    @Override
    public void onAdShow() {
        builder.interstitialListener.onAdDisplay();
    }

    @Override
    public void onAdClick(String url) {
        builder.interstitialListener.onAdClick(url);
    }

    @Override
    public void onAdClose() {
        builder.interstitialListener.onAdClosed();
    }

    public static class Builder {
        private final Context context;
        private String key;
        private int width;
        private int height;
        private AdViewInterstitialListener interstitialListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setInterstitialListener(AdViewInterstitialListener interstitialListener) {
            this.interstitialListener = interstitialListener;
            return this;
        }

        public YdInterstitial build() {
            return new YdInterstitial(this);
        }
    }
}
