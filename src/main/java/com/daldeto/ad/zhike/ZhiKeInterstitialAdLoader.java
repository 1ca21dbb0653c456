/*
 * Interstitial loader for this platform, inheriting everything from
 * AdapterCustomInterstitialAdLoader.
 */
package com.daldeto.ad.zhike;

import com.daldeto.ad.custom_ad.AdapterCustomInterstitialAdLoader;

public class ZhiKeInterstitialAdLoader extends AdapterCustomInterstitialAdLoader {

}
