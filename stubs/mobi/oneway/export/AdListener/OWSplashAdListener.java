// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: the listener of a splash ad.
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick();

    void onAdFinish();

    void onAdError(OnewaySdkError error, String message);
}
