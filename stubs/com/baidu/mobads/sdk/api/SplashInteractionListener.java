// Stand-in for Baidu's SplashInteractionListener (com.baidu.mobads.sdk.api), which can't be had here: the splash
// listener with the exposure, landing-page and skip events.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener extends SplashAdListener {
    void onAdExposed();

    void onLpClosed();

    void onAdSkip();
}
