// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: a loaded interstitial.
package cn.haorui.sdk.core.ad.interstitial;

import cn.haorui.sdk.core.utils.ResultBean;

public interface InterstitialAd {
    void showAd();

    ResultBean getData();
}
