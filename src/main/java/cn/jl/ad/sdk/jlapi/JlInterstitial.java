package cn.jl.ad.sdk.jlapi;

import android.app.Activity;

import cn.jl.ad.sdk.EcpmProvider;

/**
 * 插屏广告
 */
public interface JlInterstitial extends EcpmProvider {
    boolean isValid();

    void setAdInteractionListener(AdInteractionListener listener);

    void showAd(Activity activity);

    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();
    }
}
