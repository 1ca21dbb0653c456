package com.fl.saas.ydsdk.api;

public interface MediaExtraInfo {

    int getECPM();
}
