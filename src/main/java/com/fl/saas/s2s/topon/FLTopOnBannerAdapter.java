/*
 * Serves FL banners to TopOn as a custom network, with two entry paths. startBiddingRequest
 * initialises the SDK through the shared FLTopOnInitManager and requests a banner. On receipt it
 * caches the view in the manager under a time-based bid id and reports a price. When TopOn later
 * calls loadCustomNetworkAd with that id as the payload, the cached view is popped instead of
 * requesting again. Without a payload the call becomes a plain load. Banner events are forwarded
 * to TopOn's load and impression listeners.
 */
package com.fl.saas.s2s.topon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.fl.saas.base.interfaces.AdViewBannerListener;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.ydsdk.YdBanner;

import java.util.Map;

public class FLTopOnBannerAdapter extends CustomBannerAdapter {
    private static final String TAG = CommConstant.getClassTag("FL", FLTopOnBannerAdapter.class);

    private YdBanner ydBanner;
    /**
     * Filled either by onReceived in startLoad or from the bid cache in loadCustomNetworkAd, and
     * returned by getBannerView.
     */
    private View bannerView;

    private Context mContext;
    private String slotId;

    /**
     * Releases only the YdBanner. bannerView keeps its reference.
     */
    @Override
    public void destory() {
        if (ydBanner != null) {
            ydBanner.destroy();
            ydBanner = null;
        }
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public String getNetworkName() {
        return FLTopOnInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return FLTopOnInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        LogcatUtil.d(TAG, "loadCustomNetworkAd");

        mContext = context;
        slotId = (String) serverExtra.get("slot_id");

        if(TextUtils.isEmpty(slotId)) {
            if(mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            return;
        }

        // With no payload key this is a non-bidding load: it initialises, then requests with a
        // null bidding listener, so only mLoadListener is notified.
        if(!serverExtra.containsKey("payload")) {
            FLTopOnInitManager.getInstance().initSDK(context, serverExtra, new FLTopOnInitManager.InitCallback() {
                @Override
                public void onFinish() {
                    startLoad(null);
                }
            });
            return;
        }

        String payload = (String) serverExtra.get("payload");
        // An empty payload returns without calling any listener.
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        // Popping removes the entry, so a cached view can be consumed once. A second load with the
        // same payload gets null and takes the error branch.
        Object bidObject = FLTopOnInitManager.getInstance().popBidAdObject(payload);
        if(bidObject instanceof View) {
            // A view already held by this adapter is kept rather than replaced by the cached one.
            if(bannerView == null) {
                bannerView = (View) bidObject;
            }
            if(mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
        } else {
            if(mLoadListener != null) {
                mLoadListener.onAdLoadError("", "FL: Bidding Cache is empty.");
            }
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, final ATBiddingListener biddingListener) {
        LogcatUtil.d(TAG, "startBiddingRequest");
        mContext = context;
        slotId = (String) serverExtra.get("slot_id");

        // On an empty slot both listeners get a failure and no init or request happens, yet the
        // method still returns true below.
        if(TextUtils.isEmpty(slotId)) {
            LogcatUtil.d(TAG, "slot_id is empty!");
            if(mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            if(biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("slot_id is empty!"), null);
            }
        } else {
            FLTopOnInitManager.getInstance().initSDK(context, serverExtra, new FLTopOnInitManager.InitCallback() {
                @Override
                public void onFinish() {
                    startLoad(biddingListener);
                }
            });
        }
        return true;
    }

    /**
     * biddingListener is null on the direct-load path, so the bidding callbacks in the banner
     * listener are skipped there.
     */
    private void startLoad(final ATBiddingListener biddingListener) {
        LogcatUtil.d(TAG, "startLoad");

        ydBanner = new YdBanner.Builder(mContext).setKey(slotId).setBannerListener(new AdViewBannerListener() {

            @Override
            public void onAdClick(String advertiser) {
                LogcatUtil.d(TAG, "onAdClick");
                if (mImpressionEventListener != null) {
                    mImpressionEventListener.onBannerAdClicked();
                }
            }

            @Override
            public void onAdExposure() {
                LogcatUtil.d(TAG, "onAdExposure");
                if (mImpressionEventListener != null) {
                    mImpressionEventListener.onBannerAdShow();
                }
            }

            @Override
            public void onAdFailed(YdError ydError) {
                LogcatUtil.d(TAG, "error:" + ydError.toString());
                if(mLoadListener != null) {
                    mLoadListener.onAdLoadError("", ydError.toString());
                }
                if(biddingListener != null) {
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(ydError.toString()), null);
                }
            }

            @Override
            public void onClosed() {
                LogcatUtil.d(TAG, "onClosed");
                if (mImpressionEventListener != null) {
                    mImpressionEventListener.onBannerAdClose();
                }
            }

            @Override
            public void onReceived(View view) {
                LogcatUtil.d(TAG, "onReceived");
                bannerView = view;
                if(biddingListener != null) {
                    // The bid id is the current time in milliseconds as a string, and it becomes
                    // the payload TopOn passes back to loadCustomNetworkAd. Two banners received
                    // in the same millisecond would share a key, and the later put replaces the
                    // earlier view.
                    String mBidId = "" + System.currentTimeMillis();
                    FLTopOnInitManager.getInstance().putBidAdObject(mBidId, bannerView);
                    // The price is getECPM divided by 100 and tagged RMB. For example, 1250 is
                    // reported as 12.5, and 0 stays 0.
                    biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ydBanner.getECPM() == 0? 0 : ydBanner.getECPM() / 100d, mBidId, null, ATAdConst.CURRENCY.RMB),null);
                }
                // On the bidding path TopOn receives both the bidding result and onAdCacheLoaded
                // for the same banner.
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }
        }).build();

        ydBanner.requestBanner();
    }
}
