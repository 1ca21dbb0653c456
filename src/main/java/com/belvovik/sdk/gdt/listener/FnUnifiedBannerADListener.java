package com.belvovik.sdk.gdt.listener;

public interface FnUnifiedBannerADListener {
    void onRequest();

    void onNoAD(int code, String msg);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
