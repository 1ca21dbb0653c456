// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: how a custom network's banner reports its events to TopOn.
package com.anythink.banner.unitgroup.api;

public interface CustomBannerEventListener {
    void onBannerAdShow();

    void onBannerAdClicked();

    void onBannerAdClose();
}
