package com.fl.saas.base.interfaces;

import com.fl.saas.config.exception.YdError;

public interface AdViewVideoListener {

    void onAdClick(String url);

    void onAdClose();

    void onAdFailed(YdError error);

    void onAdShow();

    void onSkipVideo();

    void onVideoCompleted();

    void onVideoPrepared();

    void onVideoReward(double amount);
}
