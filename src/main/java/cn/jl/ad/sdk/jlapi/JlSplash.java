package cn.jl.ad.sdk.jlapi;

import android.view.ViewGroup;

import cn.jl.ad.sdk.EcpmProvider;

/**
 * 开屏广告
 */
public interface JlSplash extends EcpmProvider {
    boolean isValid();

    void setAdInteractionListener(AdInteractionListener listener);

    void showAd(ViewGroup container);

    interface AdInteractionListener {
        void onAdShow();

        void onAdExposure();

        void onAdClicked();

        void onAdClose();
    }
}
