package com.fl.saas.base.interfaces;

import com.fl.saas.config.exception.YdError;

public interface AdViewSpreadListener {

    void onAdClick(String url);

    void onAdClose();

    void onAdDisplay();

    void onAdFailed(YdError error);
}
