/*
 * Deprecated static entry point that forwards everything to the singleton SdkImpl. The init
 * overloads either build a JlConfig from app and user ids or take one directly, and pass an
 * optional legacy listener. Each ad load method wraps its arguments in an AdLoaderCallback and
 * hands it to SdkImpl.load. The request itself then runs inside the dynamically loaded library
 * once that callback receives a class loader. The setters either write JlNative statics directly
 * or pass task objects to load.
 */
package cn.jl.ad.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import cn.jl.ad.sdk.ads.banner.BannerAdListener;
import cn.jl.ad.sdk.ads.interstitial.InterstitialAdListener;
import cn.jl.ad.sdk.ads.nativ.NativeAdListener;
import cn.jl.ad.sdk.ads.nativ.NativeExpressAdListener;
import cn.jl.ad.sdk.ads.notice.NoticeAdListener;
import cn.jl.ad.sdk.ads.rewardvideo.RewardVideoAdListener;
import cn.jl.ad.sdk.ads.splash.SplashAd2Listener;
import cn.jl.ad.sdk.ads.video.FullScreenVideoAdListener;
import cn.jl.ad.sdk.ads.video.NativeExpressVideoAdListener;
import cn.jl.ad.sdk.model.AdCode;
import cn.jl.ad.sdk.model.JlConfig;

/**
 * 广告SDK入口
 *
 * 已废弃，请跟据需要参考新的api获取方式
 */
@Deprecated
public class JlSDK {

    /**
     * Builds the JlConfig from the two ids; userId may be null, which is what the single-id
     * overload passes.
     */
    @Deprecated
    public static void init(Application application, String appId, String userId, IJlSDKListener listener) {
        ((SdkImpl) SdkHolder.instance).init(application, new JlConfig.Builder().appId(appId).userId(userId).build(), listener);
    }

    @Deprecated
    public static void init(Application application, String appId, String userId) {
        ((SdkImpl) SdkHolder.instance).init(application, new JlConfig.Builder().appId(appId).userId(userId).build(), null);
    }

    /**
     * The user id is set to null explicitly in the builder.
     */
    @Deprecated
    public static void init(Application application, String appId) {
        ((SdkImpl) SdkHolder.instance).init(application, new JlConfig.Builder().appId(appId).userId(null).build(), null);
    }

    /**
     * Equivalent to the listener overload called with a null listener.
     */
    public static void init(Application application, JlConfig config) {
        ((SdkImpl) SdkHolder.instance).init(application, config, null);
    }

    public static void init(Application application, JlConfig config, IJlSDKListener listener) {
        ((SdkImpl) SdkHolder.instance).init(application, config, listener);
    }

    /**
     * SDK版本号
     */
    public static int getSdkVersion() {
        // Kept equal to AdManagerImpl.getSdkVersion and to the minimum jar version that JarLoader
        // accepts, so a jar older than this number is discarded.
        return 20075;
    }

    /**
     * 设置唯一标识
     */
    @Deprecated
    public static void setUniqueCode(Context context, String uniqueCode) {
        // Unlike setUserId, the value is wrapped in a task and passed to SdkImpl.load instead of
        // being stored in JlNative.
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        sdk.load(new UniqueCodeTask(sdk, uniqueCode));
    }

    /**
     * 设置用户userId
     */
    @Deprecated
    public static void setUserId(String userId) {
        // Written straight to the shared static, so unlike JlNative.init it overwrites any earlier
        // value, including with null.
        JlNative.sTempUserId = userId;
    }

    /**
     * 是否开启权限二次确认窗口
     *
     * @param secondaryConfirm false 不开启权限二次确认 true 开启权限二次确认
     */
    @Deprecated
    public static void setSecondaryConfirm(boolean secondaryConfirm) {
        // Overwrites the JlNative flag, which starts as false.
        JlNative.sSecondaryConfirm = secondaryConfirm;
    }

