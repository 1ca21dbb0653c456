// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: the app's ad listener.
package com.dalrilor.fusion;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdTick(long millisUntilFinished);

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(int errorCode);
}
