package com.fl.saas.base.manager.api;

import com.fl.saas.base.interfaces.PreloadDoneCallback;
import com.fl.saas.common.saas.bean.AdPlace;

public interface LoadAPI {

    void request(String key);

    void preload(AdPlace adPlace, PreloadDoneCallback callback);

    void destroy();
}
