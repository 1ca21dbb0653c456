// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: a loaded reward video.
package cn.haorui.sdk.core.ad.reward;

import cn.haorui.sdk.core.utils.ResultBean;

public interface IRewardVideoAd {
    void showAd();

    ResultBean getData();
}
