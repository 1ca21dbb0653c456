// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the ad request the SDK's plug-in implements.
package com.qumeng.advlib.core;

public interface IMultiAdRequest {
    void invokeADV(AdRequestParam param);
}
