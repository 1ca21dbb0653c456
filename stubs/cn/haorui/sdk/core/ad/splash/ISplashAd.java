// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: a loaded splash ad.
package cn.haorui.sdk.core.ad.splash;

import cn.haorui.sdk.core.utils.ResultBean;

public interface ISplashAd {
    void showAd();

    ResultBean getData();
}
