// Stand-in for TopOn (AnyThink, com.anythink), which can't be had here: the events of a reward video.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public interface ATRewardVideoExListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError error);

    void onRewardedVideoAdPlayStart(ATAdInfo entity);

    void onRewardedVideoAdPlayEnd(ATAdInfo entity);

    void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo entity);

    void onRewardedVideoAdClosed(ATAdInfo entity);

    void onRewardedVideoAdPlayClicked(ATAdInfo entity);

    void onReward(ATAdInfo entity);

    void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess);

    void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo networkConfirmInfo);

    void onRewardedVideoAdAgainPlayStart(ATAdInfo entity);

    void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity);

    void onRewardedVideoAdAgainPlayFailed(AdError error, ATAdInfo entity);

    void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity);

    void onAgainReward(ATAdInfo atAdInfo);
}
