/*
 * Adapts YdInterstitial ads to the mediation SDK's interstitial loader. load creates a
 * YdInterstitial keyed by the network slot ID and requests it. The listener forwards clicks,
 * closes, displays and failures to the base class, and reports load success when the ad is ready.
 * Readiness, bid results, showing and teardown all go through the ydInterstitial field, which
 * exists only between load and onDestroy.
 */
package com.fl.saas.s2s.gromore;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.fl.saas.base.interfaces.AdViewInterstitialListener;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.ydsdk.YdInterstitial;

import java.util.Map;

public class FLGromoreInterstitialLoader extends MediationCustomInterstitialLoader {

    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreInterstitialLoader.class);

    /**
     * Replaced on each load and nulled by onDestroy; the methods outside the listener null-check
     * it before use.
     */
    private YdInterstitial ydInterstitial;

    /**
     * Returns true only for a getBiddingType() of 1; onAdReady branches on it to pick the priced
     * or unpriced load success.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Ready needs both a built instance and the instance's own isReady(); before load or after
        // destroy the result is AD_IS_NOT_READY.
        if (ydInterstitial != null && ydInterstitial.isReady()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        String slotId = mediationCustomServiceConfig.getADNNetworkSlotId();
        ydInterstitial = new YdInterstitial.Builder(context)
                .setKey(slotId)
                .setInterstitialListener(new AdViewInterstitialListener() {
                    @Override
                    public void onAdClick(String adid) {
                        LogcatUtil.d(TAG, "ydInterstitial onAdClick");
                        callInterstitialAdClick();
                    }

                    @Override
                    public void onAdClosed() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdClosed");
                        callInterstitialClosed();
                    }

                    @Override
                    public void onAdDisplay() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdDisplay");
                        // The display event is forwarded as callInterstitialShow.
                        callInterstitialShow();
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        LogcatUtil.d(TAG, "ydInterstitial onAdFailed:" + ydError.toString());
                        callLoadFail(ydError.getCode(), ydError.getMsg());
                    }

                    @Override
                    public void onAdReady() {
                        LogcatUtil.d(TAG, "ydInterstitial onAdReady");
                        if (isClientBidding()) {
                            // Negative eCPM values are raised to 0, so -3 reports 0 and 8.0
                            // reports 8.0. Unlike the video loaders, no cache callback follows
                            // success here.
                            double rawPrice = ydInterstitial.getECPM();
                            rawPrice = rawPrice < 0 ? 0 : rawPrice;
                            callLoadSuccess(rawPrice);
                        } else {
                            callLoadSuccess();
                        }
                    }
                })
                .build();

        ydInterstitial.requestInterstitial();

    }

    @Override
    public void onDestroy() {
        if (null != ydInterstitial) {
            ydInterstitial.destroy();
            ydInterstitial = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extraData) {
        super.receiveBidResult(win, winPrice, loseReason, extraData);
        try {
            if (null == ydInterstitial) {
                return;
            }
            // winPrice is cast to int, dropping the fraction (7.6 becomes 7), and 0 is passed in
            // place of loseReason. Errors from the upload are printed and not rethrown.
            ydInterstitial.biddingResultUpload(win, (int) winPrice, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Runs on the UI thread via postUI and passes the caller's activity to show. The null
        // check is inside the posted task because the field may be cleared before the task runs.
        DeviceUtil.postUI(() -> {
            if (ydInterstitial != null) {
                ydInterstitial.show(activity);
            }
        });
    }

}
