package com.fl.saas.base.manager.api;

import com.fl.saas.base.widget.AdInfo;

public interface ManagerInfoAPI {

    AdInfo getAdInfo();

    int getEcpm();
}
