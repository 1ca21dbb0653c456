// Stand-in for Tencent GDT's RewardVideoADListener (com.qq.e.ads.rewardvideo), which can't be had here.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> rewardMap);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
