/*
 * Callbacks for reward video ads. onRequest and adApiError come from FnGdtRewardAd itself, and the
 * others arrive through MethodProxy by method name, with onError given a code and a message.
 */
package com.belvovik.sdk.gdt.listener;

import java.util.Map;

public interface FnRewardVideoADListener {
    void onRequest();

    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> rewardMap);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(int code, String msg);

    void adApiError();
}
