package cn.jl.ad.sdk.jlapi;

import android.app.Activity;

import cn.jl.ad.sdk.EcpmProvider;

/**
 * 激励视频广告
 */
public interface JlRewardVideo extends EcpmProvider {
    boolean isValid();

    void setAdInteractionListener(AdInteractionListener listener);

    void showAd(Activity activity);

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onVideoComplete();

        void onReward(String type);

        void onAdClose();
    }
}
