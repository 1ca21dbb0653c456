package com.fl.saas.ydsdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.fl.saas.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.base.interfaces.AdViewVideoListener;
import com.fl.saas.base.manager.BaseAdManager;
import com.fl.saas.base.rest.ConfigHelper;
import com.fl.saas.base.type.AdType;
import com.fl.saas.common.saas.bean.AdPlace;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;

import java.util.UUID;

/**
 * 激励视频广告：播放结束发放奖励，广告位开启服务端校验时校验通过后回调交易号
 */
public class YdVideo extends BaseAdManager {

    private final Builder builder;
    private boolean isCompleted;

    private YdVideo(Builder builder) {
        super(builder.context, builder.key, AdType.VIDEO);
        this.builder = builder;
    }

    public void requestRewardVideo() {
        request();
    }

    public void show(Activity activity) {
        isCompleted = false;
        adapter.show(activity.findViewById(android.R.id.content), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
        builder.videoListener.onAdShow();
    }

    @Override
    public void onAdClick(String url) {
        builder.videoListener.onAdClick(url);
    }

    @Override
    public void onAdClose() {
        if (!isCompleted) {
            builder.videoListener.onSkipVideo();
        }
        builder.videoListener.onAdClose();
    }

    @Override
    public void onVideoComplete() {
        isCompleted = true;
        builder.videoListener.onVideoCompleted();
        builder.videoListener.onVideoReward(getECPM());
        AdPlace adPlace = loader.getAdPlace();
        if (adPlace != null && adPlace.server_verify && builder.checkListener != null) {
            String transId = UUID.randomUUID().toString();
            ConfigHelper.getInstance().reqVideoVerify(builder.userId, builder.customData, DeviceUtil.appId, adPlace.place_id,
                    transId, String.valueOf(getECPM()), () -> DeviceUtil.postUI(() -> builder.checkListener.onVideoCheckReward(transId)));
        }
    }

    public static class Builder {
        private final Context context;
        private String key;
        private boolean mute;
        private String userId = "";
        private String customData = "";
        private AdViewVideoCheckListener checkListener;
        private AdViewVideoListener videoListener;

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

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public Builder setAdViewVideoCheckListener(AdViewVideoCheckListener checkListener) {
            this.checkListener = checkListener;
            return this;
        }

        public Builder setVideoListener(AdViewVideoListener videoListener) {
            this.videoListener = videoListener;
            return this;
        }

        public YdVideo build() {
            return new YdVideo(this);
        }
    }
}
