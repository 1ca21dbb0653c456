/*
 * Adapts YdSpread splash ads to the mediation SDK's splash loader. load derives a screen
 * percentage from the slot's accepted height, builds a YdSpread and requests it. The load listener
 * keeps the returned SpreadAd and reports success. The event listener forwards clicks, closes,
 * displays and failures. Readiness and showing depend on that stored SpreadAd, while bid upload
 * and teardown act on ydSpread.
 */
package com.fl.saas.s2s.gromore;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.fl.saas.base.interfaces.AdViewSpreadListener;
import com.fl.saas.base.interfaces.SpreadLoadListener;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.ydsdk.YdSpread;

import java.util.Map;

public class FLGromoreSplashLoader extends MediationCustomSplashLoader {

    private static final String TAG = CommConstant.getClassTag("FLGromore", FLGromoreSplashLoader.class);

    private YdSpread ydSpread;
    /**
     * Set when the spread load listener fires and cleared in onDestroy; a non-null value is what
     * makes the loader ready and what showAd renders.
     */
    private SpreadLoadListener.SpreadAd mSpreadAd;

    /**
     * Returns true only when getBiddingType() returns 1; the load listener uses it to choose the
     * priced success call.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Readiness depends only on a loaded SpreadAd and does not ask ydSpread.
        if (mSpreadAd != null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        String slotId = mediationCustomServiceConfig.getADNNetworkSlotId();
        // Defaults to full screen, and stays at 1 if reading the slot or the screen height throws.
        float screenPercentage = 1;
        try {
            float acceptedHeight = adSlot.getExpressViewAcceptedHeight();
            float screenHeightDp = DeviceUtil.px2dip(DeviceUtil.getMobileHeight());
            if (screenHeightDp > 0 && acceptedHeight > 0) {
                // The ratio of accepted height to screen height in dp is kept only in [0.75, 1).
                // For example, 640/800 gives 0.8 and is kept, 500/800 gives 0.625 and becomes 1,
                // and 800/800 also becomes 1. A zero or negative height on either side skips this
                // and leaves 1.
                screenPercentage = acceptedHeight / screenHeightDp;
                if (screenPercentage < 0.75 || screenPercentage >= 1) {
                    screenPercentage = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ydSpread = new YdSpread.Builder(context)
                .setKey(slotId)
                .setScreenPercentage(screenPercentage)
                .setSpreadLoadListener(ad -> {
                    LogcatUtil.d(TAG, "onADLoaded");
                    // The ad is stored before success is reported, so isReadyCondition already
                    // sees it once the mediation SDK reacts to the success call.
                    mSpreadAd = ad;
                    if (isClientBidding()) {
                        double rawPrice = ydSpread.getECPM();
                        // A negative eCPM becomes 0, so -2 reports 0 and 9.5 reports 9.5.
                        rawPrice = rawPrice < 0 ? 0 : rawPrice;
                        callLoadSuccess(rawPrice);
                    } else {
                        callLoadSuccess();
                    }
                })
                .setSpreadListener(new AdViewSpreadListener() {
                    @Override
                    public void onAdClick(String adid) {
                        callSplashAdClicked();
                    }

                    @Override
                    public void onAdClose() {
                        callSplashAdDismiss();
                    }

                    @Override
                    public void onAdDisplay() {
                        callSplashAdShow();
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        callLoadFail(ydError.getCode(), ydError.getMsg());
                    }
                })
                .build();
        ydSpread.requestSpread();
    }

    @Override
    public void onDestroy() {
        // Calls the base teardown first, then clears the stored SpreadAd together with ydSpread,
        // but only when ydSpread was set.
        super.onDestroy();
        if (null != ydSpread) {
            ydSpread.destroy();
            ydSpread = null;
            mSpreadAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int loseReason, Map<String, Object> extraData) {
        super.receiveBidResult(win, winPrice, loseReason, extraData);
        try {
            if (null == ydSpread) {
                return;
            }
            // The cast to int drops the fraction (30.7 uploads as 30), 0 is sent instead of
            // loseReason, and failures are printed only.
            ydSpread.biddingResultUpload(win, (int) winPrice, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        LogcatUtil.d(TAG, "showAd");
        // Shows on the UI thread, and does so only if an ad has loaded and a container was given.
        // Both are checked inside the posted task, so a destroy in between leaves nothing to show.
        DeviceUtil.postUI(() -> {
            if (mSpreadAd != null && viewGroup != null) {
                mSpreadAd.show(viewGroup);
            }
        });
    }

}
