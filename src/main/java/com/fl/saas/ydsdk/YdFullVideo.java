package com.fl.saas.ydsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.fl.saas.base.interfaces.AdViewFullVideoListener;
import com.fl.saas.base.manager.BaseAdManager;
import com.fl.saas.base.type.AdType;
import com.fl.saas.config.exception.YdError;

/**
 * 全屏视频广告：展示在Builder的Activity中
 */
public class YdFullVideo extends BaseAdManager {

    private final Builder builder;

    private YdFullVideo(Builder builder) {
        super(builder.context, builder.key, AdType.FULL_VIDEO);
        this.builder = builder;
    }

    public void requestFullVideo() {
        request();
    }

    public void show() {
        getContextOpt().filter(it -> it instanceof Activity).ifPresent(it -> adapter.show(((Activity) it).findViewById(android.R.id.content),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
    }

    @Override
    protected void onLoaded() {
        builder.videoListener.onVideoPrepared();
    }

    @Override
    protected void onFailed(YdError error) {
        builder.videoListener.onAdFailed(error);
    }

    @Override
    public void onAdShow() {
        builder.videoListener.onVideoPlayStart();
    }

    @Override
    public void onAdClick(String url) {
        builder.videoListener.onAdClicked();
    }

    @Override
    public void onAdClose() {
        builder.videoListener.onPageDismiss();
    }

    public static class Builder {
        private final Context context;
        private String key;
        private boolean mute;
        private AdViewFullVideoListener videoListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public Builder setVideoListener(AdViewFullVideoListener videoListener) {
            this.videoListener = videoListener;
            return this;
        }

        public YdFullVideo build() {
            return new YdFullVideo(this);
        }
    }
}
