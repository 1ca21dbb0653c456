// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: the listener of an interstitial.
package cn.haorui.sdk.core.ad.interstitial;

import cn.haorui.sdk.core.loader.HRAdListener;

public interface InterstitialAdListener extends HRAdListener<InterstitialAd> {
}