    /**
     * 是否限制个性化广告
     */
    @Deprecated
    public static void setLimitPersonalAds(boolean limitPersonalAds) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        // Passed through SdkImpl.load as a task, like setUniqueCode.
        sdk.load(new LimitPersonalAdsTask(sdk, limitPersonalAds));
    }

    /**
     * 横幅广告加载接口
     */
    @Deprecated
    public static void loadBannerAd(Activity activity, AdCode adCode, final ViewGroup container, final BannerAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        // The banner loaders are the only ones that pass a container; AdLoaderCallback forwards it
        // to getAd as the view group.
        sdk.load(new AdLoaderCallback(sdk, listener, activity, adCode, container));
    }

    /**
     * 横幅广告加载接口
     */
    public static void loadBannerAd(Context context, AdCode adCode, final ViewGroup container, final BannerAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        // Same as the Activity overload, since AdLoaderCallback stores its target as a plain
        // Context.
        sdk.load(new AdLoaderCallback(sdk, listener, context, adCode, container));
    }

    /**
     * 全屏视频广告加载接口
     */
    @Deprecated
    public static void loadFullScreenVideoAd(Activity activity, AdCode adCode, final FullScreenVideoAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        // Full-screen formats have no container, so the group slot is null.
        sdk.load(new AdLoaderCallback(sdk, listener, activity, adCode, null));
    }

    /**
     * 全屏视频广告加载接口
     */
    public static void loadFullScreenVideoAd(Context context, AdCode adCode, final FullScreenVideoAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        sdk.load(new AdLoaderCallback(sdk, listener, context, adCode, null));
    }

    /**
     * 插屏广告加载接口
     */
    @Deprecated
    public static void loadInterstitialAd(Activity activity, AdCode adCode, final InterstitialAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        sdk.load(new AdLoaderCallback(sdk, listener, activity, adCode, null));
    }

    /**
     * 插屏广告加载接口
     */
    public static void loadInterstitialAd(Context context, AdCode adCode, final InterstitialAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        sdk.load(new AdLoaderCallback(sdk, listener, context, adCode, null));
    }

    /**
     * 信息流广告加载接口
     */
    public static void loadNativeAd(Context context, AdCode adCode, final NativeAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        // The Context and Activity overloads of each format build identical callbacks.
        sdk.load(new AdLoaderCallback(sdk, listener, context, adCode, null));
    }

    /**
     * 申请所需权限
     */
    @Deprecated
    public static void requestPermissionIfNecessary(Context context) {
        // Delegates to JlNative, which starts DelegateActivity as a new task and ignores any
        // failure to start it.
        JlNative.requestPermissionIfNecessary(context);
    }

    /**
     * 信息流广告加载接口
     */
    @Deprecated
    public static void loadNativeAd(Activity activity, AdCode adCode, final NativeAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        sdk.load(new AdLoaderCallback(sdk, listener, activity, adCode, null));
    }

    /**
     * 信息流广告加载接口
     */
    public static void loadNativeExpressAd(Activity activity, AdCode adCode, final NativeExpressAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        // Only an Activity overload exists for this format, as for the express video and notice
        // loaders below.
        sdk.load(new AdLoaderCallback(sdk, listener, activity, adCode, null));
    }

    /**
     * 信息流广告加载接口
     */
    public static void loadNativeExpressVideoAd(Activity activity, AdCode adCode, final NativeExpressVideoAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        sdk.load(new AdLoaderCallback(sdk, listener, activity, adCode, null));
    }

    /**
     * 激励视频广告加载接口
     */
    @Deprecated
    public static void loadRewardVideoAd(Activity activity, AdCode adCode,
                                         final RewardVideoAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        sdk.load(new AdLoaderCallback(sdk, listener, activity, adCode, null));
    }

    /**
     * 激励视频广告加载接口
     */
    public static void loadRewardVideoAd(Context context, AdCode adCode, RewardVideoAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        sdk.load(new AdLoaderCallback(sdk, listener, context, adCode, null));
    }

    /**
     * 开屏广告加载接口
     */
    public static void loadSplashAd2(Activity activity, AdCode adCode, SplashAd2Listener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        // Every listener type is accepted through the common listener slot of AdLoaderCallback,
        // which is where load errors arrive.
        sdk.load(new AdLoaderCallback(sdk, listener, activity, adCode, null));
    }

    /**
     * 开屏广告加载接口
     */
    public static void loadSplashAd2(Context context, AdCode adCode, SplashAd2Listener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        sdk.load(new AdLoaderCallback(sdk, listener, context, adCode, null));
    }

    /**
     * 通知栏广告
     */
    public static void loadNoticeAd(Activity activity, AdCode adCode, final NoticeAdListener listener) {
        SdkImpl sdk = (SdkImpl) SdkHolder.instance;
        sdk.load(new AdLoaderCallback(sdk, listener, activity, adCode, null));
    }
}
