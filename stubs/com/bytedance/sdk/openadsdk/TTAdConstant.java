// Stand-in for Pangle (CSJ, com.bytedance.sdk.openadsdk), which can't be had here: the scene a full-screen video is shown in.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
