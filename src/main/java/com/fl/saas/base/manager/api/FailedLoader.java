package com.fl.saas.base.manager.api;

import com.fl.saas.config.exception.YdError;

public interface FailedLoader {

    boolean isFailedCallBack();

    void onAdFailed(YdError error);

    void onLoadFailed(YdError error);
}
