package com.fl.saas.base.interfaces;

import com.fl.saas.api.mixNative.NativeAd;

import java.util.List;

public interface MixNativeCycleDataListener {

    NativeAd getCycleNativeAd();

    void setCycleNativeAd(List<NativeAd> ads, int time);
}
