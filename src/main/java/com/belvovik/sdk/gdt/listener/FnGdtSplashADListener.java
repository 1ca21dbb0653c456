/*
 * Callbacks a caller implements for splash ads. FnGdtSplashAd calls onRequest itself, and
 * MethodProxy forwards the library's events with the same names.
 */
package com.belvovik.sdk.gdt.listener;

public interface FnGdtSplashADListener {
    void onRequest();

    void onADDismissed();

    void onNoAD(int code, String msg);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
