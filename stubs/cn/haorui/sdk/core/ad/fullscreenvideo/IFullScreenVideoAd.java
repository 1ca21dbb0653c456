// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: a loaded full-screen video.
package cn.haorui.sdk.core.ad.fullscreenvideo;

import cn.haorui.sdk.core.utils.ResultBean;

public interface IFullScreenVideoAd {
    void showAd();

    ResultBean getData();
}
