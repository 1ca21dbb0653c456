/*
 * Contract for loading an ad from a URL, showing it, and handling its lifecycle.
 */
package com.daldeto.ad.ad.loader;

import com.daldeto.ad.AdMarker;

public interface AdLoader<T extends AdMarker> {

    void loadAd(String url);

    T getAd();

    void showAd();

    void shakeClick();

    void onPaused();

    void onResumed();

    void release();
}
