/*
 * Serves FL mixed native ads to TopOn using the same bid-then-load flow as the banner adapter.
 * Bidding loads an ad and caches the NativeAd in FLTopOnInitManager under a time-based id.
 * loadCustomNetworkAd, given that id as its payload, pops the ad and wraps it in
 * FLTopOnMixNativeAd. The requested size comes from the media_size server extra, or from the
 * key_width/key_height local extras, converted with DeviceUtil.px2dip before building AdParams.
 */
package com.fl.saas.s2s.topon;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.ydsdk.api.YdSDK;

import java.util.Map;

public class FLTopOnNativeAdapter extends CustomNativeAdapter {
    private static final String TAG = CommConstant.getClassTag("FL", FLTopOnNativeAdapter.class);

    /**
     * Assigned only on the payload path. Ads loaded in startLoad are not stored here, so destory
     * reaches only a cached ad.
     */
    private NativeAd nativeAd;
    private Context mContext;
    private String slotId;

    @Override
    public void destory() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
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

        // A missing key leaves 0. A non-numeric or null value throws inside the try, is caught,
        // and also leaves 0, which selects the extras-based size in startLoad.
        int mediaSize = 0;
        try {
            if (serverExtra.containsKey("media_size")) {
                mediaSize = Integer.parseInt(serverExtra.get("media_size").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(slotId)) {
            if(mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            return;
        }

        if(!serverExtra.containsKey("payload")) {
            // Copied into an effectively final local so the anonymous callback can capture it.
            int finalMediaSize = mediaSize;
            FLTopOnInitManager.getInstance().initSDK(context, serverExtra, new FLTopOnInitManager.InitCallback() {
                @Override
                public void onFinish() {
                    startLoad(null, localExtra, finalMediaSize);
                }
            });
            return;
        }

        String payload = (String) serverExtra.get("payload");
        if (TextUtils.isEmpty(payload)) {
            return;
        }
        // Popping removes the ad from the cache, so a repeated payload finds nothing and reports
        // the bidding-cache error.
        Object bidObject = FLTopOnInitManager.getInstance().popBidAdObject(payload);
        if(bidObject instanceof NativeAd) {
            if(nativeAd == null) {
                nativeAd = (NativeAd) bidObject;
            }
            if(mLoadListener != null) {
                // A new wrapper is built around the held ad, which may be an earlier one if
                // nativeAd was already set.
                mLoadListener.onAdCacheLoaded(new FLTopOnMixNativeAd(mContext, nativeAd));
            }
        } else {
            if(mLoadListener != null) {
                mLoadListener.onAdLoadError("", "FL: Bidding Cache is empty.");
            }
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBiddingListener biddingListener) {

        LogcatUtil.d(TAG, "startBiddingRequest");

        mContext = context;
        slotId = (String) serverExtra.get("slot_id");

        int mediaSize = 0;
        try {
            if (serverExtra.containsKey("media_size")) {
                mediaSize = Integer.parseInt(serverExtra.get("media_size").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(slotId)) {
            LogcatUtil.d(TAG, "slot_id is empty!");
            if(mLoadListener != null) {
                mLoadListener.onAdLoadError("", "slot_id is empty!");
            }
            if(biddingListener != null) {
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail("slot_id is empty!"), null);
            }
        } else {
            int finalMediaSize = mediaSize;
            FLTopOnInitManager.getInstance().initSDK(context, serverExtra, new FLTopOnInitManager.InitCallback() {
                @Override
                public void onFinish() {
                    startLoad(biddingListener, localExtra, finalMediaSize);
                }
            });
        }
        return true;
    }

    /**
     * With null localExtra the method returns without requesting and without calling any listener,
     * whatever media_size is.
     */
    private void startLoad(final ATBiddingListener biddingListener, Map<String, Object> localExtra, final int mediaSize) {
        LogcatUtil.d(TAG, "startLoad");

        if (localExtra != null) {
            Object widthValue = null;
            Object heightValue = null;

            if(localExtra.containsKey("key_width")) {
                widthValue = localExtra.get("key_width");
            }

            if(localExtra.containsKey("key_height")) {
                heightValue = localExtra.get("key_height");
            }

            int width = 0;
            int height = 0;
            // media_size 1 gives 690x388 and 2 gives 228x150. Any other value reads the local
            // extras instead.
            if(mediaSize == 1) {
                width = 690;
                height = 388;

            } else if (mediaSize == 2) {
                width = 228;
                height = 150;

            } else {
                try {
                    // Only Integer or String values are parsed. Any other type, or a non-numeric
                    // string, leaves the dimension at 0 and leads to the fallback below.
                    if (widthValue instanceof Integer || widthValue instanceof String) {
                        width = Integer.parseInt(widthValue.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (heightValue instanceof Integer || heightValue instanceof String) {
                        height = Integer.parseInt(heightValue.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The conversion applies to the fixed presets as well as to the values from the
            // extras.
            width = DeviceUtil.px2dip(width);
            height = DeviceUtil.px2dip(height);

            // If either dimension ends up non-positive, the size becomes the converted screen
            // width by a height of 80. For example, key_width 1080 with no key_height gives height
            // 0, so the fallback is used.
            if(width <= 0 || height <= 0) {
                width = DeviceUtil.px2dip(DeviceUtil.getMobileWidth());
                height = 80;
            }

            AdParams params = new AdParams.Builder(slotId).setExpressHeight(height).setExpressWidth(width).build();
            YdSDK.loadMixNative(mContext, params, new NativeLoadListener() {
                @Override
                public void onAdFailed(YdError ydError) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError("", ydError.toString());
                    }

                    if (biddingListener != null) {
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(ydError.toString()), null);
                    }
                }

                @Override
                public void onNativeAdLoaded(NativeAd ad) {
                    // The same wrapper goes to both mLoadListener and the bidding result.
                    FLTopOnMixNativeAd mixNativeAd = new FLTopOnMixNativeAd(mContext, ad);
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded(mixNativeAd);
                    }
                    if (biddingListener != null) {
                        // The time-based key is what TopOn later passes back as the payload. Two
                        // ads loaded in the same millisecond would share it, and the later put
                        // wins.
                        String mBidId = "" + System.currentTimeMillis();
                        FLTopOnInitManager.getInstance().putBidAdObject(mBidId, ad);
                        // As in the banner adapter, getECPM is divided by 100, so 800 is reported
                        // as 8.0 RMB, and 0 stays 0.
                        biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(ad.getECPM() == 0? 0 : ad.getECPM() / 100d, mBidId, null, ATAdConst.CURRENCY.RMB),mixNativeAd);
                    }
                }
            });
        }
    }
}
