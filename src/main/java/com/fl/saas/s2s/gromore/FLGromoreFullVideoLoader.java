/*
 * Wraps a YdFullVideo full-screen video ad in the mediation SDK's custom full-video loader. load
 * builds the ad from the network slot id in the mediation config and starts the request. The
 * listener passes click, failure, play-start, dismiss and prepared events to the parent's call*
 * methods. The ydFullVideo field is shared state: readiness, showing and bid reporting act only
 * after load has set it, and onDestroy clears it.
 */
package com.fl.saas.s2s.gromore;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.fl.saas.base.interfaces.AdViewFullVideoListener;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.ydsdk.YdFullVideo;

import java.util.Map;

public class FLGromoreFullVideoLoader extends MediationCustomFullVideoLoader {

    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreFullVideoLoader.class);

    private YdFullVideo ydFullVideo;

    public boolean isClientBidding() {
        // Only a bidding type of 1 counts as client bidding; any other value makes onVideoPrepared
        // report success without a price.
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        if (ydFullVideo != null && ydFullVideo.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        String slotId = mediationCustomServiceConfig.getADNNetworkSlotId();
        ydFullVideo = new YdFullVideo.Builder(context)
                .setKey(slotId)
                .setMute(false)
                .setVideoListener(new AdViewFullVideoListener() {
                    @Override
                    public void onAdClicked() {
                        LogcatUtil.d(TAG, "onAdClicked");
                        callFullVideoAdClick();
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        LogcatUtil.d(TAG, "onAdFailed:" + ydError);
                        // A failure is always reported as a load failure, carrying the ad's own
                        // code and message.
                        callLoadFail(ydError.getCode(), ydError.getMsg());
                    }

                    @Override
                    public void onPageDismiss() {
                        LogcatUtil.d(TAG, "onPageDismiss");
                        callFullVideoAdClosed();
                    }

                    @Override
                    public void onVideoPlayStart() {
                        LogcatUtil.d(TAG, "onVideoPlayStart");
                        // Play start, not prepare, is what the mediation layer sees as the ad
                        // being shown.
                        callFullVideoAdShow();
                    }

                    @Override
                    public void onVideoPrepared() {
                        LogcatUtil.d(TAG, "onVideoPrepared");
                        if (isClientBidding()) {
                            double rawPrice = ydFullVideo.getECPM();
                            // A negative eCPM is clamped, so -1 becomes 0 while 12.5 passes
                            // unchanged.
                            rawPrice = rawPrice < 0 ? 0 : rawPrice;
                            callLoadSuccess(rawPrice);
                        } else {
                            callLoadSuccess();
                        }
                        // The cache callback runs after the load-success callback on both bidding
                        // paths.
                        callAdVideoCache();
                    }
                })
                .build();

        // The request starts only after the builder has attached the listener, so no early event
        // is lost.
        ydFullVideo.requestFullVideo();
    }

    @Override
    public void onDestroy() {
        if (null != ydFullVideo) {
            ydFullVideo.destroy();
            // Clearing the field makes isReadyCondition report not ready and turns showAd and
            // receiveBidResult into no-ops.
            ydFullVideo = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extraData) {
        super.receiveBidResult(win, winPrice, loseReason, extraData);
        try {
            if (null == ydFullVideo) {
                return;
            }
            // The cast truncates the price, so 15.9 is uploaded as 15; any exception is printed
            // and otherwise ignored.
            ydFullVideo.biddingResultUpload(win, (int) winPrice, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showAd(Activity activity) {
        // The null check runs inside the posted task, so a destroy that happens before the task
        // runs skips the show.
        DeviceUtil.postUI(() -> {
            if (ydFullVideo != null) {
                ydFullVideo.show();
            }
        });
    }

}
