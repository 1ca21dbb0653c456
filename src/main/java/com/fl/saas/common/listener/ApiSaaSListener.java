package com.fl.saas.common.listener;

import com.fl.saas.common.saas.bean.AdPlace;

public interface ApiSaaSListener {

    void onFailed(String message);

    void onSuccess(AdPlace adPlace);
}
