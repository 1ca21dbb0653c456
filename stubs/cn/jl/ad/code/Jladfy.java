// Stand-in for the JL network's own SDK (the dex in assets/jl.jar): the entry of the shell's deprecated
// static API (JlSDK). getAd loads a JlAd for the code id it is given and hands it to the load listener;
// the eCPM each code id reports is the one the run puts in ECPM.
package cn.jl.ad.code;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.jl.ad.sdk.ads.CommonListener;
import cn.jl.ad.sdk.ads.banner.BannerAdListener;
import cn.jl.ad.sdk.ads.interstitial.InterstitialAdListener;
import cn.jl.ad.sdk.ads.nativ.NativeExpressAdListener;
import cn.jl.ad.sdk.ads.rewardvideo.RewardVideoAdListener;
import cn.jl.ad.sdk.model.AdCode;

public class Jladfy {
    public static final int NO_AD = 40001;
    public static final int NOT_SERVED = 40002;

    /** eCPM per code id, given by the run. */
    public static final Map<String, Integer> ECPM = new ConcurrentHashMap<>();

    public static String uniqueCode;
    public static boolean limitPersonalAds;

    public static void setUniqueCode(String code) {
        uniqueCode = code;
    }

    public static void setLimitPersonalAds(boolean limit) {
        limitPersonalAds = limit;
    }

    /** args: context, AdCode, container, (unused), load listener. */
    static void getAd(Object[] args) {
        Context context = (Context) args[0];
        AdCode code = (AdCode) args[1];
        ViewGroup group = (ViewGroup) args[2];
        CommonListener listener = (CommonListener) args[4];
        if (code == null || TextUtils.isEmpty(code.getCodeId())) {
            listener.onError(0, NO_AD, "no ad for an empty code id");
            return;
        }
        JlAd ad = new JlAd(code.getCodeId(), listener);
        if (listener instanceof RewardVideoAdListener) {
            ((RewardVideoAdListener) listener).onRewardVideoAdLoad(ad);
        } else if (listener instanceof InterstitialAdListener) {
            ((InterstitialAdListener) listener).onInterstitialAdLoad(ad);
        } else if (listener instanceof NativeExpressAdListener) {
            ad.context = context;
            ((NativeExpressAdListener) listener).onNativeExpressAdLoad(Collections.singletonList(ad));
        } else if (listener instanceof BannerAdListener && group != null) {
            ((BannerAdListener) listener).onBannerAdLoad(ad);
            ad.showAd(group);
        } else {
            listener.onError(0, NOT_SERVED, "ad type not served by the stand-in");
        }
    }
}
