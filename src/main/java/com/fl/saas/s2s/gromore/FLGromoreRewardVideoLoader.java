/*
 * Adapts YdVideo rewarded video ads to the mediation SDK's reward-video loader. load reads the
 * user ID and user data from the AdSlot and builds a YdVideo for the slot ID. When a user ID is
 * present, it also registers a check listener that stores the transID that onVideoReward later
 * attaches to the reward. The video listener maps Yd playback and click events onto the base
 * class's reward-video calls, and reports priced or unpriced load success when the video is
 * prepared. The other overrides act on the ydVideo field, which load sets and onDestroy clears.
 */
package com.fl.saas.s2s.gromore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.fl.saas.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.base.interfaces.AdViewVideoListener;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.ydsdk.YdVideo;

import java.util.HashMap;
import java.util.Map;

public class FLGromoreRewardVideoLoader extends MediationCustomRewardVideoLoader {

    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreRewardVideoLoader.class);

    /**
     * Built by load and nulled by onDestroy; readiness, bid upload and show all null-check it.
     */
    private YdVideo ydVideo;
    /**
     * Written only by the check listener, which is registered only when a user ID is present;
     * otherwise it keeps any earlier value, or null before any check callback.
     */
    private String mTransID;

    /**
     * Client bidding means getBiddingType() equals 1; onVideoPrepared uses it to choose the load
     * success overload.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (ydVideo != null && ydVideo.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        String slotId = mediationCustomServiceConfig.getADNNetworkSlotId();
        // Both start empty, so with a null AdSlot no user ID, custom data or check listener is
        // set.
        String userId = "";
        String customData = userId;
        if (adSlot != null) {
            // A throw from getUserID leaves both values empty; a throw from getUserData keeps the
            // user ID just read and the empty custom data.
            try {
                userId = adSlot.getUserID();
                customData = adSlot.getUserData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        YdVideo.Builder builder = new YdVideo.Builder(context)
                .setKey(slotId)
                .setMute(false);
        // User ID, custom data and the transID check listener are attached together, and only for
        // a non-empty user ID.
        if (!TextUtils.isEmpty(userId)) {
            builder.setUserId(userId)
                    .setCustomData(customData)
                    .setAdViewVideoCheckListener(new AdViewVideoCheckListener() {
                        @Override
                        public void onVideoCheckReward(String transID) {
                            // 推送奖励回调时候transID传递出来
                            mTransID = transID;
                        }
                    });
        }
        ydVideo = builder.setVideoListener(new AdViewVideoListener() {
            @Override
            public void onAdClick(String adid) {
                LogcatUtil.d(TAG, "onAdClick");
                callRewardVideoAdClick();
            }

            @Override
            public void onAdClose() {
                LogcatUtil.d(TAG, "onAdClose");
                callRewardVideoAdClosed();
            }

            @Override
            public void onAdFailed(YdError ydError) {
                LogcatUtil.d(TAG, "onAdFailed:" + ydError);
                callLoadFail(ydError.getCode(), ydError.getMsg());
            }

            @Override
            public void onAdShow() {
                LogcatUtil.d(TAG, "onAdShow");
                callRewardVideoAdShow();
            }

            @Override
            public void onSkipVideo() {
                LogcatUtil.d(TAG, "onSkipVideo");
                callRewardVideoSkippedVideo();
            }

            @Override
            public void onVideoCompleted() {
                LogcatUtil.d(TAG, "onVideoCompleted");
                callRewardVideoComplete();
            }

            @Override
            public void onVideoPrepared() {
                LogcatUtil.d(TAG, "onVideoPrepared");
                if (isClientBidding()) {
                    // eCPM below zero is reported as 0 (for example -1 becomes 0, 15.2 stays
                    // 15.2), and the cache callback follows either kind of success.
                    double rawPrice = ydVideo.getECPM();
                    rawPrice = rawPrice < 0 ? 0 : rawPrice;
                    callLoadSuccess(rawPrice);
                } else {
                    callLoadSuccess();
                }
                callAdVideoCache();
            }

            @Override
            public void onVideoReward(double v) {
                LogcatUtil.d(TAG, "onVideoReward");
                // The reward item reports amount 0, an empty name and a verified reward.
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public float getAmount() {
                        return 0;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        // The map is built when the SDK asks for it, so it carries whatever
                        // mTransID holds at that moment; an empty or null transID yields null
                        // instead of a map.
                        if (TextUtils.isEmpty(mTransID)) {
                            return null;
                        }
                        Map<String, Object> reward = new HashMap<>();
                        reward.put("transID", mTransID);
                        return reward;
                    }

                    @Override
                    public String getRewardName() {
                        return "";
                    }

                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }
                });
            }
        }).build();

        ydVideo.requestRewardVideo();

    }

    @Override
    public void onDestroy() {
        if (null != ydVideo) {
            ydVideo.destroy();
            ydVideo = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extraData) {
        super.receiveBidResult(win, winPrice, loseReason, extraData);
        try {
            if (null == ydVideo) {
                return;
            }
            // Truncates winPrice to an int (20.99 uploads as 20), sends 0 where loseReason could
            // go, and prints rather than rethrows any exception.
            ydVideo.biddingResultUpload(win, (int) winPrice, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Show is posted to the UI thread with the given activity; checking ydVideo inside the
        // task covers a destroy that happens before the task runs.
        DeviceUtil.postUI(() -> {
            if (ydVideo != null) {
                ydVideo.show(activity);
            }
        });
    }


}
